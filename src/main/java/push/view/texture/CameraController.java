package push.view.texture;

import android.view.View;

import com.sf.trtms.lib.photo.widget.AspectRatio;

import java.util.Set;

/**
 * Base for camera implementations. It holds the preview wrapper and the callback for open, close
 * and picture events; subclasses supply all device control.
 */
public abstract class CameraController {
    public final Preview preview;
    public final CameraCallback callback;

    /**
     * Both are stored as given, without null checks; getPreviewView needs a non-null preview.
     */
    public CameraController(CameraCallback callback, Preview preview) {
        this.callback = callback;
        this.preview = preview;
    }


    /**
     * Set whether to enable auto-focusing.
     *
     * @param autoFocus {@code true} to enable auto-focusing.
     */
    public abstract void setAutoFocus(boolean autoFocus);

    /**
     * Set the flash mode.
     *
     * @param flash The desired flash mode.
     */
    public abstract void setFlash(int flash);

    /**
     * Return the supported aspect ratios.
     *
     * @return All the aspect ratios supported by the camera.
     */
    public abstract Set<AspectRatio> getSupportedAspectRatios();

    /**
     * Set the desired aspect ratio.
     *
     * @param ratio The desired aspect ratio.
     * @return {@code true} if aspect ratio was changed.
     */
    public abstract boolean setAspectRatio(AspectRatio ratio);

    /**
     * @return The current aspect ratio, or {@code null} if it's not ready.
     */
    public abstract AspectRatio getAspectRatio();

    public abstract void setDisplayOrientation(int displayOrientation);

    public abstract int getDisplayOrientation();

    /**
     * @return {@code true} if the camera is opened.
     */
    public abstract boolean isCameraOpened();

    /**
     * @return {@code true} if the preview has started.
     */
    public abstract boolean isPreviewActive();

    /**
     * Opens the camera device.
     */
    public abstract void startCamera();

    /**
     * Closes the camera device, if it is open.
     */
    public abstract void stopCamera();

    /**
     * Sets the camera to use.
     *
     * @param facing The camera facing.
     */
    public abstract void setFacing(int facing);

    /**
     * @return The camera facing currently in use.
     */
    public abstract int getFacing();

    public abstract boolean isTakingPicture();

    /**
     * Delegates to the preview, so this returns whatever view that preview wraps.
     */
    public View getPreviewView() {
        return preview.getView();
    }

    public interface CameraCallback {

        void onCameraOpened();

        void onCameraClosed();

        void onPictureTaken(byte[] data);

    }
}
