/*
 * Shrinks photos: JPEG bytes from the camera are decoded, turned upright and re-encoded to a size
 * budget, while files on disk are decoded at a reduced sample size and written to a new photo file
 * only when larger than 100 KB. The shared size loop is compressBitmapToSize, which lowers JPEG
 * quality in steps of 10 until the output fits. pickCompressedFile chooses between the new and the
 * original file, and compressAsync runs that choice on a background thread and reports back on the
 * UI thread.
 */
package com.sf.trtms.lib.photo.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.annotation.WorkerThread;

import app.photo.PhotoFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executors;

/**
 * 图片压缩工具：JPEG质量压缩与采样缩放。
 */
public class ImageCompressor {
    public static final String LOG_TAG = "PictureCompressUtil";
    /**
     * 默认目标压缩大小：100KB
     */
    public static final long TARGET_SIZE_BYTES = 100 * 1024L;
    /**
     * 2MB
     */
    public static final long MAX_INPUT_BYTES = 2 * 1024 * 1024L;
    /**
     * 小于此大小的图片不要缩小尺寸
     */
    public static final long SAMPLE_THRESHOLD_BYTES = 200 * 1024L;
    /**
     * 50KB
     */
    public static final long SMALL_SIZE_BYTES = 50 * 1024L;

    /**
     * 将图片压缩至 {@value #TARGET_SIZE_BYTES} bytes 以内
     *
     * @param jpegBytes 原始图片数据
     * @param angle     图片旋转角度
     * @return 实际压缩图片数据
     */
    public static byte[] compressBytes(byte[] jpegBytes, final int angle) {
        return compressBytesToSize(jpegBytes, TARGET_SIZE_BYTES, angle);
    }

    /**
     * 将图片压缩至目标大小 bytes 以内
     *
     * @param jpegBytes   原始图片数据
     * @param targetBytes 期望输出图片大小，不大于0时使用 {@value #TARGET_SIZE_BYTES}；质量降至0时仍可能超过
     * @param angle       图片旋转角度
     * @return 实际压缩图片数据
     */
    public static byte[] compressBytesToSize(byte[] jpegBytes, long targetBytes,
                                             final int angle) {
        // 目标压缩大小默认为100KB
        if (targetBytes <= 0) {
            targetBytes = TARGET_SIZE_BYTES;
        }
        Bitmap bitmap = ImageUtil.decodeSampledBytes(jpegBytes);

        // 按原始图片旋转角度旋转
        Bitmap bitmap1 = ImageUtil.rotateBitmap(bitmap, angle);

        // 横图再旋转90度
        if (bitmap1.getWidth() > bitmap1.getHeight()) {
            bitmap1 = ImageUtil.rotateBitmap(bitmap1, 90);
        }
        return compressBitmapToSize(bitmap1, targetBytes).toByteArray();
    }

    public static File compressFile(File file, Context context) {
        return new FileCompressor.Builder(context)
                .maxWidth(640f)
                .maxHeight(480f)
                .quality(75)
                .format(Bitmap.CompressFormat.PNG)
                .outputDir(PhotoFileUtils.getPhotoDirectory(context))
                .build()
                .compress(file);
    }


    /**
     * Returns true only when the file exists, is larger than TARGET_SIZE_BYTES and its re-encoded
     * bytes were written to outFile; a missing file has length 0 and returns false.
     */
    public static boolean compressIfLarge(String inFile, String outFile) {
        long sourceLength = new File(inFile).length();
        if (new File(inFile).isFile()) {
            if (sourceLength > TARGET_SIZE_BYTES) {
                return writeToFile(compressBitmap(loadScaledBitmap(inFile)), outFile);
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * @param inFile
     * @return 文件不小于200KB时返回按比例采样的图片，否则为 null
     */
    public static Bitmap decodeScaled(String inFile) {
        long length = new File(inFile).length();
        Bitmap bitmap = null;
        // Files under 200 KB skip decoding and return null. The sample size grows with the square
        // root of the size ratio: an 800 KB file gives sqrt(4) = 2, which after adding 0.5
        // truncates to inSampleSize 2, and a 1800 KB file gives 3.
        if (length >= SAMPLE_THRESHOLD_BYTES) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(inFile, options);
            double sampleSize = Math.sqrt(length / (float) SAMPLE_THRESHOLD_BYTES);
            options.outHeight = (int) (options.outHeight / sampleSize);
            // 宽度按已缩小的高度计算
            options.outWidth = (int) (options.outHeight / sampleSize);
            // 计算inSampleSize
            options.inSampleSize = (int) (sampleSize + 0.5);
            options.inPurgeable = true;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(inFile, options);
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
                baos.close();
            } catch (IOException e) {
                Log.e(LOG_TAG, e.toString());
            }
        }
        return bitmap;
    }

    public static ByteArrayOutputStream compressBitmap(Bitmap bitmap) {
        // SMALL_SIZE_BYTES * 2 equals TARGET_SIZE_BYTES, so this also aims for 100 KB.
        return compressBitmapToSize(bitmap, SMALL_SIZE_BYTES * 2);
    }

    public static ByteArrayOutputStream compressBitmapToSize(Bitmap bitmap, long target) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts at quality 90 and tries at most nine lower steps down to 0; if even quality 0
        // exceeds target, that last encoding is returned anyway. An image that first fits at 60 is
        // encoded four times: at 90, 80, 70 and 60.
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length > target && quality > 0) {
            quality -= 10;
            // reset empties the buffer so each pass measures only the newest encoding.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return baos;
    }

    @WorkerThread
    public static File pickCompressedFile(Context activity, String origFile) {
        File inputFile = new File(origFile);
        File newFile = PhotoFileUtils.createPhotoFile(activity);
        // Falls back to the original file when it is 100 KB or smaller or when compressIfLarge
        // returns false.
        if (inputFile.length() > TARGET_SIZE_BYTES) {
            if (compressIfLarge(origFile, newFile.getAbsolutePath())) {
                return newFile;
            }
        }
        return inputFile;
    }

    /**
     * 计算采样率
     *
     * @param options
     */
    public static void computeSampleSize(BitmapFactory.Options options) {
        int realWidth = options.outWidth, realHeight = options.outHeight;
        // Scales by the shorter side relative to 800 px, rounded to nearest: a 4000x3000 photo
        // gives 3000 / 800 = 3.75, plus 0.5, so inSampleSize 4. When the shorter side is 800 or
        // less, inSampleSize is left unchanged.
        if (realWidth >= realHeight && realHeight > 800) {
            options.inSampleSize = (int) (realHeight / 800.0f + 0.5f);
        } else if (realWidth < realHeight && realWidth > 800) {
            options.inSampleSize = (int) (realWidth / 800.0f + 0.5f);
        }
    }

    /**
     * 按文件路径解码图片
     */
    @Deprecated
    public static Bitmap loadBitmap(File loc) {
        return ImageUtil.decodeSampledFile(loc.getPath());
    }

    /**
     * 读取缩放后的图片。
     *
     * @param filePath
     * @return
     */
    public static Bitmap loadScaledBitmap(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only reads the image bounds into opts, so computeSampleSize can pick
        // the sample size before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);

        computeSampleSize(opts);

        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, opts);
    }

    /**
     * 异步压缩，回调及后续代码在UI线程
     *
     * @param inFile
     * @param listener
     */
    public static void compressAsync(final Activity activity, final String inFile, final CompressCallback listener) {
        // Each call starts its own single-thread executor; compression runs there and the callback
        // is posted back through the activity's UI thread.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final File outputFile = pickCompressedFile(activity, inFile);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCompressed(outputFile);
                    }
                });

            }
        });
    }

    /**
     * 将输出流写入到文件，同步写入
     *
     * @param stream 字节输出流
     * @param path   文件路径
     * @return 写入成功
     */
    public static boolean writeToFile(ByteArrayOutputStream stream, String path) {
        // Becomes true only after both the write and the close succeed; any IOException is logged
        // and leaves it false.
        boolean result = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            fos.write(stream.toByteArray());
            fos.close();
            result = true;
        } catch (IOException e) {
            Log.e(LOG_TAG, e.toString());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e(LOG_TAG, e.toString());
                }
            }
        }
        return result;
    }

    /**
     * 图片压缩后的回调接口
     */
    public static interface CompressCallback {
        /**
         * 异步压缩完成后将会在UI线程调用此回调
         *
         * @param outputFile 已压缩文件，当源图片本身不大于100KB或写入文件失败时，返回源文件
         */
        void onCompressed(File outputFile);
    }
}
