/*
 * Turns formatted log calls into entries for each appender held by the shared LogConfig. Tag-less
 * overloads fill in config.getTag() and delegate to the tag overloads, which all go through
 * logInternal. logInternal returns early unless some appender accepts the call's level, then
 * formats the message. dispatchToAppenders then captures the caller's thread, class, line and
 * method, adds any stack trace, and hands the result to each qualifying appender's append after
 * setConfig. errorStack skips the level check and calls each appender's log directly.
 */
package app.log.api;

import android.util.Log;

import com.sf.trtms.lib.logger.Logger;

import app.log2.LogConfig;
import app.log.appender.LogAppender;
import app.log3.LogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

/**
 * 日志接口实现类
 */
public class LogApiImpl implements LogApi {

    /**
     * Shared with the appenders: each one receives this config through setConfig right before it
     * writes.
     */
    public LogConfig config;

    public LogApiImpl(LogConfig config) {
        this.config = config;
    }

    /**
     * Combines message and throwable: both empty gives "", message only is kept as is, throwable
     * only gives its stack trace, and both give e.g. "boom : " followed by the trace.
     */
    private String buildMessage(String message, Throwable ex) {
        if (LogUtils.isEmpty(message) && LogUtils.isNull(ex)) {
            message = "";
        } else if (!LogUtils.isEmpty(message) && LogUtils.isNull(ex)) {
            // just Log message
        } else if (LogUtils.isEmpty(message) && !LogUtils.isNull(ex)) {
            message = stackTraceToString(ex);
        } else {
            message = String.format("%s : %s", message, stackTraceToString(ex));
        }
        return message;
    }

    /**
     * With no arguments the format is returned untouched, so a plain message containing % is never
     * parsed by String.format.
     */
    public static String formatArgs(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        return String.format(format, args);
    }

    // 调用栈中最后一个 Logger 帧的下一帧即为调用者
    public static StackTraceElement findCallerElement(StackTraceElement[] stackTrace) {
        // Stays 0 when no frame matches, so index 1 is returned; startsWith also matches nested
        // classes of Logger, and the last matching index wins.
        int offset = 0;
        for (int i = 0, size = stackTrace.length; i < size; ++i) {
            StackTraceElement element = stackTrace[i];
            if (element.getClassName() != null) {
                String className = element.getClassName().trim();
                if (className.startsWith(Logger.class.getName())) {
                    offset = i;
                }
            }
        }
        offset = offset + 1;
        return stackTrace[offset];
    }

    /**
     * Returns [thread name, simple class name, line, method] as LogAppender expects; e.g.
     * a.b.Foo$1 becomes Foo, and a negative line number becomes 0.
     */
    private String[] callerInfo() {
        Thread currentThread = Thread.currentThread();
        StackTraceElement[] stackTrace = currentThread.getStackTrace();
        StackTraceElement element = findCallerElement(stackTrace);
        String className = element.getClassName();

        String[] segments = className.split("\\.");
        if (segments.length > 0) {
            className = segments[segments.length - 1];
        }
        if (className.contains("$")) {
            segments = className.split("\\$");
            className = segments[0];
        }
        int line = element.getLineNumber();
        line = line < 0 ? 0 : line;
        String methodName = element.getMethodName();
        return new String[]{currentThread.getName(), className, String.valueOf(line), methodName};
    }

    public static String stackTraceToString(Throwable ex) {
        // Null gives an empty string; the PrintWriter is flushed so the whole trace reaches the
        // StringWriter before it is read.
        if (ex == null) return "";
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    /**
     * Messages that are empty after buildMessage are dropped before any appender sees them;
     * appenders whose level is above the call's level are skipped again here.
     */
    private void dispatchToAppenders(int level, String tag, String message, Throwable ex) {
        String[] caller = callerInfo();
        message = buildMessage(message, ex);
        if (LogUtils.isEmpty(message)) return;
        List<LogAppender> appenders = config.getAppenders();
        for (LogAppender appender : appenders) {
            if (level >= appender.getLevel()) {
                appender.setConfig(config);
                appender.append(level, tag, caller, message);
            }
        }
    }

    /**
     * Synchronized on this instance, so concurrent calls reach the appenders one at a time. The
     * pre-check avoids formatting and stack capture when no appender would accept; e.g. with
     * appender levels WARN and ERROR, an INFO call returns here.
     */
    private synchronized void logInternal(int level, String tag, Throwable ex, String format, Object... args) {
        List<LogAppender> appenders = config.getAppenders();
        boolean needLog = false;
        for (LogAppender appender : appenders) {
            if (level >= appender.getLevel()) {
                needLog = true;
                break;
            }
        }

        if (!needLog) return;

        String message = formatArgs(format, args);
        dispatchToAppenders(level, tag, message, ex);
    }

    @Override
    public void warn(String tag, String message, Object... first) {
        logInternal(Log.WARN, tag, null, message, first);
    }

    @Override
    public void wtf(String tag, String message, Object... first) {
        logInternal(Log.ASSERT, tag, null, message, first);
    }

    @Override
    public void error(String tag, Throwable ex) {
        // The null format with no arguments passes through formatArgs as null, so buildMessage
        // logs only the stack trace.
        logInternal(Log.ERROR, tag, ex, null);
    }

    @Override
    public void info(String tag, String message, Object... first) {
        logInternal(Log.INFO, tag, null, message, first);
    }

    @Override
    public void wtf(String message, Object... first) {
        wtf(config.getTag(), message, first);
    }

    @Override
    public void error(Throwable e) {
        error(config.getTag(), e);
    }

    @Override
    public void info(String message, Object... first) {
        info(config.getTag(), message, first);
    }

    @Override
    public void verbose(String message, Object... first) {
        verbose(config.getTag(), message, first);
    }

    @Override
    public void error(String message, Object... first) {
        error(config.getTag(), message, first);
    }

    @Override
    public void warn(String message, Object... first) {
        warn(config.getTag(), message, first);
    }

    @Override
    public void errorStack(String tag, Throwable throwable) {
        // Unlike dispatchToAppenders, every appender gets the trace through log, whatever its
        // level.
        String[] caller = callerInfo();
        String message = buildMessage(null, throwable);
        if (LogUtils.isEmpty(message)) return;
        List<LogAppender> appenders = config.getAppenders();
        for (LogAppender appender : appenders) {
            appender.setConfig(config);
            appender.log(Log.ERROR, tag, caller, message);
        }
    }

    @Override
    public void debug(String tag, Object obj, Object... first) {
        String body;

        // Wrapping in an Object[] lets deepToString handle primitive arrays too; e.g. new int[]{1,
        // 2} gives "[[1, 2]]", and stripping the outer brackets leaves "[1, 2]".
        if (obj.getClass().isArray()) {
            // 包装后再转换，基本类型数组也能打印
            String wrapped = Arrays.deepToString(new Object[]{obj});
            body = wrapped.substring(1, wrapped.length() - 1);
        } else {
            body = obj.toString();
        }

        // The rendered object becomes the format string, so when first is non-empty any % in it is
        // treated as a format specifier.
        logInternal(Log.DEBUG, tag, null, body, first);
    }

    @Override
    public void error(String tag, String message, Object... first) {
        logInternal(Log.ERROR, tag, null, message, first);
    }

    @Override
    public void verbose(String tag, String message, Object... first) {
        logInternal(Log.VERBOSE, tag, null, message, first);
    }


    @Override
    public void debug(Object obj, Object... first) {
        debug(config.getTag(), obj, first);
    }
}
