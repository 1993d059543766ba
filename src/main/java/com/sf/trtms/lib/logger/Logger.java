/*
 * Static logging facade over one LogApi held in a field. init builds a LogConfig, wraps it in a
 * LogApiImpl and stores it, and every logging method forwards to that instance. Each method checks
 * for null first, so calls made before init are silent no-ops rather than failures.
 */
package com.sf.trtms.lib.logger;

import app.log.api.LogApi;
import app.log.api.LogApiImpl;
import app.log2.LogConfig;

/**
 * 日志门面：{@link #init(boolean)} 之后转给 {@link LogApiImpl} 及其 appender，之前的日志丢弃
 */
public final class Logger {

    /**
     * volatile so an api set by init on one thread is seen by logging calls on other threads;
     * calling init again replaces it.
     */
    private static volatile LogApi api;

    private Logger() {
    }

    /**
     * @param enabled 是否输出到控制台
     * @return 配置，可继续设置 tag 与 appender
     */
    public static LogConfig init(boolean enabled) {
        LogConfig config = new LogConfig(enabled);
        api = new LogApiImpl(config);
        return config;
    }

    public static void d(String message) {
        // Every method reads the field once for the check and again for the call; the field is
        // only ever set to a new instance, never back to null.
        if (api != null) {
            api.debug(message);
        }
    }

    public static void d(String tag, Object obj, Object... args) {
        if (api != null) {
            api.debug(tag, obj, args);
        }
    }

    public static void i(String tag, String message, Object... args) {
        if (api != null) {
            api.info(tag, message, args);
        }
    }

    public static void e(String message) {
        if (api != null) {
            api.error(message);
        }
    }

    public static void e(String tag, String message, Object... args) {
        if (api != null) {
            api.error(tag, message, args);
        }
    }

    public static void e(String tag, Throwable e) {
        if (api != null) {
            api.error(tag, e);
        }
    }

    public static void e(Throwable e) {
        if (api != null) {
            api.error(e);
        }
    }

    /**
     * 崩溃日志，同步写入崩溃文件
     */
    public static void crash(String tag, Throwable throwable) {
        if (api != null) {
            api.errorStack(tag, throwable);
        }
    }
}
