/*
 * Thin wrapper over java.util.Base64. encode returns the standard alphabet with padding as bytes,
 * while decode takes text and uses the MIME decoder.
 */
package com.sf.network.security.dependence.cryptHelper;

/**
 * Standard Base64 (RFC 4648, with padding, no line breaks) for keys, signatures and cipher text.
 */
public class Base64 {

    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    /**
     * Line breaks and other characters outside the alphabet are skipped, so PEM text joined from
     * several lines decodes as one block.
     */
    public static byte[] decode(String data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
