/*
 * Capture here reads no camera: a bound camera gives a plain grey 90-quality JPEG of the target
 * size, and no camera gives ERROR_INVALID_CAMERA, both through the executor.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.util.Size;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's still-capture use case (a device). Once bound to a camera, a capture
 * hands back a JPEG image file of the target resolution, plain grey, as the stand-in camera sees
 * nothing; unbound, it fails with {@link #ERROR_INVALID_CAMERA}.
 */
public final class ImageCapture extends UseCase {

    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    public static final int ERROR_INVALID_CAMERA = 4;

    /**
     * With no target resolution a capture comes out 1080 × 1440, where CameraX picks a size the
     * camera supports.
     */
    private static final Size DEFAULT_RESOLUTION = new Size(1080, 1440);

    final int targetRotation;
    final Size targetResolution;
    private int flashMode;

    ImageCapture(int targetRotation, int flashMode, Size targetResolution) {
        this.targetRotation = targetRotation;
        this.flashMode = flashMode;
        this.targetResolution = targetResolution != null ? targetResolution : DEFAULT_RESOLUTION;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    /** Runs the callback on the executor with the image, or with the error. */
    public void takePicture(Executor executor, final OnImageCapturedCallback callback) {
        if (getBoundCamera() == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA,
                    "Not bound to a valid Camera", null)));
            return;
        }
        final int width = targetResolution.getWidth();
        final int height = targetResolution.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        bitmap.recycle();
        final ByteBuffer buffer = ByteBuffer.wrap(jpeg.toByteArray());
        final ImageProxy image = new ImageProxy() {
            @Override
            public int getFormat() {
                return ImageFormat.JPEG;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public PlaneProxy[] getPlanes() {
                return new PlaneProxy[]{() -> buffer};
            }

            // The rotation is always 0 whatever targetRotation is, where CameraX reports the
            // rotation the image needs.
            @Override
            public ImageInfo getImageInfo() {
                // The stand-in's image is taken upright.
                return () -> 0;
            }

            // Closing releases nothing here, where CameraX frees the image's buffer.
            @Override
            public void close() {
            }
        };
        executor.execute(() -> callback.onCaptureSuccess(image));
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        private int targetRotation;
        private int flashMode = FLASH_MODE_OFF;
        private Size targetResolution;

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(targetRotation, flashMode, targetResolution);
        }
    }
}
