/*
 * Binds the camera screen's capture, switch-camera, flash, cancel and album controls found under a
 * root view and forwards their taps to a CaptureListener. The constructor runs three steps in
 * order: look up the views, apply the PhotoConfig, then attach click handlers, so the views must
 * exist before either later step runs. The flash-mode popup is built on the first flash tap and
 * reused after that.
 */
package com.sf.trtms.lib.photo.camera;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.sf.trtms.lib.photo.R;
import com.sf.trtms.lib.photo.config.PhotoConfig;
import com.sf.trtms.lib.photo.util.MediaStoreHelper;

/**
 * 相机工具栏，包含拍照按钮、切换按钮、闪光灯、取消、相册等
 */
public class CameraToolbar {
    public View captureButton;
    public View switchCameraButton;
    public ImageButton flashButton;
    public PopupWindow flashPopup;
    public View cancelButton;
    public View albumButton;
    public ImageView thumbnailView;
    public CaptureListener listener;

    /**
     * @param root   根视图
     * @param config 相机配置实例，用于判断是否存在相册按钮
     */
    public CameraToolbar(ViewGroup root,
                         PhotoConfig config,
                         CaptureListener listener) {
        // Stored first because bindClicks reads it; a null listener leaves every button without a
        // click handler.
        this.listener = listener;
        bindViews(root);
        applyConfig(config);
        bindClicks();
    }

    /**
     * 在根视图中查找子控件
     *
     * @param root
     */
    private void bindViews(ViewGroup root) {
        // Every id must be present in root's layout, since applyConfig and bindClicks call methods
        // on these views without null checks.
        captureButton = root.findViewById(R.id.ib_camera_capture);
        switchCameraButton = root.findViewById(R.id.ib_switch_camera);
        flashButton = root.findViewById(R.id.ib_select_flash);
        cancelButton = root.findViewById(R.id.btn_cancel);
        albumButton = root.findViewById(R.id.ll_album);
        thumbnailView = root.findViewById(R.id.iv_thumbnail);
    }

    /**
     * 创建闪光灯弹窗
     */
    private void createFlashPopup() {
        // The popup layout's root view must be a RadioGroup, or this cast throws.
        RadioGroup group = (RadioGroup) View.inflate(flashButton.getContext(),
                R.layout.photo_pop_camerax_flash, null);
        PopupWindow pop = new PopupWindow(group, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable());
        // 弹窗可获取焦点
        pop.setFocusable(true);
        // 点击弹窗外区域自动关闭
        pop.setOutsideTouchable(true);

        flashPopup = pop;

        // Maps the checked button to the mode number passed on: auto gives 0, off gives 2, and any
        // other id gives 1 with the flash-on icon; the popup then closes, so one tap picks one
        // mode.
        group.setOnCheckedChangeListener((group1, checkedId) -> {
            // 更新选择
            if (checkedId == R.id.rb_flash_auto) {
                listener.onFlashModeChanged(0);
                flashButton.setImageResource(R.drawable.photo_ic_flash_auto);
            } else if (checkedId == R.id.rb_flash_off) {
                listener.onFlashModeChanged(2);
                flashButton.setImageResource(R.drawable.photo_ic_flash_off);
            } else {
                listener.onFlashModeChanged(1);
                flashButton.setImageResource(R.drawable.photo_ic_flash_on);
            }
            flashPopup.dismiss();
        });
    }

    /**
     * 注册点击事件监听器
     */
    private void bindClicks() {
        if (null != listener) {
            captureButton.setOnClickListener(v -> listener.onCapture(v));
            //切换摄像头
            switchCameraButton.setOnClickListener(this::toggleFlash);
            flashButton.setOnClickListener(v -> {
                showFlashPopup();
            });
            //关闭按钮
            cancelButton.setOnClickListener(v -> listener.onCancel(v));
            albumButton.setOnClickListener(v -> {
                // Tapping the album area calls the listener's onPreviewReady, which takes no view
                // argument.
                listener.onPreviewReady();
            });
        }
    }

    /**
     * 应用PhotoConfig参数
     */
    private void applyConfig(PhotoConfig config) {
        //默认闪光灯为自动识别
        flashButton.setImageResource(R.drawable.photo_ic_flash_auto);
        // Exactly one of cancel and album is shown; only the album case queries the media store
        // for a thumbnail.
        if (config.withAlum) {
            // 显示相册按钮的相机
            cancelButton.setVisibility(View.GONE);
            albumButton.setVisibility(View.VISIBLE);
            loadThumbnail();
        } else {
            // 无相册按钮的相机
            cancelButton.setVisibility(View.VISIBLE);
            albumButton.setVisibility(View.GONE);
        }
    }

    /**
     * 加载缩略图
     */
    private void loadThumbnail() {
        // The thumbnail view's context must be a FragmentActivity, since it is cast here for the
        // media store query.
        MediaStoreHelper.queryPhotoBatches((FragmentActivity) thumbnailView.getContext(), new Bundle(), batches -> {
            // With no batches the thumbnail view keeps whatever it showed before.
            if (batches == null || batches.isEmpty()) {
                return;
            }

            // Loads the first batch's title as the image source, with a placeholder shown until
            // Glide finishes.
            Glide.with(thumbnailView)
                    .load(batches.get(0).getTitle())
                    .placeholder(R.drawable.photo_default_image)
                    .into(thumbnailView);
        });
    }

    /**
     * 切换闪光灯按钮的显示，并通知切换摄像头
     *
     * @param v
     */
    private void toggleFlash(View v) {
        // Flips visibility on each switch, so starting from visible the flash button is hidden
        // after the first switch and shown again after the second.
        flashButton.setVisibility(flashButton.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        listener.onSwitchCamera(v);
    }

    /**
     * 显示闪光灯弹窗
     */
    private void showFlashPopup() {
        // Built only once, then the same popup is shown again below the flash button on later
        // taps.
        if (flashPopup == null) {
            createFlashPopup();
        }
        flashPopup.showAsDropDown(flashButton);
    }
}
