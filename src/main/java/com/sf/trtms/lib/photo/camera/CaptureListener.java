/*
 * Callback contract for a camera screen's host; CameraOverlay raises capture, cancel and
 * flash-mode events through it.
 */
package com.sf.trtms.lib.photo.camera;

import android.view.View;

public interface CaptureListener {
    void onSwitchCamera(View view);
    void onCapture(View view);
    void onPreviewReady();
    /**
     * Receives one of CameraX's ImageCapture FLASH_MODE_* constants, chosen in the overlay's flash
     * popup.
     */
    void onFlashModeChanged(int flashMode);
    void onCancel(View view);
}
