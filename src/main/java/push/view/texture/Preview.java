/*
 * Base class for camera preview surfaces: subclasses supply the view, surface and camera class,
 * while the base stores the size and the ReadyListener it notifies.
 */
package push.view.texture;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

public abstract class Preview {
    public ReadyListener controller;
    public int width;
    public int height;

    public void setController(ReadyListener ctrl) {
        controller = ctrl;
    }


    public interface ReadyListener {
        void onReady();
    }

    public abstract View getView();

    /**
     * @return {@link android.view.Surface} or {@link android.graphics.SurfaceTexture}; {@code null} by default.
     */
    public Object getSurfaceTexture() {
        // Subclasses override these two getters; the base returns null for both.
        return null;
    }

    /**
     * @return {@link android.view.SurfaceHolder} if available, otherwise {@code null}.
     */
    public SurfaceHolder getSurfaceHolder() {
        return null;
    }

    public abstract boolean isAvailable();

    public abstract Surface getSurface();

    public abstract Class getCameraClass();

    public void onSurfaceSizeChanged(int width, int height) {

    }

    public void setSize(int width, int height) {
        // Only stores the values; getWidth and getHeight return them and nothing else is notified.
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void refreshAspectRatio() {
        // setController must be called first, since controller is used here without a null check.
        controller.onReady();
    }

    public abstract void setDisplayOrientation(int displayOrientation);



}
