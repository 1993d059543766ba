/*
 * Measures elapsed wall-clock time from construction and reports it in a chosen unit.
 */
package com.sf.gather.model;

import java.util.concurrent.TimeUnit;

/**
 * 记录一个开始时间, 调用duration时返回耗时多久
 */
public class EventTimer {
    public EventTimer(){
        this(TimeUnit.MILLISECONDS);
    }

    public EventTimer(TimeUnit unit) {
        this.timeUnit = unit;
        startTime = System.currentTimeMillis();
    }

    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 时间单位
     */
    public TimeUnit timeUnit;

    public long  duration(){
        // Elapsed time is taken in milliseconds and convert truncates, so 1500 ms with SECONDS
        // gives 1.
        long l = System.currentTimeMillis() - startTime;
         return timeUnit.convert(l,TimeUnit.MILLISECONDS);
    }
}
