package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for the AMap location result: an Android Location (from LocationManager, see
 * {@link AMapLocationClient}) with AMap's error code and info; a fix has error code
 * {@link #LOCATION_SUCCESS}.
 */
public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** Location type of a fix from the GPS provider; any other provider gives 0. */
    public static final int LOCATION_TYPE_GPS = 1;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";

    /** A fix taken from Android's location. */
    public AMapLocation(Location location) {
        // Coordinates stay as LocationManager reports them (WGS-84), where AMap's SDK gives GCJ-02
        // inside mainland China.
        super(location);
    }

    /** A failed lookup. */
    public AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        // Network fixes give 0 here rather than one of AMap's non-GPS location types.
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? LOCATION_TYPE_GPS : 0;
    }

    /** Satellites used for the fix, as the GPS provider reports them in the extras. */
    public int getSatellites() {
        return getExtras() != null ? getExtras().getInt("satellites", 0) : 0;
    }

    /** No address lookup here: always empty. */
    public String getAddress() {
        return "";
    }

    public String toStr() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude()
                + "#provider=" + getProvider() + "#locationType=" + getLocationType()
                + "#accuracy=" + getAccuracy() + "#time=" + getTime()
                + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
