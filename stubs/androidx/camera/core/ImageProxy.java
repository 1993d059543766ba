package androidx.camera.core;

import java.nio.ByteBuffer;

/**
 * Stand-in for CameraX's captured image: a JPEG image whose file bytes are in the single plane's
 * buffer.
 */
public interface ImageProxy extends AutoCloseable {

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }

    /** android.graphics.ImageFormat.JPEG */
    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    @Override
    void close();
}
