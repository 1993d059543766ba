package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 resource request of a failed load.
 */
public interface WebResourceRequest {
    /** @return true when the request was for the page itself, not one of its resources */
    boolean isForMainFrame();
}
