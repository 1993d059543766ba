/*
 * Wraps an AMap location client that sends fixes to a single GpsListener. setApplication must run
 * before any constructor, because each constructor builds its client from that static Application.
 * Instances come from create and createWithInterval, which build a new one per call, or from
 * getInstance, which shares one. Location starts when a non-null listener is attached and stops
 * when the listener is set to null. On success the listener gets each fix; error 10 tears the
 * client down and rebuilds it, keeping the listener; any other error stops location and reports
 * the code.
 */
package app.location;

import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.sf.trtms.lib.logger.Logger;

public class GpsLocator {
    public static final String TAG = "GpsUtil";
    /**
     * Update interval in milliseconds (4 * 1000 = 4000 ms), used by the no-argument constructor.
     */
    public static final int DEFAULT_INTERVAL = 4 * 1000;
    public AMapLocationClient client;
    public long interval;
    public GpsListener listener;

    public static Application application;
    /**
     * Shared object behind getInstance; destroy clears it only when the destroyed object is this
     * one.
     */
    public static GpsLocator instance;

    public GpsLocator() {
        this(DEFAULT_INTERVAL);
    }

    /**
     * Continuous mode: repeated fixes every interval ms, with address and with the location cache
     * off. setInterval rebuilds this same option.
     */
    private AMapLocationClientOption buildHighAccuracyOption() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setGpsFirst(false);
        locationOption.setHttpTimeOut(30000);
        locationOption.setInterval(interval);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(false);
        locationOption.setLocationCacheEnable(false);
        return locationOption;
    }

    private AMapLocationClientOption buildOnceOption() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setGpsFirst(false);
        locationOption.setHttpTimeOut(30000);
        locationOption.setInterval(interval);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        locationOption.setLocationCacheEnable(false);
        return locationOption;
    }

    private AMapLocationClientOption buildCacheOption() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setGpsFirst(false);
        locationOption.setHttpTimeOut(30000);
        locationOption.setInterval(interval);
        locationOption.setNeedAddress(false);
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(false);
        locationOption.setLocationCacheEnable(true);
        return locationOption;
    }

    /**
     * Throws IllegalStateException when setApplication has not been called. The constructor only
     * builds the client; nothing is located until setListener gets a non-null listener.
     */
    public GpsLocator(long interval) {
        if (application == null) {
            throw new IllegalStateException("请先初始化init!!! --- register ---");
        }
        this.interval = interval;
        initLocation(application);
    }
    public static void setApplication(Application app) {
        application = app;
    }
    /**
     * Returns early when a started client already exists, so a second call never replaces a
     * running client.
     */
    private synchronized void initLocation(Context context) {
        if ((client != null) && (client.isStarted())) {
            return;
        }
        Logger.d(TAG, "initLocation. ");
        client = new AMapLocationClient(context);
        client.setLocationOption(buildHighAccuracyOption());
        // The callback reads the listener field each time it fires, so a listener attached after
        // the client was built still receives results.
        client.setLocationListener(location -> {
            int errorCode = location.getErrorCode();
            if (errorCode == AMapLocation.LOCATION_SUCCESS) {
                //成功回调
                Logger.d(TAG, "GPS | location: success "
                        + " Latitude: " + location.getLatitude()
                        + " Longitude: " + location.getLongitude()
                        + " locationType: " + location.getLocationType()
                        + " Satellites: " + location.getSatellites()
                        + " GPS Time: " + location.getTime()
                        + " address: " + location.getAddress());
                if (listener != null) {
                    listener.onLocation(location);
                }
            } else {
                Logger.e(TAG, "GPS | location : errorCode =" + errorCode + " errorInfo : " + location.getErrorInfo());
                // Code 10 rebuilds the client through restartLocation and then starts the new one,
                // which the client field now points to. Every other code stops location and
                // reports the code once.
                if (errorCode == 10) {
                    restartLocation(context);
                    client.startLocation();
                } else {
                    client.stopLocation();
                    if (listener != null) {
                        listener.onError(errorCode);
                    }
                }
            }
        });
    }

    /**
     * 每次都创建一个新实例
     */
    public static GpsLocator create() {
        return new GpsLocator();
    }
    /**
     * 每次都创建一个新实例
     */
    public static GpsLocator createWithInterval(long interval) {
        return new GpsLocator(interval);
    }

    /**
     * Double-checked creation. The first call's interval goes to the constructor; every call then
     * passes its interval to setInterval. For example, getInstance(4000) followed by
     * getInstance(10000) returns the same object, now running at 10000 ms.
     */
    public static GpsLocator getInstance(long interval) {
        if (instance == null) {
            synchronized (GpsLocator.class) {
                if (instance == null) {
                    instance = new GpsLocator(interval);
                }
            }
        }
        instance.setInterval(interval);
        return instance;
    }

    private void restartLocation(Context context) {
        Logger.d(TAG, "restart location. ");
        // destroy also clears instance and listener, so both are kept here and set back after the
        // new client is built.
        GpsListener savedListener = listener;
        GpsLocator savedInstance = instance;
        destroy();
        instance = savedInstance;
        initLocation(context);
        listener = savedListener;
    }

    public AMapLocationClient getClient() {
        return client;
    }

    /**
     * Clears the shared instance when it is this one, and the listener, before releasing the client; safe to call repeatedly
     * since a null client returns early.
     */
    public void destroy() {
        if (instance == this) {
            instance = null;
        }
        listener = null;
        if (client == null) {
            return;
        }
        Logger.d(TAG, " GPS采集器停止");
        try {
            client.setLocationListener(null);
            client.stopLocation();
            client.onDestroy();
            // The field is nulled only after onDestroy returns. If an earlier call throws, the
            // exception is logged and the field keeps the old client.
            client = null;
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * An unchanged interval does nothing. Otherwise the continuous options are rebuilt with the
     * new value and pushed to any existing client.
     */
    public void setInterval(long interval) {
        if (this.interval == interval) {
            return;
        }
        this.interval = interval;
        if (client != null) {
            client.setLocationOption(buildHighAccuracyOption());
        }
    }

    /**
     * With no client, as after destroy, only the field changes and nothing starts.
     */
    public void setListener(GpsListener l) {
        this.listener = l;
        if (client == null) {
            return;
        }
        if (this.listener == null) {
            client.stopLocation();
        } else {
            client.startLocation();
        }
    }

    /**
     * onLocation receives each successful fix. onError receives the error code after location has
     * been stopped.
     */
    public interface GpsListener {
        void onLocation(AMapLocation location);
        void onError(int code);
    }
}
