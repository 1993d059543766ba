/*
 * Closes any Closeable without letting a failure escape: a null argument returns at once, and an
 * exception from close is logged at debug level and dropped.
 */
package com.gardaro.sdk.united.internal.utils;

import java.io.Closeable;

/**
 * 流工具类
 */
public final class IoUtils {

    /**
     * 关闭流，忽略关闭时的异常
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            LogUtils.debug("IoUtils", "close failed: " + e);
        }
    }
}
