/*
 * Listens for system connectivity broadcasts through one shared static receiver. On each broadcast
 * it notifies BaseEvent of a network change and logs the active network type. When no usable
 * network is active, it clears StnLogic's pending tasks. init must run before isNetworkConnected,
 * because both rely on the static context that init stores.
 */
package com.tencent.mars.link;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.mars.BaseEvent;
import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.SfLog;

import app.util2.NetworkUtil;

public class NetWorkChangeReceiver extends BroadcastReceiver {
    public static final String TAG="NetWorkChangeReceiver";
    public static NetWorkChangeReceiver receiver; // 网络变化广播接收器
    public static Context sContext;


    public static void init(Context context) {
        sContext = context;
        // The receiver is created only once. Later calls reuse it, unregistering it through the
        // given context first so it is not registered twice.
        if (receiver == null) {
            receiver = new NetWorkChangeReceiver();
        } else {
            context.unregisterReceiver(receiver);
        }
        IntentFilter filter = new IntentFilter(); // 注册网络变化广播
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
    }

    // 检查是否有网络连接

    public static boolean isNetworkConnected() {
        // Uses the context stored by init, so calling this before init passes null.
        return NetworkUtil.isNetworkAvailable(sContext);
    }

    /*
     * 广播接收器
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // 监听网络连接，包括wifi和移动数据的打开和关闭,以及连接上可用的连接都会接到监听
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // Times the BaseEvent.onNetworkChange call and logs the cost in milliseconds.
            long startTime = System.currentTimeMillis();
            BaseEvent.onNetworkChange();
            SfLog.d(TAG,"NetWorkChangeReceiver.onReceive.onNetworkChange cost="+(System.currentTimeMillis()-startTime));
            /* 获取连接的信息 */

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            //连接上具体网络的信息：　有：没有；可用：不可用
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

            // A null active network, or one reported as not available, counts as disconnected and
            // takes the else branch.
            if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                activeNetInfo.getTypeName();

                // Types other than these three match no branch and are not logged.
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    SfLog.d(TAG,"WiFi网络");
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                    SfLog.d(TAG,"有线网络");
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    SfLog.d(TAG,"3g网络");
                }
            } else {
                SfLog.d(TAG,"网络断开");
                long startTime2 = System.currentTimeMillis();
                // Clears pending STN tasks only on disconnect, and logs how long the clear took.
                StnLogic.clearTask();
                SfLog.d(TAG,"NetWorkChangeReceiver.onReceive.reset cost="+(System.currentTimeMillis()-startTime2));
            }
        }
    }

}
