package androidx.camera.core;

/**
 * Stand-in for CameraX's capture failure; the error is one of ImageCapture's ERROR_ codes.
 */
public class ImageCaptureException extends Exception {

    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
