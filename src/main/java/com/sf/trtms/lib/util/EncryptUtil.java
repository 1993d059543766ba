/*
 * Exposes string encryption, decryption, MD5 and key lookup as static native methods backed by the
 * slnative-lib library; no Java logic sits in front of them, so every call goes straight to native
 * code.
 */
package com.sf.trtms.lib.util;

public class EncryptUtil {

    public static final String TAG = "EncryptUtil";

    static {
        // Runs once when the class is first initialized, so the library is loaded before any
        // native method can be called.
        System.loadLibrary("slnative-lib");
    }

    public static native String
    encryptForServer(String value);

    public static native String
    encryptForClient(String key, String value);

    public static native String
    decryptForServer(String value);

    public static native String
    decryptForClient(String key, String value);

    public static native String
    encryptForUDesk(String key, String value);

    public static native String
    decryptForUDesk(String key, String value);

    public static native String
    encryptForSAAS(String value);

    public static native String
    decryptForSAAS(String value);

    public static native String encryptMd5(String value);

    /**
     * 获取 h5 密钥
     */
    public static native String getH5Key();

    /**
     * 获取 UDesk 密钥
     */
    public static native String getUDeskKey();

}
