/*
 * Status notification with an integer code and optional message; the request manager posts code 1
 * on token invalidation.
 */
package app.event;

public class StatusEvent {
    public int code;
    public String message;

    public StatusEvent() {
    }

    public StatusEvent(int code) {
        this.code = code;
    }

    public StatusEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
