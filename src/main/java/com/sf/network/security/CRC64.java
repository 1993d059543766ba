/*
 * Table-driven 64-bit CRC over bytes or over a string's UTF-16 code units, starting from all ones
 * and returned with no final XOR.
 */
package com.sf.network.security;

public class CRC64 {

    public static final long POLY64REV = 0x95AC9329AC4BC9B5L;
    public static final long INITIALCRC = 0xFFFFFFFFFFFFFFFFL;

    public static long[] sCrcTable = new long[256];

    static {
        //Static Table
        for (int i = 0; i < 256; ++i) {
            // Each entry is its index run through eight right shifts, XORing POLY64REV whenever
            // the dropped bit was set.
            long part = i;
            for (int j = 0; j < 8; ++j) {
                long value = ((part & 1) != 0) ? POLY64REV : 0;
                part = (part >> 1) ^ value;
            }
            sCrcTable[i] = part;
        }
    }

    public static byte[] getBytes(String s) {
        // Two bytes per char, low byte first, so "A" becomes {0x41, 0x00}.
        byte[] buf = new byte[s.length() * 2];
        int i = 0;
        for (char c : s.toCharArray()) {
            buf[i++] = (byte) (c & 0x00FF);
            buf[i++] = (byte) (c >> 8);
        }
        return buf;
    }

    public static long getValue(byte[] buff) {
        long crc = INITIALCRC;
        for (byte b : buff) {
            crc = sCrcTable[(((int) crc) ^ b) & 0xff] ^ (crc >> 8);
        }
        return crc;
    }

    public static long getValue(String s) {
        // Null or empty strings return 0, whereas an empty byte array returns INITIALCRC
        // unchanged.
        return (s == null || s.length() == 0) ? 0 : getValue(getBytes(s));
    }
}
