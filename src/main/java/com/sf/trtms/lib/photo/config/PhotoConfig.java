/*
 * Serializable photo settings covering target path, size limit, album flag and watermark options.
 * Both constructors default to a timestamped JPEG in an "sf" folder under public Pictures, a 1 MB
 * limit and no watermark; building one also creates that folder.
 */
package com.sf.trtms.lib.photo.config;

import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.Serializable;

/**
 * 照片配置类
 */
public class PhotoConfig implements Serializable {
    /**
     * 1024 × 1024 = 1,048,576 bytes, computed in int without overflow, then widened to long.
     */
    public static final long SIZE_1MB = 1024 * 1024;

    public long fileMaxLength;
    @NonNull
    public String photoPath;
    public boolean withAlum;
    public boolean needWaterMark;
    public String waterMarkText;

    public PhotoConfig() {
        this(false);
    }

    public File createDefaultDir() {
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/sf");
        // Also creates missing parent folders, and does nothing if the folder already exists.
        appDir.mkdirs();
        return appDir;
    }

    public PhotoConfig(boolean withAlum) {
        // Named sf_<epoch millis>.jpg, so two configs built within the same millisecond get the
        // same path.
        photoPath = new File(createDefaultDir(), "sf_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        this.withAlum = withAlum;
        this.fileMaxLength = SIZE_1MB;
        needWaterMark = false;
        waterMarkText = "";
    }

}
