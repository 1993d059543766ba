package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 SSL error; the project's code only receives it.
 */
public interface SslError {
}
