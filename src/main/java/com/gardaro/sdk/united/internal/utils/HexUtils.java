/*
 * Converts a byte array to lowercase hex, two characters per byte.
 */
package com.gardaro.sdk.united.internal.utils;

/**
 * 十六进制转换工具类
 * 
 */
public final class HexUtils {
	public static String toHex(byte[] data) {
        final String STR = "0123456789abcdef";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // Masking after the shift drops the sign-extended bits, e.g. byte 0xAB gives 'a' and
            // then 'b'.
            sb.append(STR.charAt(data[i] >>> 4 & 0x0f));
            sb.append(STR.charAt(data[i] & 0x0f));
        }
        return sb.toString();
    }
}
