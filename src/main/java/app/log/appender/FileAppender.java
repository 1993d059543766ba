/*
 * Writes log entries as text lines into files under a configured directory. append queues the
 * write on a single-thread executor, so entries are written off the caller's thread in submission
 * order. log writes immediately on the calling thread. Both go through writeToFile with a
 * different flag for LogFileNames.logFileName, and each write opens, writes and closes the file,
 * so no stream is held between entries.
 */
package app.log.appender;

import android.util.Log;

import com.sf.trtms.lib.logger.Logger;

import app.log2.LogConfig;
import app.log3.LogFileNames;
import app.log3.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 文件日志写入
 */
public class FileAppender implements LogAppender {

    public LogConfig config;
    /**
     * One worker thread, so queued writes never overlap each other, though a direct log call can
     * run alongside them.
     */
    public Executor executor = Executors.newSingleThreadExecutor();
    public String logDir;
    public int level;
    public boolean appendMode;

    private FileAppender(Builder builder) {
        logDir = builder.dir;
        level = builder.level;
        appendMode = builder.appendMode;
    }

    public static class Builder {
        private String dir;
        /**
         * Defaults: appending on, and VERBOSE, the lowest Android level, so every level passes;
         * dir has no default and stays null unless set.
         */
        private boolean appendMode = true;
        private int level = Log.VERBOSE;

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Builder setAppendMode(boolean appendMode) {
            this.appendMode = appendMode;
            return this;
        }

        public FileAppender build() {
            return new FileAppender(this);
        }

    }

    /**
     * Produces two lines per entry: timestamp, level letter/tag and caller info, then the message.
     */
    public static final String LINE_FORMAT = "%s %s/%s %s" + LogUtils.lineSeparator + "%s" + LogUtils.lineSeparator;

    private String formatLine(int level, String tag, String[] caller, String message) {
        // A new formatter per call, so the executor thread and direct log calls share no formatter
        // state.
        String preffix = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
        String de = LogUtils.formatLog(caller);
        String l;
        switch (level) {
            case Log.VERBOSE:
                l = "V";
                break;
            case Log.DEBUG:
                l = "D";
                break;
            case Log.INFO:
                l = "I";
                break;
            case Log.WARN:
                l = "W";
                break;
            case Log.ERROR:
                l = "E";
                break;
            case Log.ASSERT:
                l = "A";
                break;
            default:
                l = "UNKOWN";
                break;
        }
        return String.format(LINE_FORMAT, preffix, l, tag, de, message);
    }

    /**
     * True when the directory exists or mkdirs created it; false makes writeToFile skip the write
     * without any report.
     */
    private boolean ensureDirectory(String dir) {
        File d = new File(dir);
        if (!d.exists()) {
            return d.mkdirs();
        }
        return true;
    }

    private void writeToFile(boolean forceWrite, int level, String tag, String[] caller, String message) {

        FileOutputStream fos = null;
        try {
            String name = LogFileNames.logFileName(forceWrite);
            // Plain concatenation, so logDir needs its own trailing separator.
            String logPath = logDir + name;
            if (ensureDirectory(logDir)) {
                File file = new File(logPath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                file.setLastModified(System.currentTimeMillis());
                // appendMode false truncates the file on each open, leaving only the latest entry.
                fos = new FileOutputStream(file, appendMode);
                fos.write(formatLine(level, tag, caller, message).getBytes("UTF-8"));
                fos.flush();
            }
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            // Null when the file was never opened, e.g. when the directory could not be created.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger.e(e);
                }
            }
        }
    }

    @Override
    public void append(final int level, final String tag, final String[] caller, final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                writeToFile(false, level, tag, caller, message);
            }
        });
    }

    @Override
    public void setConfig(LogConfig config) {
        this.config = config;
    }

    @Override
    public void log(int level, String tag, String[] caller, String message) {
        writeToFile(true, level, tag, caller, message);
    }

    @Override
    public int getLevel() {
        return level;
    }
}
