/*
 * Holds the settings that push start-up reads, as public final fields copied one by one from a
 * mutable Builder. Callers chain the Builder setters, each of which returns the same builder, and
 * then call build(). SdkManager.init reads xlogEnabled, consoleLog and keepAlive from the result
 * and passes the whole object on to SfSdkManager.start. Any field left unset keeps the builder
 * default: false for every boolean except keepAlive, which starts true, and null for every String.
 */
package app.push;

public final class PushOptions {
    public final boolean tcpEnabled;
    public final boolean xlogEnabled;
    public final String appName;
    public final String channelName;
    public final boolean keepAlive;
    public final boolean consoleLog;
    // what the push service is started with
    public final boolean isDebug;
    public final boolean showLog;
    public final boolean log2File;
    /** Long-link hosts and port, "h1,h2:port". */
    public final String releaseHosts;
    public final String appId;
    public final String appSecret;
    public final boolean enabled;

    /**
     * Each builder value is copied once. The values are primitives or immutable Strings, so
     * calling more setters on the same builder afterwards never changes an already built
     * PushOptions.
     */
    public PushOptions(Builder builder) {
        this.tcpEnabled = builder.tcpEnabled;
        this.xlogEnabled = builder.xlogEnabled;
        this.appName = builder.appName;
        this.channelName = builder.channelName;
        this.keepAlive = builder.keepAlive;
        this.consoleLog = builder.consoleLog;
        this.isDebug = builder.isDebug;
        this.showLog = builder.showLog;
        this.log2File = builder.log2File;
        this.releaseHosts = builder.releaseHosts;
        this.appId = builder.appId;
        this.appSecret = builder.appSecret;
        this.enabled = builder.enabled;
    }

    /**
     * The builder can be reused. Each build() call creates a new PushOptions from the builder's
     * values at that moment, so two builds with a setter call between them give two different
     * option sets.
     */
    public static class Builder {
        private boolean tcpEnabled = false;
        private boolean xlogEnabled = false;
        private String appName;
        private String channelName;
        private boolean consoleLog = false;
        private boolean isDebug = false;
        private boolean showLog = false;
        private boolean log2File = false;
        private String releaseHosts;
        private String appId;
        private String appSecret;
        private boolean enabled = false;
        /**
         * This is the only flag that defaults to true. SdkManager.init therefore starts
         * KeepAliveManager unless setKeepAlive(false) is called or the field is assigned false
         * directly.
         */
        public boolean keepAlive = true;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public Builder setKeepAlive(boolean keepAlive) {
            this.keepAlive = keepAlive;
            return this;
        }

        public Builder setTcpEnabled(boolean tcpEnabled) {
            this.tcpEnabled = tcpEnabled;
            return this;
        }

        public Builder setXlogEnabled(boolean xlogEnabled) {
            this.xlogEnabled = xlogEnabled;
            return this;
        }

        public Builder setConsoleLog(boolean consoleLog) {
            this.consoleLog = consoleLog;
            return this;
        }

        public Builder setDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder setShowLog(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        public Builder setLog2File(boolean log2File) {
            this.log2File = log2File;
            return this;
        }

        /**
         * The value is stored exactly as given, with no check of the host list or port format.
         */
        public Builder setReleaseHosts(String releaseHosts) {
            this.releaseHosts = releaseHosts;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Missing values are not checked here; a build() with no setters still succeeds and gives
         * null strings.
         */
        public PushOptions build() {
            return new PushOptions(this);
        }
    }
}
