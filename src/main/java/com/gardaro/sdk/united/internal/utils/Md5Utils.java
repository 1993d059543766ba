/*
 * Returns the MD5 of a string's UTF-8 bytes as 32 lowercase hex characters, and wraps any
 * exception, including one from a null message, in a RuntimeException.
 */
package com.gardaro.sdk.united.internal.utils;

import java.security.MessageDigest;

/**
 * md5转换工具类
 * 
 */
public class Md5Utils {
	public static String md5(String message) {
		try {
           MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = message.getBytes("utf-8");
            bytes = md.digest(bytes);
            return HexUtils.toHex(bytes);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}
}
