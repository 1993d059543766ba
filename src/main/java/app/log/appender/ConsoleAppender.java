/*
 * Writes log entries to android.util.Log, prefixing each message with the caller info formatted by
 * LogUtils and splitting long messages into pieces of at most MAX_CHUNK characters. log and append
 * behave the same, and output happens only while the config set through setConfig is enabled.
 */
package app.log.appender;

import android.util.Log;

import app.log2.LogConfig;
import app.log3.LogUtils;

public class ConsoleAppender implements LogAppender {

    public LogConfig config;
    /**
     * Minimum level this appender accepts; LogApiImpl compares it against the call's level before
     * calling append.
     */
    public int level;

    public ConsoleAppender(int level) {
        this.level = level;
    }

    @Override
    public void setConfig(LogConfig config) {
        this.config = config;
    }

    @Override
    public void log(int level, String tag, String[] caller, String message) {
        append(level, tag, caller, message);
    }

    @Override
    public int getLevel() {
        return level;
    }

    // 单条日志按此长度分段打印
    public static final int MAX_CHUNK = 4000;


    @Override
    public void append(int level, String tag, String[] caller, String message) {
        message = formatMessage(joinArray(caller), message);
        printChunked(level, tag, message);
    }

    /**
     * E.g. a 9000-character message gives chunkCount 2: pieces [0, 4000) and [4000, 8000) in the
     * loop, then [8000, 9000) after it; under 4000 characters the message is printed whole.
     */
    private void printChunked(int level, String tag, String message) {
        int chunkCount = message.length() / MAX_CHUNK;     // integer division
        if (chunkCount > 0) {
            int i = 0;
            for (; i < chunkCount; i++) {
                int max = MAX_CHUNK * (i + 1);
                printLog(level, tag, message.substring(MAX_CHUNK * i, max));
            }
            printLog(level, tag, message.substring(MAX_CHUNK * i, message.length()));
        } else {
            printLog(level, tag, message);
        }
    }

    private void printLog(int level, String tag, String message) {
        // Checked for each chunk; config must already be set through setConfig, which LogApiImpl
        // does before every append or log call.
        if (config.isEnabled()) {
            switch (level) {
                case Log.VERBOSE:
                    Log.v(tag, message);
                    break;
                case Log.DEBUG:
                    Log.d(tag, message);
                    break;
                case Log.INFO:
                    Log.i(tag, message);
                    break;
                case Log.WARN:
                    Log.w(tag, message);
                    break;
                case Log.ERROR:
                    Log.e(tag, message);
                    break;
                case Log.ASSERT:
                    Log.wtf(tag, message);
                default:
                    break;
            }
        }
    }

    public String formatMessage(String caller, String message) {
        return LogUtils.joinWithSpace(caller, message);
    }

    public String joinArray(String[] caller) {
        return LogUtils.formatLog(caller);
    }

}
