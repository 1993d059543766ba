/*
 * Uploads a local image. It reads the file on an IO thread and puts the Base64-encoded bytes into
 * a parameter map together with a remote object name that is grouped by operation and by date. It
 * then posts that map to the putObjectByBase64 path through requestObjectWithParams.
 * buildUploadBody produces the map, and uploadImage chains the upload request after it and yields
 * the parsed ImageUploadResult.
 */
package app.net.service;

import android.util.Base64;

import com.sf.tbp.lib.zalsatia.bean.ImageUploadResult;

import zalsatia.util.ImageUploadUtil;
import app.config.SpConfig;
import app.util.DateUtil;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.util.HashMap;

import javax.validation.constraints.NotNull;

/**
 * 图片上传服务
 */
public class ImageUploadService extends ApiService {

    /**
     * 构建上传后的文件名称
     *
     * @param path 源文件路径
     */
    @NotNull
    private String buildObjectName(String path) {
        // The name is the user name plus the current milliseconds plus the original extension, for
        // example photo.jpg keeps ".jpg". A name without a dot uses the login number instead and
        // has no extension.
        File file = new File(path);
        // 文件名称，包含后缀名
        String name = file.getName();
        int postfixIndex = name.lastIndexOf(".");
        if (postfixIndex != -1) {
            return SpConfig.getUserName() + System.currentTimeMillis() + name.substring(postfixIndex);
        }
        return SpConfig.getLoginNum() + System.currentTimeMillis();
    }

    /**
     * 构建上传请求参数
     *
     * @param path 源文件路径
     */
    private Flowable<HashMap<String, Object>> buildUploadBody(String path, String operationType) {
        return Flowable.<HashMap<String, Object>>create(emitter -> {
                    HashMap<String, Object> params = new HashMap<>();
                    // 远程文件名称
                    String objectName = String.format("%1$s/%2$s/%3$s", operationType, DateUtil.formatMillis(DateUtil.getServerTime(), "yyyyMMdd"), buildObjectName(path));
                    params.put("objectName", objectName);
                    // 文件二进制
                    params.put("fileBase64", Base64.encodeToString(ImageUploadUtil.readFileBytes(path), Base64.DEFAULT));
                    emitter.onNext(params);
                    emitter.onComplete();
                }, BackpressureStrategy.BUFFER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 上传图片
     *
     * @param path 图片文件完整路径
     */
    public Flowable<ImageUploadResult> uploadImage(String path, String operationType) {
        return buildUploadBody(path, operationType)
                .observeOn(Schedulers.io())
                .flatMap(params -> requestObjectWithParams(ImageUploadUtil.getBaseUrl(), "/cfs/oss/putObjectByBase64", params, ImageUploadResult.class));
    }
}
