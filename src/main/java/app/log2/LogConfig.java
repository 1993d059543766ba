/*
 * Holds the tag, enable switch and appender list that LogApiImpl and its appenders read on every
 * call; the setters return this for chaining.
 */
package app.log2;

import app.log.appender.LogAppender;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志配置
 */
public class LogConfig {

    /**
     * Null until setTag is called, and tag-less LogApiImpl calls pass it on as is.
     */
    public String tag;
    public boolean enabled;
    /**
     * Returned directly by getAppenders, so appenders added later take part in subsequent log
     * calls.
     */
    public List<LogAppender> appenders = new ArrayList<>();


    public LogConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public LogConfig addAppender(LogAppender appender) {
        appenders.add(appender);
        return this;
    }

    public String getTag() {
        return tag;
    }

    public List<LogAppender> getAppenders() {
        return appenders;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LogConfig setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
