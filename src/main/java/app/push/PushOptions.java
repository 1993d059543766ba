package app.push;

/**
 * Fields are copied from the Builder once, so later Builder changes leave built options as they
 * were.
 */
public final class PushOptions {
    public final boolean tcpEnabled;
    public final boolean xlogEnabled;
    public final String appName;
    public final String channelName;
    public final boolean keepAlive;
    public final boolean consoleLog;

    public PushOptions(Builder builder) {
        this.tcpEnabled = builder.tcpEnabled;
        this.xlogEnabled = builder.xlogEnabled;
        this.appName = builder.appName;
        this.channelName = builder.channelName;
        this.keepAlive = builder.keepAlive;
        this.consoleLog = builder.consoleLog;
    }

    public static class Builder {
        private boolean tcpEnabled = false;
        private boolean xlogEnabled = false;
        private String appName;
        private String channelName;
        private boolean consoleLog = false;
        /**
         * keepAlive defaults to true and every other flag to false. appName and channelName stay
         * null unless set.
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

        public PushOptions build() {
            return new PushOptions(this);
        }
    }
}
