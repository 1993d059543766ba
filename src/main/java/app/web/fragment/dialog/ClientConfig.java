/*
 * Holds a client's settings: an enabled flag, plus a base URL and secret fixed at construction,
 * and a token and debug flag that setters can change later. The shorter constructors set any
 * omitted base URL or secret to empty strings. The three-argument constructor stores whatever it
 * is given, including null.
 */
package app.web.fragment.dialog;

public class ClientConfig {
    public String token;
    public final String secret;
    public final String baseUrl;
    public final boolean enabled;
    public boolean debugMode;

    public ClientConfig(boolean enabled, String baseUrl, String secret) {
        this.enabled = enabled;
        this.secret = secret;
        this.baseUrl = baseUrl;
    }

    public String getSecret() {
        return secret;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getToken() {
        return token;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ClientConfig(boolean enabled, String baseUrl) {
        this.enabled = enabled;
        this.baseUrl = baseUrl;
        this.secret = "";
    }

    public ClientConfig(boolean enabled) {
        this.enabled = enabled;
        this.baseUrl = "";
        this.secret = "";
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
