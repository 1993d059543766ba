/*
 * Entry point an app uses to start the push SDK and to register the callbacks that incoming
 * messages are delivered to. The static init builds the SDK options, starts the SDK, and only then
 * creates the shared instance, so getInstance throws until init has run. The listener getters
 * throw when nothing is registered. The throttling setters forward to the PushDispatcher and
 * DelayedPushStrategy singletons.
 */
package push.core;

import android.content.Context;

import app.config.EndpointConfig;
import app.lifecycle.SfSdkManager;

import app.push.PushOptions;
import app.push.SdkManager;

import push.core.listener.AliasListener;
import push.core.listener.ConnectListener;
import push.core.listener.MessageListener;

public class PushClient {
    /**
     * System property that points the long link at other hosts ("h1,h2:port", for example a server
     * on this machine); unset, the env's address from EndpointConfig.getSocketAddress() is used.
     */
    public static final String HOSTS_PROPERTY = "push.server.hosts";

    /**
     * Replaced on each init, which drops any listeners that were set on the previous instance.
     */
    public static PushClient instance;

    public AliasListener getAliasListener() {
        // Throws rather than returning null, so dispatching an alias message with no registered
        // listener fails with this exception.
        if (aliasListener == null) {
            throw new NullPointerException("aliasListener cannot be null");
        }
        return aliasListener;
    }

    public void setAliasListener(AliasListener aliasListener) {
        this.aliasListener = aliasListener;
    }

    public static PushClient getInstance() {
        if (instance == null) {
            throw new IllegalStateException("请先初始化init!!! --- init ---");
        }
        return instance;
    }

    public AliasListener aliasListener;
    public ConnectListener connectListener;
    public MessageListener messageListener;

    public boolean debug;

    public PushClient(boolean debug) {
        this.debug = debug;
    }

    /**
     * 初始化服务器和本地参数配置
     *
     * @param ctx             context上下文
     * @param appId           分配appId
     * @param appSecret       分配appSecret
     * @param is_debugSetting debug模式
     */
    public static void init(Context ctx, String appId, String appSecret, boolean is_debugSetting) {
        // Passes false for debugSetting, so on this path PushOptions is built with
        // setEnabled(false), and is_debugSetting becomes setDebug.
        initInternal(ctx, appId, appSecret, false, is_debugSetting);
    }

    public static void initInternal(Context ctx, String appId, String appSecret, boolean debugSetting, boolean is_debug) {
        String hosts = System.getProperty(HOSTS_PROPERTY);
        // An empty property counts as unset.
        if (hosts == null || hosts.isEmpty()) {
            hosts = EndpointConfig.getSocketAddress();
        }
        PushOptions options = new PushOptions.Builder()
                .setDebug(is_debug).setAppId(appId).setAppSecret(appSecret)
                .setEnabled(debugSetting).setReleaseHosts(hosts).build();
        SdkManager.getInstance().init(ctx, options);
        // If a first init throws in the SDK call above, instance stays null and getInstance keeps
        // throwing.
        instance = new PushClient(is_debug);
    }


    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }


    /**
     * 推送消息回调
     *
     * @param messageListener
     */
    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }


    public void stop() {
        // stop and bindAlias go through SfSdkManager, not through the SdkManager that init
        // started.
        SfSdkManager.getInstance().stopPush();
    }

    public void bindAlias(String alias) {
        SfSdkManager.getInstance().bindAlias(alias);
    }



    /**
     * 限流的时间窗口(毫秒)：窗口内消息数超过上限后，消息改为延迟分发
     *
     * @param intervalMs
     */
    public void setIntervalMs(long intervalMs) {
        // Together with setCountLimit this sets the throttle; with the defaults, a fourth message
        // within 1000 ms of the window start switches dispatch to the delayed strategy.
        PushDispatcher.getInstance().setIntervalMs(intervalMs);
    }


    /**
     * 限流时两次消息分发之间的延迟(毫秒)
     *
     * @param delay
     */
    public void setDelay(int delay) {
        // Goes to the delayed strategy singleton, so the value holds across inits and takes effect
        // at the worker's next sleep.
        DelayedPushStrategy.getInstance().setDelay(delay);
    }


    public void setCountLimit(int countLimit) {
        PushDispatcher.getInstance().setCountLimit(countLimit);
    }

    public void setEnabled(boolean enabled) {
        // Disabling only stops new throttle checks; a delayed strategy that is already active
        // stays until its queue goes idle and resets.
        PushDispatcher.getInstance().setEnabled(enabled);
    }

    public boolean isDebug() {
        return debug;
    }

    public ConnectListener getConnectListener() {
        if (connectListener == null) {
            throw new NullPointerException("connectListener cannot be null");
        }
        return connectListener;
    }

    public MessageListener getMessageListener() {
        // The default dispatch calls this for confirm messages, and catches and logs the exception
        // there.
        if (messageListener == null) {
            throw new NullPointerException("messageListener cannot be null");
        }
        return messageListener;
    }
}
