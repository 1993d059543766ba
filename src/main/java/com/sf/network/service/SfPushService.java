/*
 * Runs a push-channel service. A static helper builds a start intent from the caller's options,
 * binds to the service and also starts it. onStartCommand then reads that intent's extras into a
 * shared PushConfig and creates a TcpPushClient once. Bound callers drive the client through the
 * IConnManager binder in mBinder, whose push calls do nothing until the client exists. The config
 * object is shared between the start path and reConn, which rewrites its host. On Android 8.0 and
 * later the service is started as a foreground service and promotes itself on each start command.
 */
package com.sf.network.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.sf.keepalive.KeepAliveUtils;
import com.sf.network.tcp.IConnManager;
import com.tencent.mars.BaseEvent;
import com.tencent.mars.xlog.SfLog;

import app.push.SdkManager;
import app.push.PushOptions;
import app.tcp.push.PushConfig;
import app.tcp.push.TcpPushClient;
import app.tcp.push.context.AppContext;
import app.util2.AppInfoUtil;
import app.util2.ForegroundServiceHelper;
import app.util2.LogUtil;
import app.util2.StringUtil;

public class SfPushService extends Service {

    /**
     * Created on the first start command and reused afterwards. It is handed to TcpPushClient and
     * later changed in place by reConn and by repeat start commands.
     */
    public PushConfig config;
    public static final String TAG = "SfPushServiceTAG";

    public static final String ACTION_SERVICE_START ="sf_service_start";
    public static final String EXTRA_IS_DEBUG = "extra_is_debug";
    public static final String EXTRA_SHOW_LOG = "extra_show_log";
    public static final String EXTRA_IS_LOG_2_FILE = "extra_is_log_2_file";
    public static final String EXTRA_RELEASE_HOSTS = "extra_release_hosts";
    public static final String EXTRA_APP_ID = "extra_app_id";
    public static final String EXTRA_IS_KEEP_ALIVE = "extra_is_keep_alive";

    public static final String SERVICE_DEFAULT_CLASSNAME = "com.sf.network.service.SfPushService";

    /**
     * Builds the start intent only on the first call and caches it in mIntentService, so options
     * passed to later calls are ignored. Binding runs on the calling thread and can block it: if
     * every attempt fails it makes 10 tries with a 500 ms sleep after each, about 5 seconds. The
     * service is started after the loop whether or not binding succeeded.
     */
    public static void bindNetWorkService(Context context, ServiceConnection connection, PushOptions pushOptions) {
        if (context == null) return;
        if (mIntentService == null) {
            mIntentService = new Intent(context, SfPushService.class);
            mIntentService.setAction(ACTION_SERVICE_START);
            mIntentService.putExtra(EXTRA_IS_DEBUG, pushOptions.isDebug);
            mIntentService.putExtra(EXTRA_SHOW_LOG, pushOptions.showLog);
            mIntentService.putExtra(EXTRA_IS_LOG_2_FILE, pushOptions.log2File);
            mIntentService.putExtra(EXTRA_RELEASE_HOSTS, pushOptions.releaseHosts);
            mIntentService.putExtra(EXTRA_APP_ID,pushOptions.appId);
            mIntentService.putExtra(EXTRA_IS_KEEP_ALIVE,pushOptions.keepAlive);

        }

        // retry binding up to 10 times, waiting 500 ms after each failure
        int tryTimes = 0;
        while (tryTimes < 10) {
            if (context.bindService(mIntentService, connection, Context.BIND_AUTO_CREATE) == false) {
                SfLog.e(TAG, "remote mars service bind failed");
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                SfLog.e(TAG, "remote mars service bind succ!");
                break;
            }
            tryTimes++;
        }

        // API 26 is Android 8.0, from which the foreground-service start path is used. The started
        // service must then call startForeground, which onStartCommand does on every start.
        if (Build.VERSION.SDK_INT >= 26) {
            ForegroundServiceHelper.startForegroundServiceCompat(context, mIntentService);
        } else {
            context.startService(mIntentService);
        }
    }

    /**
     * Shared by all calls to bindNetWorkService; once set it is never rebuilt here.
     */
    public static Intent mIntentService;

    public SfPushService() {
    }

    public TcpPushClient tcpClient;
    /**
     * Every push call here except setKeepAlive and setForeground first checks that tcpClient
     * exists, because only a start command carrying extras creates it. Before that they return
     * quietly and isStart reports false.
     */
    public final IConnManager.Stub mBinder = new IConnManager.Stub() {

        @Override
        public void startPush() throws RemoteException {
            if (!isChannelEnable()) {
                return;
            }
            tcpClient.startPush(null);
        }

        @Override
        public void stopPush() throws RemoteException {
            if (!isChannelEnable()) {
                return;
            }
            tcpClient.stopPush(null);
        }

        @Override
        public String getChannelId() throws RemoteException {
            // Always empty; no channel id is tracked by this service.
            return "";
        }

        @Override
        public boolean isStart() {
            if (!isChannelEnable()) {
                return false;
            }
            return tcpClient.isConnected();
        }

        @Override
        public void bindTags(String tags) throws RemoteException {
            if (!isChannelEnable()) {
                return;
            }
            tcpClient.bindTags(tags,null);
        }

        @Override
        public void bindAlias(String alias) throws RemoteException {
            if (!isChannelEnable()) {
                return;
            }
            tcpClient.bindAlias(alias,null);
        }

        @Override
        public void confirmMsg(long msgId) throws RemoteException {
            if (!isChannelEnable()) {
                return;
            }
            tcpClient.confirmMessage(msgId);
        }

        @Override
        public void reConn(String host) throws RemoteException {
            if (!isChannelEnable()) {
                return;
            }
            // The host is written to the same config object the client was built with before
            // reConnect runs.
            config.setHost(host);
            tcpClient.reConnect();
        }

        // Starts at -1, so the first setForeground call is always forwarded and later calls with
        // the same value are dropped. Only 1 counts as foreground; any other value is passed on as
        // background.
        public int foregroundState = -1;
        @Override
        public void setForeground(int foreground) {
            if(foregroundState!=foreground){
                foregroundState = foreground;
                SfLog.d(TAG,"setForeground:%s",foreground);
                BaseEvent.onForeground(foreground==1);
            }
        }

        @Override
        public void setKeepAlive(boolean enable) throws RemoteException {
            if(enable){
                KeepAliveUtils.setOmmAdjLower(SfPushService.this);
            }else{
                KeepAliveUtils.removeKeepAlive(SfPushService.this);
            }
        }


        private boolean isChannelEnable() {
            return tcpClient != null;
        }



    };

    /**
     * Returns the app id extra as an int, or 0 when it is missing, empty or not a number. For
     * example, "1024" gives 1024, and "abc" gives 0 after the stack trace is printed. The caller
     * treats 0 as not set.
     */
    private int getAppId(Intent intent){
        String appId = intent.getStringExtra(EXTRA_APP_ID);
        try {
            if(!StringUtil.isEmpty(appId)){
                return Integer.parseInt(appId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        // Set before any client is built, since onCreate always runs before onStartCommand.
        AppContext.setContext(getApplicationContext());
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Because of START_STICKY, a restart after the process is killed can deliver a null
        // intent. The config and client set-up is then skipped and only the foreground step runs.
        if(intent != null && intent.getExtras() != null )  {
            if(ACTION_SERVICE_START.equals(intent.getAction())) {

                if (config == null) {
                    config = new PushConfig();
                }
                int appId = getAppId(intent);
                // Falls back to the id from AppInfoUtil when the extra gave 0.
                if(appId==0){
                    appId = AppInfoUtil.getAppId(getApplicationContext());
                }
                config.setPort(appId);
                config.setHost(intent.getExtras().getString(EXTRA_RELEASE_HOSTS));
                boolean isDebug = intent.getBooleanExtra(EXTRA_IS_DEBUG,false);
                boolean isShowLog = intent.getBooleanExtra(EXTRA_SHOW_LOG,false);
                config.setSingleHost(isDebug);
                boolean isLog2File = intent.getBooleanExtra(EXTRA_IS_LOG_2_FILE,false);
                if(isLog2File){

                    SdkManager.initXlog(getApplicationContext(),isShowLog,"push");
                }
                // Keep-alive defaults to on when the extra is absent.
                boolean isKeepAlive = intent.getBooleanExtra(EXTRA_IS_KEEP_ALIVE,true);
                LogUtil.debug("isKeepAlive:"+isKeepAlive);
                if(isKeepAlive){
                    KeepAliveUtils.setOmmAdjLower(this);
                }
                // Built only once; later start commands update config but keep this client.
                if(tcpClient == null){
                    tcpClient = new TcpPushClient(getApplicationContext(), config);
                }

            }
        }

        // Runs on every start command, including ones without extras, so promotion still follows
        // each foreground-service start.
        if (Build.VERSION.SDK_INT >= 26) {
            ForegroundServiceHelper.startForegroundWithChannel(this);
        }
        // Asks the system to recreate the service after its process is killed.
        return START_STICKY;
    }




    @Override
    public void onDestroy() {
        SfLog.d(TAG, "mars service native destroying");

        // tcpClient is still null if no start command with extras ever arrived.
        if( tcpClient != null ) {
            tcpClient.onDestroy();
        }
        super.onDestroy();
    }


}
