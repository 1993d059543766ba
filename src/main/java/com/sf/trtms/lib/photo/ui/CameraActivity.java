/*
 * Runs one capture flow. onCreate reads the PhotoConfig, picks the ID-card or normal layout with
 * its control widget, and starts CameraX once the preview is attached. onCapture shows the confirm
 * fragment, then takes a picture whose result is handled on a single worker thread. savePhoto
 * compresses the picture, writes it to config.photoPath and hands the path to the
 * CameraXViewModel; any failure goes out as a local broadcast. The album button starts
 * PhotoPickerActivity, and its successful result is passed straight back as this activity's
 * result.
 */
package com.sf.trtms.lib.photo.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sf.trtms.lib.photo.R;
import com.sf.trtms.lib.photo.camera.CameraOverlay;
import com.sf.trtms.lib.photo.camera.CameraToolbar;
import com.sf.trtms.lib.photo.camera.CaptureListener;
import com.sf.trtms.lib.photo.camera.ImageCompressor;
import com.sf.trtms.lib.photo.camera.ImageUtil;
import com.sf.trtms.lib.photo.camerax.fragment.PhotoConfirmFragment;
import com.sf.trtms.lib.photo.camerax.vm.CameraXViewModel;
import com.sf.trtms.lib.photo.config.IDPhotoConfig;
import com.sf.trtms.lib.photo.config.PhotoConfig;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.camera.CameraController;
import app.photo.PhotoConstants;

/**
 * 拍照页：CameraX 预览，拍照后压缩保存到配置的路径并进入确认页（{@link PhotoConfirmFragment}），
 * 确认后以 "photo_path" 返回 RESULT_OK；身份证配置（{@link IDPhotoConfig}）显示遮罩，否则显示工具栏
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CameraActivity extends FragmentActivity implements CaptureListener {
    /**
     * Request code for the album picker; onActivityResult acts only on this code.
     */
    public static final int REQUEST_ALBUM = 1;
    /** 拍照失败的本地广播，确认页收到后提示并退回拍照 */
    public static final String ACTION_CAPTURE_ERROR = "broadcast_action_capture_error";
    public static final String EXTRA_ERROR_MESSAGE = "error_message";

    public PhotoConfig config;
    public CameraController cameraController;
    public CameraXViewModel viewModel;
    /** 保存照片在工作线程进行 */
    public final ExecutorService captureExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = readConfig(getIntent());
        boolean idPhoto = config instanceof IDPhotoConfig;
        // The config's runtime type chooses the layout. Both layouts must contain rl_camera_root
        // and preview_view, since these ids are looked up for either one.
        setContentView(idPhoto ? R.layout.photo_activity_id_camera : R.layout.photo_activity_camera);
        ViewGroup root = findViewById(R.id.rl_camera_root);
        if (idPhoto) {
            // Neither widget is kept in a field; each gets the root, the config and this activity
            // as its CaptureListener.
            new CameraOverlay(root, (IDPhotoConfig) config, this);
        } else {
            new CameraToolbar(root, config, this);
        }
        viewModel = CameraXViewModel.obtain(this);
        PreviewView previewView = findViewById(R.id.preview_view);
        cameraController = new CameraController(this, previewView);
        // The controller reads the preview's display, which exists once the view is attached;
        // a posted action runs after attachment.
        previewView.post(cameraController::startCamera);
    }

    /**
     * PhotoPicker passes a whole config; the web file input passes only the path and the album
     * switch.
     */
    private PhotoConfig readConfig(Intent intent) {
        PhotoConfig photoConfig = (PhotoConfig) intent.getSerializableExtra(PhotoConstants.KEY_PHOTO_CONFIG);
        if (photoConfig == null) {
            // Without a whole config, the album switch defaults to false, and a missing or empty
            // path leaves photoPath as the PhotoConfig constructor set it.
            photoConfig = new PhotoConfig(intent.getBooleanExtra(PhotoConstants.KEY_CAN_USE_ALBUM, false));
            String path = intent.getStringExtra(PhotoConstants.KEY_PHOTO_PATH);
            if (!TextUtils.isEmpty(path)) {
                photoConfig.photoPath = path;
            }
        }
        return photoConfig;
    }

    @Override
    public void onCapture(View view) {
        // The confirm page shows a spinner until the new path arrives.
        viewModel.getPhotoPath().setValue(null);
        // addToBackStack lets back from the confirm page return to the camera instead of closing
        // the activity.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_photo_confirm, new PhotoConfirmFragment())
                .addToBackStack(null)
                .commit();
        // Run now, so the page listens for a capture error before the capture can report one.
        getSupportFragmentManager().executePendingTransactions();
        // Both callbacks run on captureExecutor, off the main thread, so savePhoto does its
        // compression and file writing there.
        cameraController.takePicture(captureExecutor, new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(ImageProxy image) {
                savePhoto(image);
            }

            @Override
            public void onError(ImageCaptureException exception) {
                notifyCaptureError(exception.getMessage());
            }
        });
    }

    /**
     * 在工作线程：按图片旋转角度转正、压缩到配置的大小以内，写入配置的路径
     */
    private void savePhoto(ImageProxy image) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        // The bytes are copied out first so the ImageProxy can be closed right after reading the
        // rotation, before the slower compression.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        int rotation = image.getImageInfo().getRotationDegrees();
        image.close();
        byte[] jpeg = ImageCompressor.compressBytesToSize(bytes, config.fileMaxLength, rotation);
        File file = new File(config.photoPath);
        file.getParentFile().mkdirs();
        // Success hands the path to the ViewModel; a failed write goes out through the same
        // broadcast as a camera error.
        if (ImageUtil.writeBytesToFile(jpeg, file)) {
            viewModel.setPhotoPath(config.photoPath);
        } else {
            notifyCaptureError(getString(R.string.photo_save_failed));
        }
    }

    /**
     * Both callers run on captureExecutor, and LocalBroadcastManager accepts sends from any
     * thread.
     */
    private void notifyCaptureError(String message) {
        Intent intent = new Intent(ACTION_CAPTURE_ERROR);
        intent.putExtra(EXTRA_ERROR_MESSAGE, message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onSwitchCamera(View view) {
        cameraController.switchCamera();
    }

    /**
     * 相册按钮
     */
    @Override
    public void onPreviewReady() {
        // PhotoPickerActivity returns its pick under photo_path, which onActivityResult passes on
        // unchanged.
        startActivityForResult(new Intent(this, PhotoPickerActivity.class), REQUEST_ALBUM);
    }

    @Override
    public void onFlashModeChanged(int flashMode) {
        cameraController.setFlashMode(flashMode);
    }

    @Override
    public void onCancel(View view) {
        // Cancel sets RESULT_CANCELED with no data.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album's pick goes back as it came, under "photo_path".
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets an already queued save finish but accepts no new tasks.
        captureExecutor.shutdown();
    }
}
