package androidx.camera.core;

/**
 * Stand-in for CameraX's metadata of a captured image: how far the image must be turned to stand
 * upright.
 */
public interface ImageInfo {
    int getRotationDegrees();
}
