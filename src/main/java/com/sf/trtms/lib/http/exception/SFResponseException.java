/*
 * Checked exception that carries a request failure's numeric code next to its message, set once in
 * the constructor and read through the public final field.
 */
package com.sf.trtms.lib.http.exception;

/**
 * A failed request with its code from ErrorConstants.ErrorCodes (or the HTTP status) and the
 * message ErrorMapper gave it.
 */
public class SFResponseException extends Exception {
    public final int code;

    public SFResponseException(int code, String message) {
        super(message);
        this.code = code;
    }
}
