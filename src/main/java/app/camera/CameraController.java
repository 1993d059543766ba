/*
 * Wraps CameraX for one activity. startCamera fetches the process camera provider asynchronously,
 * builds a 4:3 preview and an image capture sized to the current display rotation, and binds both
 * to the activity's lifecycle on the main thread. The imageCapture field is assigned only inside
 * that callback, so setFlashMode and takePicture need startCamera's listener to have run first.
 * switchCamera flips lensFacing and runs startCamera again, which rebuilds both use cases and
 * resets the flash to auto.
 */
package app.camera;

import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import app.photo.PhotoConstants;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class CameraController {
    /**
     * Serves as the lifecycle owner for binding and as the context for the provider, toasts and
     * main executor.
     */
    public final FragmentActivity activity;
    public final PreviewView previewView;
    public int lensFacing = CameraSelector.LENS_FACING_BACK;//初始化摄像头方向向后
    /** 仅用于拍照 */
    public ImageCapture imageCapture;

    /** 初始闪光灯模式 */
    public static final int FLASH_MODE_AUTO = ImageCapture.FLASH_MODE_AUTO;

    /** 最小边 */
    public static final int SHORT_SIDE = 1080;
    /** 长边 */
    public static final int LONG_SIDE = 1440;


    public CameraController(FragmentActivity activity, PreviewView previewView) {
        this.activity = activity;
        this.previewView = previewView;
    }

    /**
     * Picks the target resolution from the preview's display rotation. ROTATION_0 or ROTATION_180
     * gives 1080 wide by 1440 high, and any other rotation gives 1440 by 1080. The view must be
     * attached to a display when this runs.
     */
    private ImageCapture createImageCapture() {
        int rotation = previewView.getDisplay().getRotation();
        Size size = null;
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            //手机默认是竖屏
            size = new Size(SHORT_SIDE, LONG_SIDE);
        } else {
            size = new Size(LONG_SIDE, SHORT_SIDE);
        }

        Log.d(PhotoConstants.TAG, String.format("initImageCapture, 分辨率: %s X %s, 方向 %d", size.getWidth(), size.getHeight(), rotation));
        return new ImageCapture.Builder()
                .setTargetRotation(rotation)
                .setFlashMode(FLASH_MODE_AUTO)
                .setTargetResolution(size)
                .build();
    }

    /**
     * Sets an aspect ratio instead of a fixed size, so CameraX chooses a 4:3 resolution. The
     * rotation comes from the same display the capture uses.
     */
    private Preview createPreview() {
        int rotation = previewView.getDisplay().getRotation();
        //宽高比 4:3
        return new Preview.Builder()
                .setTargetRotation(rotation)
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .build();
    }

    public void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(activity);
        // Runs on the main executor once the provider future completes. Everything below,
        // including the assignment of imageCapture, happens only then.
        cameraProviderFuture.addListener(() -> {
            Preview preview = createPreview();
            imageCapture = createImageCapture();

            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(lensFacing)
                    .build();

            try {
                // Must unbind the use-cases before rebinding them.
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                // switchCamera reaches this point again with the same activity, so clearing the
                // bindings here keeps the previous lens's use cases from staying bound.
                cameraProvider.unbindAll();
                // Using use cases to build and supply them into a CameraX lifecycle.
                cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageCapture);
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
            } catch (Exception e) {
                // A failure in either the future or the bind is shown as a toast and logged, not
                // thrown. imageCapture then still holds the newly built instance.
                Toast.makeText(activity, "init fail: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e(PhotoConstants.TAG,  "camera init failed: ",  e);
            }

        }, ContextCompat.getMainExecutor(activity));
    }

    public void setFlashMode(int mode) {
        // The new mode applies only until the next startCamera, which rebuilds the capture with
        // flash on auto.
        imageCapture.setFlashMode(mode);
    }

    /**
     * Any value other than LENS_FACING_BACK switches to back, so the toggle always settles on one
     * of the two facings.
     */
    public void switchCamera() {
        if (lensFacing == CameraSelector.LENS_FACING_BACK) {
            setLensFacing(CameraSelector.LENS_FACING_FRONT);
        } else {
            setLensFacing(CameraSelector.LENS_FACING_BACK);
        }
    }

    private void setLensFacing(int lensFacing) {
        this.lensFacing = lensFacing;
        // Re-bind use cases to update selected camera
        startCamera();
    }

    /**
     * Delegates to the current imageCapture, and the callback runs on the given executor.
     */
    public void takePicture(@NonNull Executor executor, @NonNull ImageCapture.OnImageCapturedCallback callback){
        imageCapture.takePicture(executor, callback);
    }
}
