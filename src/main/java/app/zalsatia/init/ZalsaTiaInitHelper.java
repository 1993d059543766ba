/*
 * Drives app start-up through a shared instance from getInstance: callers set application, env,
 * debug and channels through the chained setters, then call start(). start checks the config,
 * stops outside the main process, then sets up logging, ZalsaTiaContext, ARouter, a handler and a
 * TaskPool run of route-handler tasks, and finally event gathering. The "Finish" task posts a
 * message to InitHandler, which calls initZalsaTiaContext and then onReady. Subclasses extend the
 * flow through the empty onPrepare, configureTasks, onStarted and onReady hooks.
 */
package app.zalsatia.init;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;


import com.alibaba.android.arouter.launcher.ARouter;
import com.sf.gather.SfGather;
import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;
import com.sf.trtms.lib.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import app.config.AppIds;
import app.config.AppVersion;
import app.config.EndpointConfig;
import app.config.SpConfig;
import app.init.RouteHandlerFactory;
import app.log.appender.ConsoleAppender;
import app.log.appender.FileAppender;
import app.net.RequestConfigProvider;
import app.startup.InitTask;
import app.startup.TaskPool;
import app.startup.TaskRegistry;
import app.support.hook.SystemHookBuilder;
import app.support.hook.SystemHookCallback;
import app.util.ChannelUtil;
import app.util.PrefUtil;
import d.j.i.c.j.util.DirUtil;
import zalsatia.util.CrashHelper;

import java.lang.ref.WeakReference;

/**
 * 初始化启动帮助类
 * 1. 初始化{@link ZalsaTiaContext} {@link Logger}
 * 2. 业务初始化可通过重写{@link #onPrepare()} {@link #configureTasks(TaskRegistry)} {@link #onStarted()} {@link #onReady()}
 */
public class ZalsaTiaInitHelper {

    public static final String TAG = "ZalsaTiaInitHelper";

    public Application application;
    public String walleChannel = "sf";
    public boolean debug;
    public String env;
    public String appName;
    /**
     * Null until start() creates it; finishTask's lambda uses it, so that task must not run before
     * start() sets it.
     */
    public InitHandler handler;


    /**
     * Static entry used by InitHandler so the message callback can reach the private
     * initZalsaTiaContext.
     */
    public static void runInitZalsaTia(ZalsaTiaInitHelper helper) {
        helper.initZalsaTiaContext();
    }


    /**
     * Runs before the main-process check, so a bad env or a missing application throws in every
     * process; only the exact lowercase "sit", "uat" or "prod" pass.
     */
    private void validateConfig() {
        if (TextUtils.isEmpty(env)) {
            throw new IllegalStateException("env 没有初始化");
        } else if (!env.equals("sit") && !env.equals("uat") && !env.equals("prod")) {
            throw new IllegalStateException("env 值只能是sit/uat/prod");
        }

        if (application == null) {
            throw new IllegalStateException("application 没有初始化");
        }
    }

    public static ZalsaTiaInitHelper getInstance() {
        return InstanceHolder.get();
    }

    /**
     * ARouter logging and debug mode are switched on only outside prd, and both calls come ahead
     * of ARouter.init.
     */
    private void initBasicSdks() {

        if (!ZalsaTiaContext.getInstance().isPrd()) {
            ARouter.openLog();
            ARouter.openDebug();
        }

        ARouter.init(application);
    }

    private void initZalsaTiaConfig() {
        new ZalsaTiaContext.Builder()
                .setContext(application)
                .setDebug(debug)
                .setAppType(AppVersion.APP_TYPE)
                .setEnv(env)
                .setWalleChannelName(walleChannel)
                .build();
        SpConfig.saveAppName(appName);
    }

    private InitTask crashTask() {
        return RouteHandlerFactory.createRouteHandler(
                "CrashHelper",
                application.getPackageName(), () -> new CrashHelper().install());
    }

    /**
     * Its only job is to post message 0 to handler, which hands control to
     * InitHandler.handleMessage on the handler's thread.
     */
    private InitTask finishTask() {
        return RouteHandlerFactory.createRouteHandler(
                "Finish",
                application.getPackageName(), () -> handler.sendEmptyMessage(0));
    }

    private InitTask hhtLocationTask() {
        return RouteHandlerFactory.createRouteHandler(
                "HhtLocation",
                application.getPackageName(), () -> {
                    // The check is case-sensitive, so on any model whose name lacks "HHT" the task
                    // does nothing.
                    if (!Build.MODEL.contains("HHT")) {
                        return;
                    }
                    Intent locationIntent = new Intent();
                    locationIntent.setAction("com.sfexpress.interface.gps");
                    // The broadcast is system-wide, so the device GPS service outside this app
                    // process can receive it.
                    locationIntent.putExtra("switch", true);
                    application.sendBroadcast(locationIntent);
                });
    }

    private InitTask httpTask() {
        return RouteHandlerFactory.createRouteHandler(
                "Http",
                application.getPackageName(), () -> RequestConfigProvider.getInstance().initialize());
    }

    /**
     * Both appenders are set to Log.DEBUG; the file appender appends to existing files in
     * DirUtil.getLogDir() rather than overwriting them.
     */
    private void initLogger() {
        FileAppender fileAppender = new FileAppender.Builder()
                .setAppendMode(true)
                .setLevel(Log.DEBUG)
                .setDir(DirUtil.getLogDir())
                .build();
        Logger.init(debug)
                .setTag("SlLog") // 业务定义TAG
                .addAppender(fileAppender)
                .addAppender(new ConsoleAppender(Log.DEBUG));
    }

    /**
     * Any exception during SfGather setup is logged and swallowed, so start() carries on; the
     * debug flag passed to init is true outside prd.
     */
    private void initSfGather() {
        // fqs、yjy、ylsc 不支持埋点
        if (SpConfig.isStandardApp()) {
            try {
                // Upload settings: an interval of 10 000 ms, a maximum interval of 60 000 ms,
                // batches of 100, and a free-space minimum of 500 × 1024 × 1024 = 524 288 000
                // bytes.
                SfGather.sharedInstance()
                        .init(application, EndpointConfig.getUbasJsonUrl(), // http链接
                                AppIds.getGatherAppId(application),
                                AppIds.getGatherSecretCode(application),
                                !ZalsaTiaContext.getInstance().isPrd(),
                                AppIds.getGatherMarmAppCode(application),
                                AppIds.getGatherMarmAppKey(application))
                        .setUploadInterval(10 * 1000L)// 10s
                        .setMaxUploadIntervalUp(60 * 1000L)// 最大间隔60s
                        .setUploadBatchSize(100)
                        .setMinFreeSize(500 * 1024 * 1024L);
            } catch (Exception e) {
                Logger.e(e);
            }
        }
    }

    private InitTask systemHookTask() {
        return RouteHandlerFactory.createRouteHandler(
                "SystemHook",
                application.getPackageName(), () -> {
                    SystemHookBuilder.getInstance()
                            .hook(23)
                            .register(23, new SystemHookCallback())
                            .apply();
                });
    }

    private void initZalsaTiaContext() {
        ZalsaTiaContext.getInstance().initTbsEnvironment();
    }

    private void initTrtms() {
        ChannelUtil.init(application, "trtms");
    }

    /**
     * Compares the name of the process with this pid against the package name; an empty or null
     * name counts as not the main process.
     */
    public static boolean isMainProcess(Context context) {

        String processName = PrefUtil.getProcessName(
                context, Process.myPid());

        return !TextUtils.isEmpty(processName)
                && processName.equals(context.getPackageName());
    }

    /**
     * Stores the value in appName, which initZalsaTiaConfig persists through SpConfig.saveAppName;
     * walleChannel is set separately by setWalleChannel.
     */
    public ZalsaTiaInitHelper setChannel(String channel) {
        this.appName = channel;
        return this;
    }

    public ZalsaTiaInitHelper setApplication(Application application) {
        this.application = application;
        return this;
    }

    public ZalsaTiaInitHelper setDebug2(boolean isDebug) {
        this.debug = isDebug;
        return this;
    }

    public ZalsaTiaInitHelper setEnv2(String env) {
        this.env = env;
        return this;
    }

    public ZalsaTiaInitHelper setWalleChannel(String walleChannel) {
        this.walleChannel = walleChannel;
        return this;
    }

    public void initCrashReportDefault() {
        initCrashReport(AppIds.getBuglyAppId(application));
    }

    /**
     * Does nothing outside the main process; the channel comes from walleChannel and debug from
     * the debug field, so the setters must run first.
     */
    public void initCrashReport(String appId) {
        if (!isInMainProcess()) {
            return;
        }
        CrashReport.setAppChannel(application, walleChannel);
        CrashReport.initCrashReport(application, appId, debug);
    }

    /**
     * Call order matters: application and env must be set before this, and in non-main processes
     * it returns without running any hook.
     */
    public void start() {
        validateConfig();

        if (!isInMainProcess()) {
            return;
        }

        // onPrepare runs before any SDK or logger setup, so an override cannot use Logger or
        // ZalsaTiaContext yet.
        onPrepare();

        initTrtms();
        initLogger();
        // Must precede initBasicSdks, which reads isPrd() from the ZalsaTiaContext built here; it
        // also stores appName, which isStandardApp reads later.
        initZalsaTiaConfig();
        initBasicSdks();
        // Handler() binds to the Looper of the calling thread, so start() must run on a thread
        // with a Looper, and handleMessage later runs on that same thread.
        handler = new InitHandler(this);
        TaskPool.init(application);

        // Built-in tasks are added before configureTasks, so a subclass can add more tasks to the
        // same registry before TaskPool.start; "Finish" gets 99 while the others get 1.
        TaskRegistry taskRegistry = new TaskRegistry(ZalsaTiaInitHelper.class.getName())
                .addTask(1, hhtLocationTask())
                .addTask(1, crashTask())
                .addTask(1, systemHookTask())
                .addTask(1, httpTask())
                .addTask(99, finishTask());
        configureTasks(taskRegistry);
        TaskPool.start(taskRegistry);

        initSfGather();
        onStarted();
    }

    public boolean isInMainProcess() {
        return isMainProcess(application);
    }

    public void onReady() {
    }

    public void configureTasks(TaskRegistry taskRegistry) {
    }

    public void onStarted() {
    }

    public void onPrepare() {
    }

    /**
     * Holds the instance returned by getInstance; Java creates it when InstanceHolder is first
     * accessed.
     */
    public static class InstanceHolder {
        public static final ZalsaTiaInitHelper INSTANCE = new ZalsaTiaInitHelper();

        public static ZalsaTiaInitHelper get() {
            return INSTANCE;
        }
    }

    /**
     * Keeps only a weak reference to the helper, so a collected helper turns the message into a
     * no-op.
     */
    public static class InitHandler extends Handler {
        public final WeakReference<ZalsaTiaInitHelper> ownerRef;

        public InitHandler(ZalsaTiaInitHelper helper) {
            this.ownerRef = new WeakReference<>(helper);
        }

        @Override
        public void handleMessage(Message msg) {
            ZalsaTiaInitHelper helper = ownerRef.get();
            if (helper == null) {
                return;
            }
            // Runs on the handler's thread once the Finish task fires; initZalsaTiaContext runs
            // before onReady, so onReady sees the TBS environment already initialised.
            ZalsaTiaInitHelper.runInitZalsaTia(helper);

            helper.onReady();

        }
    }
}
