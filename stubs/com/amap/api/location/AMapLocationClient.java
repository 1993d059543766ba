package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for the AMap location client (a device service): takes its fixes from Android's
 * LocationManager, from the GPS and network providers, on the main thread, at the option's
 * interval. Without location permission the listener gets error code
 * {@link #ERROR_CODE_NO_PERMISSION}.
 */
public class AMapLocationClient {

    public static final int ERROR_CODE_NO_PERMISSION = 12;

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.onceLocation) {
                stopLocation();
            }
            deliver(new AMapLocation(location));
        }
    };

    /**
     * Unlike recent AMap SDKs, this constructor needs no API key or privacy consent and throws
     * nothing.
     */
    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
        // A running client goes on at the new interval.
        if (started) {
            stopLocation();
            startLocation();
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        try {
            List<String> providers = locationManager.getAllProviders();
            for (String provider : PROVIDERS) {
                if (providers.contains(provider)) {
                    // Platform providers replace AMap's own positioning, so a provider that gives
                    // no fix leaves the listener silent here rather than reporting an AMap error
                    // result.
                    locationManager.requestLocationUpdates(provider, option.interval, 0f,
                            systemListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            stopLocation();
            deliver(new AMapLocation(LocationManager.GPS_PROVIDER, ERROR_CODE_NO_PERMISSION,
                    "no location permission: " + e.getMessage()));
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(systemListener);
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
