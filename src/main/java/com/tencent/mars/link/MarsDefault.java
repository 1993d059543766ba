/*
 * Singleton that supplies Mars's AppLogic and SdtLogic callbacks and performs the one-time native
 * startup. init registers the callbacks, initialises Mars with a main-looper handler, checks that
 * the profile has long-link hosts and sets them with a single port. It then sets client version 0,
 * signals Mars.onCreate, forces the long link to connect and starts the network-change receiver.
 * Account and device info are fixed values created with the instance.
 */
package com.tencent.mars.link;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mars.Mars;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.stn.StnLogicExt;
import com.tencent.mars.xlog.SfLog;

import java.io.File;

public class MarsDefault implements AppLogic.ICallBack, SdtLogic.ICallBack {

    public static final String TAG = "MarsDefault";
    public Context context;
    public static final String DEVICE_NAME = android.os.Build.MANUFACTURER + "-" + android.os.Build.MODEL;
    /**
     * Built from the SDK level, e.g. SDK_INT 30 gives "android-30".
     */
    public static String DEVICE_TYPE = "android-" + android.os.Build.VERSION.SDK_INT;
    public AppLogic.AccountInfo accountInfo = new AppLogic.AccountInfo(100, "anyone");
    public AppLogic.DeviceInfo info = new AppLogic.DeviceInfo(DEVICE_NAME, DEVICE_TYPE);

    public static final MarsDefault inst = new MarsDefault();

    public static MarsDefault getInstance() {
        return inst;
    }

    /**
     * Must run before any long-link use; AbstractMars calls it from its constructor.
     */
    public void init(Context context, ServerProfile profile) {
        this.context = context;
        AppLogic.setCallBack(this);
        SdtLogic.setCallBack(this);

        Mars.init(context, new Handler(Looper.getMainLooper()));
        String[] longLinks = profile.longLinkHosts();
        // A null or empty host list throws. Mars.init has already run by this point, but no
        // address list has been set.
        if (null == longLinks || longLinks.length <= 0) {
            throw new RuntimeException("host is null");
        }
        // A one-element port array carries the profile's single port alongside the host list.
        StnLogicExt.setLonglinkSvrAddrList(longLinks, new int[]{profile.port()}, profile.longLinkDebugHost());//设置长连接地址、端口号、调试 Host。
        StnLogic.setClientVersion(0);
        Mars.onCreate(true);//跟进网络情况通知Mars，开始进行连接建立。
        StnLogic.makesureLongLinkConnected();
        NetWorkChangeReceiver.init(context);
        SfLog.d(TAG, "mars service native created");
    }


    @Override
    public AppLogic.AccountInfo getAccountInfo() {
        return this.accountInfo;
    }

    @Override
    public int getClientVersion() {
        return 0;
    }

    @Override
    public String getAppFilePath() {
        // Returns null until init has stored a context.
        if (null == context) {
            return null;
        }
        try {
            File path = context.getFilesDir();
            if (!path.exists()) {
                path.createNewFile();
            }
            return path.toString();
        } catch (Exception e) {
            SfLog.e(TAG, "", e);
            return null;
        }
    }

    @Override
    public AppLogic.DeviceInfo getDeviceType() {
        return this.info;
    }

    @Override
    public void reportSignalDetectResults(String detectResults) {
    }
}
