/*
 * Frame layout made of an image view and a crop overlay, both taken from an inflated layout.
 * setImageBitmap gives the same bitmap to both children, so the overlay works against the image
 * being shown. setOverlayConfig passes the callback and grid flag through to the overlay. Every
 * constructor ends in the two-argument one, which assigns the child views the setters rely on.
 */
package com.sf.trtms.lib.photo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sf.trtms.lib.photo.R;

import photo.support.crop.overlay.config.callback.CropCallback;

/**
 * 图片裁剪
 */
public class CropImageView extends FrameLayout {
    public ImageView imageView;
    public CropOverlayView overlayView;

    /**
     * This constructor delegates to the two-argument one, so the layout is inflated and
     * imageView and overlayView are set here as well.
     */
    public CropImageView(@NonNull Context context) {
        this(context, null);
    }

    public void setOverlayConfig(CropCallback callback, boolean drawCardGrid) {
        // A null callback leaves the overlay's current configuration unchanged rather than
        // clearing it.
        if (callback == null) {
            return;
        }
        overlayView.setOverlayConfig(callback, drawCardGrid);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public CropImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's children are added under this frame and the frame
        // itself is returned, so the lookups below search those children.
        View coverView = LayoutInflater.from(context).inflate(R.layout.photo_view_crop_image, this, true);
        imageView = coverView.findViewById(R.id.img_crop);
        overlayView = coverView.findViewById(R.id.overlay_crop);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        // The overlay receives the same bitmap instance shown in the image view.
        overlayView.setBitmap(bitmap);
    }
}
