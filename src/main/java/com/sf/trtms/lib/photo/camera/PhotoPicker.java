/*
 * Starts CameraActivity for a result, with the whole PhotoConfig as a serializable extra.
 * CameraActivity uses this extra in preference to its separate path and album extras.
 */
package com.sf.trtms.lib.photo.camera;

import android.app.Activity;
import android.content.Intent;

import com.sf.trtms.lib.photo.config.PhotoConfig;
import com.sf.trtms.lib.photo.ui.CameraActivity;

import app.photo.PhotoConstants;

/**
 * 拍照入口：打开相机页，结果以 "photo_path" 返回给 onActivityResult
 */
public class PhotoPicker {

    /**
     * 打开相机拍照
     *
     * @param activity    接收结果的页面
     * @param requestCode 请求码
     * @param config      拍照配置（照片路径、是否可选相册等）
     */
    public static void takePhoto(Activity activity, int requestCode, PhotoConfig config) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(PhotoConstants.KEY_PHOTO_CONFIG, config);
        // The caller's onActivityResult receives the same requestCode back.
        activity.startActivityForResult(intent, requestCode);
    }
}
