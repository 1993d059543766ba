/*
 * Holds the event name strings for payment results and GPS location updates.
 */
package app.event2;

public class EventNames {
    /**
     * 支付结果通知
     */
    public static final String ORDER_PAYMENT_RESULT = "OrderPaymentResultEvent";

    /**
     * gps定位
     */
    public static final String GPS_LOCATION = "GpsLocationEvent";
}
