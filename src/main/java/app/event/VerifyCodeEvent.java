/*
 * Event carrying the response code that matched a verification-code error.
 */
package app.event;

public class VerifyCodeEvent {
    public String code;

    public VerifyCodeEvent(String code) {
        this.code = code;
    }
}
