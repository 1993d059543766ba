package photo.support.crop.overlay.config.callback;

import android.graphics.Rect;

/**
 * Hears where the crop frame of a crop overlay was moved to.
 */
public interface CropCallback {

    /**
     * @param cropRect the frame in the bitmap's pixels
     */
    void onCropChanged(Rect cropRect);
}
