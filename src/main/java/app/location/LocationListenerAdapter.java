/*
 * Wraps a caller's GpsListener so that the GpsLocator is destroyed at its first result, success or
 * error, before the result is passed on. This turns the continuous locator into a one-shot
 * request.
 */
package app.location;

import com.amap.api.location.AMapLocation;
import com.sf.trtms.lib.logger.Logger;

public class LocationListenerAdapter implements GpsLocator.GpsListener {

    public final LocationPermissionHelper helper;
    public final GpsLocator.GpsListener listener;
    public final GpsLocator gpsLocator;

    public LocationListenerAdapter(LocationPermissionHelper helper, GpsLocator gpsLocator, GpsLocator.GpsListener listener){
        this.helper = helper;
        this.gpsLocator = gpsLocator;
        this.listener = listener;
    }

    @Override
    public void onError(int code) {
        Logger.d("LocationUtil", "locateFail errorCode="+code);
        gpsLocator.destroy();
        if (listener != null) {
            listener.onError(code);
        }
    }
    @Override
    public void onLocation(AMapLocation location) {
        // Destroying first stops further callbacks before the caller's code runs.
        gpsLocator.destroy();
        Logger.d("LocationUtil","location:"+location.toStr());
        if (listener != null) {
            listener.onLocation(location);
        }
    }
}
