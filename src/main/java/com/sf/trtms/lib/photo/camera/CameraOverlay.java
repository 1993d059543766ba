/*
 * Wires a camera screen's overlay controls to a CaptureListener. The constructor finds the views
 * under the given root, fills the tip texts and ID mask from the config, and then attaches click
 * handlers. Tapping the flash button opens a drop-down of radio choices. Picking one reports a
 * CameraX flash mode to the listener, swaps the button icon and closes the popup. The
 * constructor's call order matters because applyConfig and bindListeners both use fields that
 * bindViews sets.
 */
package com.sf.trtms.lib.photo.camera;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;

import com.sf.trtms.lib.photo.R;
import com.sf.trtms.lib.photo.config.IDPhotoConfig;

public class CameraOverlay {
    public View captureButton;
    public ImageButton flashButton;
    public View cancelButton;
    /**
     * Null until the flash button is first tapped, then reused for every later tap.
     */
    public PopupWindow flashPopup;
    public ImageView idMaskView;
    public View maskContainer;
    public TextView topMaskText;
    public TextView bottomMaskText;

    /**
     * Receives capture, cancel and flash-mode events; when it is null, no click handler is
     * attached, so none of the buttons react.
     */
    public CaptureListener listener;

    public CameraOverlay(ViewGroup rootView, IDPhotoConfig idPhotoConfig, CaptureListener captureListener) {
        this.listener = captureListener;
        // Views must be looked up first, since the next two calls dereference these fields and
        // would throw NullPointerException if they were still null.
        bindViews(rootView);
        applyConfig(idPhotoConfig);
        bindListeners();
    }

    private void bindViews(ViewGroup rootView) {
        captureButton = rootView.findViewById(R.id.ib_camera_capture);
        flashButton = rootView.findViewById(R.id.ib_select_flash);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        topMaskText = rootView.findViewById(R.id.tv_mask_top);
        bottomMaskText = rootView.findViewById(R.id.tv_mask_bottom);
        maskContainer = rootView.findViewById(R.id.rl_mask_container);
        idMaskView = rootView.findViewById(R.id.iv_id_mask);
    }

    private void createFlashPopup() {
        Context context = flashButton.getContext();
        ViewGroup inflate = (ViewGroup) View.inflate(context, R.layout.photo_pop_camerax_flash, null);
        // The inflated layout's root must be a RadioGroup, or this cast throws ClassCastException.
        RadioGroup radioGroup = (RadioGroup) inflate;
        flashPopup = new PopupWindow(radioGroup,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set and outside touch enabled, a tap outside the popup
        // dismisses it; focusable lets it take key events such as back.
        flashPopup.setBackgroundDrawable(new ColorDrawable());
        flashPopup.setFocusable(true);
        flashPopup.setOutsideTouchable(true);
        // The same RadioGroup stays as the popup's content, so its checked item carries over
        // between openings.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.rb_flash_auto) {
                listener.onFlashModeChanged(ImageCapture.FLASH_MODE_AUTO);
                flashButton.setImageResource(R.drawable.photo_ic_flash_auto);
            }
            else if(checkedId == R.id.rb_flash_off) {
                listener.onFlashModeChanged(ImageCapture.FLASH_MODE_OFF);
                flashButton.setImageResource(R.drawable.photo_ic_flash_off);
            }
            else {
                listener.onFlashModeChanged(ImageCapture.FLASH_MODE_ON);
                flashButton.setImageResource(R.drawable.photo_ic_flash_on);
            }
            // Dismissing after every choice means one tap both applies the mode and closes the
            // menu.
            flashPopup.dismiss();
        });
    }

    private void bindListeners() {
        if(listener != null) {
            captureButton.setOnClickListener(view -> listener.onCapture(view));
            flashButton.setOnClickListener(view -> {
                showFlashPopup();
            });
            cancelButton.setOnClickListener(view -> {
                listener.onCancel(view);
            });
        }
    }

    private void applyConfig(IDPhotoConfig idPhotoConfig) {
        // The auto icon is shown until a popup choice replaces it.
        flashButton.setImageResource(R.drawable.photo_ic_flash_auto);
        // Tips are parsed as HTML, so the config strings may carry markup rather than plain text.
        topMaskText.setText(Html.fromHtml(idPhotoConfig.topTips));
        bottomMaskText.setText(Html.fromHtml(idPhotoConfig.bottomTips));
        // A resource id of zero or less means no mask, so the whole mask container is hidden
        // instead of showing an empty image.
        if(idPhotoConfig.maskResId > 0) {
            idMaskView.setImageResource(idPhotoConfig.maskResId);
        }
        else {
            maskContainer.setVisibility(View.GONE);
        }
    }

    private void showFlashPopup() {
        // The popup is built on first use and then reused.
        if(flashPopup == null) {
            createFlashPopup();
        }
        flashPopup.showAsDropDown(flashButton);
    }
}
