package com.amap.api.location;

/**
 * Stand-in for the AMap location listener: gets every fix or error of the client.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
