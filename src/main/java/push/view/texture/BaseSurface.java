/*
 * Adapts the abstract surface hooks to the Preview contract. getSurface, getCameraClass and
 * setDisplayOrientation each forward to one subclass method, and readiness goes to the inherited
 * aspect-ratio refresh.
 */
package push.view.texture;

import android.view.Surface;

/**
 * A {@link Preview} drawn on a surface of its own: subclasses make the surface, name its type,
 * size its buffer and turn it; the preview's members are answered through these.
 */
public abstract class BaseSurface extends Preview {

    /** The class of the surface handed to the camera (for example SurfaceTexture). */
    public abstract Class getSurfaceType();

    public abstract Surface createSurface();

    public abstract void setBufferSize(int w, int h);

    /** Turns the picture by 0/90/180/270 degrees. */
    public abstract void setRotation(int deg);

    @Override
    public Surface getSurface() {
        // Each call goes to createSurface, so the subclass decides whether repeated calls share
        // one surface.
        return createSurface();
    }

    @Override
    public Class getCameraClass() {
        return getSurfaceType();
    }

    @Override
    public void setDisplayOrientation(int displayOrientation) {
        setRotation(displayOrientation);
    }

    /** Tells the controller that the surface is ready or has a new size. */
    public void notifySurfaceReady() {
        // Readiness and a resize are handled alike: both only refresh the aspect ratio.
        refreshAspectRatio();
    }
}
