package com.taobao.weex.bridge;

/**
 * Stand-in for the Weex script callback: the caller passes one in, and the module hands its
 * result back through {@link #invoke}.
 */
public interface JSCallback {
    void invoke(Object data);
}
