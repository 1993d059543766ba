package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 resource load error; the project's code only receives it.
 */
public interface WebResourceError {
}
