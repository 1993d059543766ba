/*
 * Uploads an image through ImageUploadService and exposes the outcome as LiveData. The constructor
 * taking a BaseActivity ties the inherited message stream to that activity's loading indicator and
 * toasts. The no-argument constructor leaves messages unobserved, so nothing shows loading or
 * errors.
 */
package com.sf.tbp.lib.zalsatia.network.mvvm;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sf.tbp.lib.zalsatia.bean.ImageUploadResult;
import com.sf.trtms.lib.base.base.BaseActivity;

import app.net.service.ImageUploadService;

/**
 * 图片上传，处理图片上传对应的数据对象获取
 */
public class ImageUploadViewModel extends HttpViewModel {

    /**
     * 图片上传服务
     */
    public ImageUploadService imageUploader = new ImageUploadService();
    /***
     * 图片上传结果
     */
    public MutableLiveData<ImageUploadResult> uploadResult = new MutableLiveData<>();


    /***
     * 获取图片上传结果
     */
    public LiveData<ImageUploadResult> getUploadResult() {
        // Hands out the field typed as read-only LiveData, though uploadResult itself is also
        // public.
        return uploadResult;
    }

    public ImageUploadViewModel() {

    }

    /**
     * baseActivity 带有 异常信息 进行处理
     */
    public ImageUploadViewModel(@NonNull final BaseActivity baseActivity) {
        // Shows loading only when the message is enabled; a null message or a disabled one hides
        // loading.
        getMessages().observe(baseActivity, r -> {
            if (r == null) {
                baseActivity.hideLoading();
            } else if (r.isEnabled()) {
                baseActivity.showLoading();
            } else {
                baseActivity.hideLoading();
                // When a finished request carries empty text, loading is hidden and no toast is
                // shown.
                if (!TextUtils.isEmpty(r.getBaseUrl())) {
                    Toast.makeText(baseActivity, r.getBaseUrl(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * uploadResult receives only successful results. Failures arrive as messages carrying the
     * error text and any SfBusinessException code.
     */
    public void upload(String fileName, String siteId) {
        // 带有错误code
        postWithErrorCode(imageUploader.uploadImage(fileName, siteId), uploadResult);
    }

}
