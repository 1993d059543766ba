/*
 * Dialog base that pins its window to the bottom edge at full screen width on a white background;
 * the base hook runs first, so height stays WRAP_CONTENT.
 */
package com.sf.trtms.lib.widget.dialog;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从底部弹出式的Dialog
 */
public abstract class BaseBottomDialog extends BaseDialog {

    @Override
    public void onWindowInit(Window window, WindowManager.LayoutParams params) {
        super.onWindowInit(window, params);
        window.setBackgroundDrawableResource(android.R.color.white);
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
    }
}
