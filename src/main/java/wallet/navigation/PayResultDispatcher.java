/*
 * Static hook that takes a pay result listener together with a result code and message.
 */
package wallet.navigation;

public final class PayResultDispatcher {

    public static void notifyPayResult(WechatPayHelper.PayResultListener listener, String code, String message) {

    }
}
