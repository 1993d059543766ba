/*
 * Two priority levels; each task starts at NORMAL_PRIORITY.
 */
package com.sf.trtms.lib.base.service;

public enum BackgroundTaskPriority {
    NORMAL_PRIORITY,
    HIGH_PRIORITY,

}
