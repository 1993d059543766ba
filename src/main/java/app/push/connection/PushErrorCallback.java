/*
 * Callback that receives a push error as an integer code and a message.
 */
package app.push.connection;

/**
 * @ClassName PushErrorCallback
 */
public interface PushErrorCallback {
    void onError(int errorCode, String message);
}
