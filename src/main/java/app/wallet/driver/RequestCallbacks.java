/*
 * Static methods that take a HandlerListener for start, error and finish events; each body is
 * empty, so calling them has no effect.
 */
package app.wallet.driver;

public final class RequestCallbacks {
    public static void onStart(DriverVehicleQueryHandler.HandlerListener listener) {

    }

    public static void onError(DriverVehicleQueryHandler.HandlerListener listener, Throwable throwable) {

    }

    public static void onFinish(DriverVehicleQueryHandler.HandlerListener listener) {

    }
}
