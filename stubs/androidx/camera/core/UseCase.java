package androidx.camera.core;

/**
 * Stand-in for CameraX's use case: something bound to a camera through
 * androidx.camera.lifecycle.ProcessCameraProvider.
 */
public abstract class UseCase {

    private CameraSelector boundCamera;

    /** Called by the camera provider; null unbinds. */
    public void bindTo(CameraSelector camera) {
        boundCamera = camera;
    }

    protected CameraSelector getBoundCamera() {
        return boundCamera;
    }
}
