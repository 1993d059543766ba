package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 SSL error handler: the page load goes on after proceed and stops after
 * cancel.
 */
public interface SslErrorHandler {
    void proceed();

    void cancel();
}
