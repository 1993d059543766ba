/*
 * Draws a dimmed mask and a movable crop frame over a bitmap laid out fit-center in the view, and
 * converts the frame back to bitmap pixels. resetFrame computes imageBounds and starts the frame
 * at the whole image. It runs on setBitmap and on every size change, so a resize discards the
 * user's frame. A touch picks a corner on DOWN and clamps it on each MOVE. On UP or CANCEL the
 * view reports getCropRect to the callback.
 */
package com.sf.trtms.lib.photo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import photo.support.crop.overlay.config.callback.CropCallback;

/**
 * 裁剪框：盖在居中适配显示的图片上，拖动四个角调整，松手后把裁剪区域（图片像素）告诉回调
 */
public class CropOverlayView extends View {
    /** 角的触摸范围与裁剪框最小边长（px） */
    public static final float TOUCH_RADIUS = 48f;

    public Bitmap bitmap;
    public CropCallback callback;
    public boolean drawCardGrid;
    /** 图片在视图中的显示区域 */
    public final RectF imageBounds = new RectF();
    /** 裁剪框，视图坐标 */
    public final RectF frame = new RectF();
    /** 正在拖动的角，{@link CropPosition}，-1 为无 */
    public int dragging = -1;

    public final Paint maskPaint = new Paint();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
    }

    public void setOverlayConfig(CropCallback callback, boolean drawCardGrid) {
        this.callback = callback;
        this.drawCardGrid = drawCardGrid;
        invalidate();
    }

    /**
     * 新图片的裁剪框为整张图
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    private void resetFrame() {
        // Needs both a bitmap and a laid-out size, so whichever of setBitmap or onSizeChanged
        // comes second does the layout.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Same place as an ImageView's default fit-center.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        imageBounds.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        frame.set(imageBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // 框外变暗
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, linePaint);
        if (drawCardGrid) {
            // 三等分网格
            float dx = frame.width() / 3, dy = frame.height() / 3;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(frame.left + dx * i, frame.top, frame.left + dx * i, frame.bottom, linePaint);
                canvas.drawLine(frame.left, frame.top + dy * i, frame.right, frame.top + dy * i, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = cornerAt(x, y);
                // Returning false when no corner is hit declines the gesture, so the MOVE and UP
                // events of a touch that missed the corners never arrive here.
                return dragging != -1;
            case MotionEvent.ACTION_MOVE:
                moveCorner(x, y);
                invalidate();
                return true;
            // Release and cancel both end the drag and report the frame, so the callback also gets
            // the final frame of an interrupted gesture; nothing is reported during the drag.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                if (callback != null) {
                    callback.onCropChanged(getCropRect());
                }
                return true;
            default:
                return false;
        }
    }

    private int cornerAt(float x, float y) {
        // A touch counts as a corner when it is within TOUCH_RADIUS of both a vertical and a
        // horizontal edge. If the frame is small enough for several corners to match, the checks
        // below decide in the order top-left, top-right, bottom-left, bottom-right.
        boolean left = Math.abs(x - frame.left) < TOUCH_RADIUS, right = Math.abs(x - frame.right) < TOUCH_RADIUS;
        boolean top = Math.abs(y - frame.top) < TOUCH_RADIUS, bottom = Math.abs(y - frame.bottom) < TOUCH_RADIUS;
        if (top && left) return CropPosition.TOP_LEFT;
        if (top && right) return CropPosition.TOP_RIGHT;
        if (bottom && left) return CropPosition.BOTTOM_LEFT;
        if (bottom && right) return CropPosition.BOTTOM_RIGHT;
        return -1;
    }

    /**
     * 角不出图片区域，框不小于 {@link #TOUCH_RADIUS}
     */
    private void moveCorner(float x, float y) {
        // Each axis is clamped on its own. For example, with frame.right = 300 and
        // imageBounds.left = 50, dragging the left edge to x = 280 stops at 252 (300 - 48), and
        // dragging it to x = 20 stops at 50.
        if (dragging == CropPosition.TOP_LEFT || dragging == CropPosition.BOTTOM_LEFT) {
            frame.left = Math.max(imageBounds.left, Math.min(x, frame.right - TOUCH_RADIUS));
        } else {
            frame.right = Math.min(imageBounds.right, Math.max(x, frame.left + TOUCH_RADIUS));
        }
        if (dragging == CropPosition.TOP_LEFT || dragging == CropPosition.TOP_RIGHT) {
            frame.top = Math.max(imageBounds.top, Math.min(y, frame.bottom - TOUCH_RADIUS));
        } else {
            frame.bottom = Math.min(imageBounds.bottom, Math.max(y, frame.top + TOUCH_RADIUS));
        }
    }

    /**
     * 裁剪框换算到图片像素
     */
    public Rect getCropRect() {
        // One scale serves both axes because fit-center keeps the aspect ratio. For example, a
        // 1000 px wide bitmap shown 500 px wide gives scale 2, so a frame edge 60 px right of
        // imageBounds.left maps to pixel column 120.
        float scale = bitmap.getWidth() / imageBounds.width();
        return new Rect(Math.round((frame.left - imageBounds.left) * scale),
                Math.round((frame.top - imageBounds.top) * scale),
                Math.round((frame.right - imageBounds.left) * scale),
                Math.round((frame.bottom - imageBounds.top) * scale));
    }
}
