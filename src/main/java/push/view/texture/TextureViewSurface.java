/*
 * Supplies a preview surface from a TextureView inflated into the given container. It reports the
 * texture size to the base class and signals readiness whenever the texture appears or changes
 * size. Rotation is applied as a view transform, not to the buffer contents.
 */
package push.view.texture;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.sf.trtms.lib.photo.R;

/**
 * Preview surface backed by a {@link TextureView}.
 */
public class TextureViewSurface extends BaseSurface {

	/** Rotation of the preview in degrees (0/90/180/270) */
	public int rotation;

	/** UI Widget,包含一个{@link SurfaceTexture} */
	public final TextureView tv;

	public TextureViewSurface(Context ctx, ViewGroup container) {
		// Inflation attaches the layout to container, so the lookup searches inside it.
		tv = View.inflate(ctx, R.layout.photo_texture_view, container).findViewById(R.id.texture_view);
		tv.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

			@Override
			public void onSurfaceTextureAvailable(SurfaceTexture t, int w, int h) {
				setSize(w, h);
				updateTransform();
				notifySurfaceReady();
			}

			@Override
			public void onSurfaceTextureSizeChanged(SurfaceTexture t, int w, int h) {
				setSize(w, h);
				updateTransform();
				notifySurfaceReady();
			}

			@Override
			public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
				// Returning true lets the TextureView release the SurfaceTexture; the size is
				// cleared to 0 by 0.
				setSize(0,0);
				return true;
			}

			@Override
			public void onSurfaceTextureUpdated(SurfaceTexture t) {
			}
		});
	}

	@Override
	public Class getSurfaceType() {
		return SurfaceTexture.class;
	}

	@Override
	public Surface createSurface() {
		// Needs isAvailable() to be true, since getSurfaceTexture() is null before the texture
		// exists.
		SurfaceTexture st = tv.getSurfaceTexture();
		return new Surface(st);
	}

	@Override
	public View getView() {
		return tv;
	}

	@Override
	public boolean isAvailable() {
		return tv.getSurfaceTexture() != null;
	}

	/** 
	 * Sets the default buffer size (width:height) of the {@link SurfaceTexture}.
	 */
	@Override
	@TargetApi(15)
	public void setBufferSize(int w, int h) {
		// Same precondition as createSurface; setDefaultBufferSize is available from API 15.
		SurfaceTexture st = tv.getSurfaceTexture();
		st.setDefaultBufferSize(w, h);
	}

	/**
	 * @param deg
	 *            you need pass 90/180/270 which you want to rotate.
	 * */
	@Override
	public void setRotation(int deg) {
		this.rotation = deg;
		updateTransform();
	}

	/** Applies the current rotation to the transform of the TextureView */
	public void updateTransform() {
		Matrix matrix = new Matrix();
		// Both 90 and 270 leave a remainder of 90 here. The map for 90 sends the top-left corner
		// to the bottom-left and the top-right to the top-left, a quarter turn counterclockwise
		// stretched to the view's own width and height. The other map turns the image clockwise.
		if (rotation % 180 == 90) {
			int mw = getWidth(), mh = getHeight();
			matrix.setPolyToPoly(new float[] { 0, 0, mw, 0, 0, mh, mw, mh }, 0,
					rotation == 90 ? new float[] { 0, mh, 0, 0, mw, mh, mw, 0 } : new float[] { mw, 0, mw, mh, 0, 0, 0, mh }, 0, 4);
		} else if (rotation == 180) {
			// The pivot uses integer halves of the width and height. Any other rotation, including
			// 0, keeps the identity matrix and clears an earlier transform.
			matrix.postRotate(180, getWidth() / 2, getHeight() / 2);
		}
		tv.setTransform(matrix);
	}

	@Override
	public SurfaceTexture getSurfaceTexture() {
		return tv.getSurfaceTexture();
	}
}
