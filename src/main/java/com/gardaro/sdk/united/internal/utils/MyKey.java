/*
 * Loads the native MyKey library when the class is first used and exposes its getKey, which
 * AesUtils.encrypt uses as the IV.
 */
package com.gardaro.sdk.united.internal.utils;

public class MyKey {
    //加载动态库libMyKey
    static {
        System.loadLibrary("MyKey");
    }

    public static native String getKey();
}
