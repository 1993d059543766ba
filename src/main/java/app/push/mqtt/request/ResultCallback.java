/*
 * Callback pair used by request tasks: onResult gets the ack, onError gets the error type and
 * code.
 */
package app.push.mqtt.request;

public interface ResultCallback<T> {
    /**
     * 失败
     */
    void onError(int errType, int errCode);

    /**
     * 成功
     */
    void onResult(T result);
}
