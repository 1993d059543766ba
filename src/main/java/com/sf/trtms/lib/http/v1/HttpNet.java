/*
 * Holds the two request methods, GET and POST, as a nested enum.
 */
package com.sf.trtms.lib.http.v1;

/**
 * Http request methods, carried by app.net.request.HttpRequest.
 */
public class HttpNet {

    public enum HttpMethod {
        GET,
        POST
    }
}
