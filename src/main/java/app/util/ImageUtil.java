/*
 * Bitmap helpers built on BitmapFactory and Matrix. They recompress a JPEG to fit a byte budget,
 * rotate a bitmap or a freshly decoded file, and offer two decoders that pick inSampleSize from
 * the image bounds. The sizing decoders first make a bounds-only pass and then run the real decode
 * with the same Options object. Every method is static and independent of the others.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ImageUtil {

    /**
     * 压缩图片
     * @param file 原文件
     * @param newFile 新文件
     * @param size 大小（字节）
     * @return
     */
    public static boolean compressImageToFile(File file, File newFile, long size) {
        // Both files must already exist. If either one does not, or the source is already within
        // size, the method returns false and writes nothing.
        if (file.exists() && newFile.exists()) {
            if (file.length() > size) {
                Bitmap bitMap = BitmapFactory.decodeFile(file.getAbsolutePath());
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                int quality = 100;
                // Quality starts at 90 and drops by 10 on each pass. For example, a 500 KB source
                // with a 200 KB size limit is tried at 90, 80 and so on until the output fits or
                // quality reaches 0. The last attempt is written even if it is still too large.
                do {
                    quality -= 10;
                    byteArrayOutputStream.reset();
                    bitMap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                } while (byteArrayOutputStream.toByteArray().length > size && quality > 0);
                // The result of the photo library's write helper becomes the return value.
                return com.sf.trtms.lib.photo.camera.ImageUtil.writeBytesToFile(byteArrayOutputStream.toByteArray(), newFile);
            }
        }
        return false;
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Bitmap retBitmap = bitmap;
        // A degree of zero returns the same instance. Any other value creates a new rotated bitmap
        // and leaves the input untouched.
        if (degree != 0) {
            Matrix m = new Matrix();
            m.postRotate(degree);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            retBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
        }
        return retBitmap;
    }

    public static Bitmap decodeRotated(String file, int angle) {
        Bitmap bm = BitmapFactory.decodeFile(file);
        Bitmap retBm = bm;
        if (angle != 0) {
            Matrix m = new Matrix();
            int width = bm.getWidth();
            int height = bm.getHeight();
            // setRotate replaces the whole matrix, while rotateBitmap uses postRotate; on a fresh
            // matrix both give the same rotation.
            m.setRotate(angle);
            retBm = Bitmap.createBitmap(bm, 0, 0, width, height, m, true);
        }
        return retBm;
    }

    /**
     * 对bitmap进行缩放
     * @param strFilePath 文件路径
     * @param squareSize 正方形边长
     * @return 压缩后图片
     */
    public static Bitmap decodeBitmapScaledByWidth(String strFilePath, int squareSize) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(strFilePath, opt);

        // The sample size comes from the longer side. The division is an integer division done
        // before 0.5 is added, so the result is the floor of the ratio: a 4000x3000 image with
        // squareSize 1000 gives 4, and a width of 2500 gives 2.
        if (opt.outWidth >= opt.outHeight && opt.outWidth > squareSize) {
            opt.inSampleSize = (int) (opt.outWidth / squareSize + 0.5f);
        } else if (opt.outHeight > opt.outWidth && opt.outHeight > squareSize) {
            opt.inSampleSize = (int) (opt.outHeight / squareSize + 0.5f);
        }
        // The second decode uses the computed inSampleSize. If neither branch ran, inSampleSize
        // keeps its default and the file decodes at full size.
        opt.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(strFilePath, opt);
    }

    /**
     * 对bitmap进行缩放
     * @param strFilePath 文件路径
     * @param targetHeight 目标高
     * @return 压缩后图片
     */
    public static Bitmap decodeBitmapScaledByHeight(String strFilePath, int targetHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(strFilePath, opts);

        // The shorter side is compared against targetHeight; for example, a 4000x3000 image with
        // targetHeight 1000 gives 3000/1000 = 3.
        if (opts.outWidth >= opts.outHeight && opts.outHeight > targetHeight) {
            opts.inSampleSize = (int)(opts.outHeight/targetHeight + 0.5f);
        } else if (opts.outHeight > opts.outWidth && opts.outWidth > targetHeight) {
            opts.inSampleSize = (int)(opts.outWidth/targetHeight + 0.5f);
        }
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(strFilePath, opts);
    }

}
