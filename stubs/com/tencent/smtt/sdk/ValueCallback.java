package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 value callback; it is Android's own, so it can be handed to code that takes
 * android.webkit.ValueCallback.
 */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
