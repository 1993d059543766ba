/*
 * Runtime wrapper for frame encoding and decoding failures, so callers need not declare them.
 */
package com.sf.sgs.access.protocol;

/**
 * Unchecked failure while encoding or decoding a frame; wraps the underlying cause.
 */
public class MqttException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public MqttException(Throwable cause) {
        super(cause);
    }
}
