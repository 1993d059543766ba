/*
 * Checked exception with no message or cause, signalling an unparseable response body.
 */
package com.sf.trtms.lib.http.exception;

/**
 * A response body that could not be parsed; ErrorMapper maps it to code 901.
 */
public class SFParseException extends Exception {

    public SFParseException() {
        super();
    }
}
