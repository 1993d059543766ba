/*
 * Immutable holder of image compression settings, built through the nested Builder. compress turns
 * a File into a file Uri and passes all settings to ImageUtil.saveScaledImage, returning the File
 * that call gives back. Settings never set on the Builder keep Java defaults: 0 for both sizes and
 * the quality, null for the format and the output directory.
 */
package com.sf.trtms.lib.photo.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * 按最大宽高、格式和质量压缩图片文件，输出到指定目录（文件名沿用源文件名）
 */
public class FileCompressor {
    public final Context context;
    public final float maxWidth;
    public final float maxHeight;
    public final int quality;
    public final Bitmap.CompressFormat format;
    public final String outputDir;

    /**
     * Private, so instances come only from Builder.build. The builder's values are copied into
     * final fields, so changing the builder later does not affect a compressor already built.
     */
    private FileCompressor(Builder builder) {
        context = builder.context;
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        quality = builder.quality;
        format = builder.format;
        outputDir = builder.outputDir;
    }

    public File compress(File file) {
        return ImageUtil.saveScaledImage(context, Uri.fromFile(file), maxWidth, maxHeight, format, quality, outputDir);
    }

    public static class Builder {
        private final Context context;
        private float maxWidth;
        private float maxHeight;
        private int quality;
        private Bitmap.CompressFormat format;
        private String outputDir;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder maxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder maxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder quality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder format(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public Builder outputDir(String outputDir) {
            this.outputDir = outputDir;
            return this;
        }

        public FileCompressor build() {
            return new FileCompressor(this);
        }
    }
}
