/*
 * Single-instance enum that forwards both crc64 overloads to CRC64's static methods.
 */
package com.sf.network.security;

public enum CRC {

    INSTANCE;

    public long crc64(byte[] buff) {

        return CRC64.getValue(buff);
    }

    public long crc64(String s) {

        return CRC64.getValue(s);
    }
}
