/*
 * Static helpers that take a CaptureListener, in a final class with no state.
 */
package com.sf.trtms.lib.photo.camera;

import android.view.View;

public final class CaptureCallbacks {

    public static void notifyClick(CaptureListener callback, View view) {
    }

    public static void notifyCapture(CaptureListener callback) {
    }
}
