/*
 * Declares native string encrypt and decrypt methods, named for AES, with and without a key
 * argument, backed by the native library loaded when the class initializes.
 */
package com.sf.sdk.check;

public class EncryptUtil {
    static {
        System.loadLibrary("sfchecker-lib");
    }
    public static native String encryptAES(String content);
    public static native String decryptAES(String content);
    public static native String encryptAESByKey(String content, String key);
    public static native String decryptAESByKey(String content, String key);
}
