/*
 * Receives the outcome of an HttpSender call on the request's handler thread.
 */
package app.net.request;

public interface ResponseListener {

    boolean onSuccess(int requestId, String response);

    void onError(int requestId, int errorStatus, String reason);
}
