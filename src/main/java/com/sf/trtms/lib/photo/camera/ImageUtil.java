/*
 * Static helpers that decode, downscale, rotate and save camera images. Most decode paths first
 * read only the bounds with inJustDecodeBounds. From a target size they then derive a sample size,
 * or a density pair, and decode for real with the same Options object. compressToFile chains
 * decodeScaledFile, JPEG encoding and an optional size-capping pass through ImageCompressor before
 * writing the bytes. saveScaledImage chains buildOutputPath and loadScaledBitmap. Write errors are
 * logged and either returned as false or dropped, not thrown.
 */
package com.sf.trtms.lib.photo.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.WorkerThread;

import app.util.ZipUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {
    public static final String TAG = "ImageUtil";
    /*
     * 计算缩放比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // 1 means no sampling, which is kept when the image already fits within the request.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Doubles while both halves stay above the request, giving the largest power of two
            // that keeps each side at least the requested size; e.g. 4000x3000 against 1000x750
            // has halves 2000x1500, so 1 becomes 2, and then 1500/2 = 750 is not above 750, so the
            // result is 2.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static int calculateFitSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // Ratios round to the nearest integer and need not be powers of two.
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Choose the smallest ratio as inSampleSize value, this will guarantee a final image
            // with both dimensions larger than or equal to the requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // This offers some additional logic in case the image has a strange
        // aspect ratio. For example, a panorama may have a much larger
        // width than height. In these cases the total pixels might still
        // end up being too large to fit into memory. So we should be more
        // aggressive with sample down the image (=larger inSampleSize)
        final int totalPixels = width * height;
        // Anything more than 2x the requested pixels we'll sample down further
        final int totalReqPixelsCap = reqWidth * reqHeight * 2;
        // Grows by one, not by doubling, until the sampled pixel count is within twice the
        // request; e.g. 4000x3000 against 1000x1000 has ratios 3 and 4, so it starts at 3, and
        // 12,000,000/9 ≈ 1.33M is under the 2M cap, so 3 stays.
        while (totalPixels / (inSampleSize*inSampleSize) > totalReqPixelsCap) {
            inSampleSize ++;
        }
        return inSampleSize;
    }

    public static File saveScaledImage(Context context, Uri imageUri, float minWidth, float minHeight, Bitmap.CompressFormat format, int compressQuality, String myDir) {
        // The file goes in myDir and is named after the source's base name plus the lower-cased
        // format name, e.g. JPEG gives a .jpeg extension.
        String outFileDir = buildOutputPath(context, myDir, imageUri, format.name().toLowerCase());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outFileDir);
            // The scaled bitmap is encoded straight into the file stream; a path that cannot be
            // opened is only logged.
            loadScaledBitmap(context, imageUri, minWidth, minHeight).compress(format, compressQuality, out);
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.toString());

        } finally {
            if(out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                }
            }
        }
        // Returns a File for the computed path; there is no separate success flag.
        return new File(outFileDir);
    }

    @WorkerThread
    public static boolean compressToFile(String filePath, String thumbFilePath) {
        // Decodes with the shorter side aimed at 1080 pixels; see decodeScaledFile.
        Bitmap scaledBitmap = decodeScaledFile(filePath, 1080);
        int quality = 95;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // The cap is 1024*1024*2 = 2,097,152 bytes. A quality-95 JPEG within it is kept as is, and
        // only larger output is re-encoded through ImageCompressor.compressBitmapToSize with this
        // cap.
        final long BASE_SIZE = 1024 * 1024 * 2;
        if (os.toByteArray().length > BASE_SIZE) {
            os = ImageCompressor.compressBitmapToSize(scaledBitmap, BASE_SIZE);
        }
        return writeBytesToFile(os.toByteArray(), new File(thumbFilePath));
    }

    public static String buildOutputPath(Context ctx, String myDir, Uri imgUri, String ext) {
        File f = new File(myDir);
        // Creates any missing directories before the path is used.
        if(!f.exists()) f.mkdirs();

        // The first element of ImageSaver.splitFileName, taken from the Uri's file name, becomes
        // the base name, and ext is then appended.
        String ts = ImageSaver.splitFileName(ImageSaver.getFileName(ctx, imgUri))[0];
        String nameStr = ts + "." + ext;
        return f.getAbsolutePath() + File.separator + nameStr;
    }

    public static BitmapFactory.Options configureDecodeOptions(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Samples by a power of two, then lets density scaling do the rest: the scale factor is
        // inTargetDensity/inDensity = inSampleSize*reqHeight/outHeight on top of 1/inSampleSize,
        // so the height lands on reqHeight. E.g. 4000x3000 to 1440x1080 samples by 2 to 2000x1500,
        // then 2160/3000 = 0.72 gives 1440x1080. outWidth and outHeight must already hold the
        // bounds.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inScaled = true;
        // inDensity is the density(in dpi) of the image BEFORE scaling
        options.inDensity = options.outHeight;
        // targetDensity is the density(in dpi) the image is scaled TO before being rendered
        options.inTargetDensity = options.inSampleSize * reqHeight;
        options.inJustDecodeBounds = false;
        return options;
    }

    /**
     * @param ctx 上下文
     * @param imageUri 图片uri
     * @param minWidth 缩放后最大宽度
     * @param minHeight 缩放后最大高度
     * @return 缩放后的bitmap
     */
    public static Bitmap loadScaledBitmap(Context ctx, Uri imageUri, float minWidth, float minHeight) {
        // The Uri is resolved to a filesystem path through ImageSaver, and every later decode
        // reads that path.
        String filePath = ImageSaver.getPath(ctx, imageUri);

        //只decode图片信息，得到其大小，不加载图片至内存中
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile returns null and only fills outWidth and
        // outHeight, so the stream branch below runs as well and reads the bounds again.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        //判断是图片是否损坏
        if (bitmap == null) {
            try {
                InputStream inputStream = new FileInputStream(filePath);
                BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
            } catch (FileNotFoundException e) {
                Log.e(TAG, e.toString());
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
        }
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        //根据原图大小和宽高比例确定最终采样大小（最终需要的图片可能比原图小，从而节省内存）
        float imgRatio = actualWidth / (float) actualHeight;
        float maxRatio = minWidth / minHeight;
        // Fits the image inside minWidth x minHeight while keeping its aspect ratio, pinning the
        // side that overflows more; e.g. 4000x3000 into 1000x1000 has imgRatio 1.33 > 1, so the
        // height becomes 1000/4000*3000 = 750 and the width 1000. Images already inside the box
        // keep their size.
        if (actualHeight > minHeight || actualWidth > minWidth) {
            if (imgRatio < maxRatio) {
                actualWidth = (int) (minHeight / actualHeight * actualWidth);
                actualHeight = (int) minHeight;
            } else if (imgRatio > maxRatio) {
                actualHeight = (int) (minWidth / actualWidth * actualHeight);
                actualWidth = (int) minWidth;
            } else {
                actualHeight = (int) minHeight;
                actualWidth = (int) minWidth;
            }
        }
        // 计算采样大小
        options.inSampleSize = calculateFitSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;

        options.inPurgeable = true;
        options.inInputShareable = true;
        // A 16 KB scratch buffer for the decoder.
        options.inTempStorage = new byte[16 * 1024];

        //得到缩小后原始图片
        try {
            bitmap = BitmapFactory.decodeFile(filePath, options);
            if (bitmap == null) {
                try {
                    InputStream inputStream = new FileInputStream(filePath);
                    BitmapFactory.decodeStream(inputStream, null, options);
                    inputStream.close();
                } catch (FileNotFoundException e) {
                    Log.e(TAG, e.toString());
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                }
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e.toString());
        }
        //建立目标大小的bitmap，将原图居中缩放绘制上去
        Bitmap b2 = null;
        try {
            // The target bitmap has exactly the fitted size, at 4 bytes per pixel.
            b2 = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e.toString());
        }
        // After the real decode, outWidth and outHeight hold the sampled size, so these ratios
        // stretch the decoded bitmap onto the target size.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        // The scale is pivoted at the canvas centre, and the bitmap is drawn centred on that same
        // point, so it covers the whole canvas.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(b2);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        //如果存在旋转角度，须进行旋转
        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);
            // EXIF orientations 6, 3 and 8 are the 90, 180 and 270 degree cases; any other value,
            // including the default 0 and the mirrored codes, leaves the matrix as identity.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            // A 90 or 270 degree turn swaps width and height, so a 1000x750 canvas becomes
            // 750x1000.
            b2 = Bitmap.createBitmap(b2, 0, 0, b2.getWidth(), b2.getHeight(), matrix, true);
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }

        return b2;
    }

    public static boolean saveBitmapToFile(Bitmap scaledBitmap, String toFile, int quality) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(toFile);
            // Always encodes as JPEG, whatever the file name's extension.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // Closing here lets a close failure reach the catch and return false; the close in
            // finally is a repeat whose error is ignored.
            out.close();
            return true;
        } catch (IOException e) {
            Log.w(TAG, "Cannot write to " + toFile, e);
        } finally {
            if (out != null)
                try {
                    out.close();
                } catch (IOException ignored) {
                }
        }
        return false;
    }

    /**
     * Writes the whole array to the path, replacing any existing file; returns true only when both
     * the write and the close succeed, otherwise logs and returns false.
     */
    public static boolean writeBytes(byte[] bytes, String toFile) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(toFile);
            out.write(bytes);
            out.close();
            return true;
        } catch (IOException e) {
            Log.w(TAG, "Cannot write to " + toFile, e);
        } finally {
            if (out != null)
                try {
                    out.close();
                } catch (IOException ignored) {
                }
        }
        return false;
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        // A rotation of 0 returns the same instance; any other angle gives a new filtered bitmap
        // whose size is the rotated bounds, e.g. 90 on 400x300 gives 300x400.
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap dstBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            return dstBitmap;
        }
        return bitmap;
    }
    /**
     * 加载旋转后的bitmap
     * @param imagePath 图片路径
     * @param rotation 旋转的角度
     */
    public static Bitmap loadRotatedBitmap(String imagePath, int rotation) {
        // Decodes at full resolution with no sampling; if decoding fails, a rotation of 0 returns
        // null and any other angle throws on the null bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        return rotateBitmap(bitmap, rotation);
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        // The bytes come from ImageCompressor.compressBitmap; any write error is logged and
        // dropped, and nothing is returned.
        ByteArrayOutputStream baos = ImageCompressor.compressBitmap(bitmap);
        FileOutputStream fio = null;
        try {
            fio = new FileOutputStream(path);
            fio.write(baos.toByteArray());
            fio.flush();
            fio.close();
        } catch (Exception e) {
            Log.w(TAG, "Cannot write to " + path, e);
        } finally {
            if (fio != null) {
                try {
                    fio.close();
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                }
            }
        }
    }

    @Deprecated
    public static Bitmap decodeSampledFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();  // 初始化
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Targets 480 wide or 800 tall. A landscape image taller than 480 is sampled by width/480,
        // truncated, so 4000x3000 gives 8. A portrait image taller than 800 is sampled by
        // height/800.
        int bitmapHeight = 800;
        int bitmapWidth = 480;
        options.inJustDecodeBounds = false;
        if (options.outWidth > options.outHeight && options.outHeight > bitmapWidth) {//宽图片
            options.inSampleSize = (int) (options.outWidth / (float) bitmapWidth);
        } else if (options.outWidth < options.outHeight && options.outHeight > bitmapHeight) {//长图片
            options.inSampleSize = (int) (options.outHeight / (float) bitmapHeight);
        }
        // inSampleSize starts at 0, so square images, small images and values truncated to 0 all
        // become 1.
        if(options.inSampleSize<=0)
            options.inSampleSize=1;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeScaledFile(String imagePath, int maxBound) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        final int rawWidth = options.outWidth;
        final int rawHeight = options.outHeight;
        int newWidth;
        int newHeight;
        // The shorter side becomes maxBound and the longer side keeps the aspect ratio; e.g.
        // 4000x3000 with 1080 gives 1440x1080.
        if(rawWidth>rawHeight) {
            newHeight=maxBound;
            newWidth=(rawWidth*newHeight)/rawHeight;
        }
        else {
            newWidth=maxBound;
            newHeight=(rawHeight*newWidth)/rawWidth;
        }
        // Only shrinks: when the target height is not below the raw height, the image is decoded
        // at full size.
        if (newHeight < options.outHeight) {
            configureDecodeOptions(options, newWidth, newHeight);
        }
        // Needed on the no-shrink path, where configureDecodeOptions never cleared the flag.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    @Deprecated
    public static Bitmap decodeSampledBytes(byte[] bytes) {
        int length = bytes.length;
        BitmapFactory.Options options = new BitmapFactory.Options();  // 初始化
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, length, options);
        int bitmapWidth = 800;
        // Targets 800 for the shorter side and rounds the ratio to the nearest integer; e.g.
        // 4000x3000 gives 3000/800 = 3.75, so 4. Images whose shorter side is 800 or less keep the
        // default 0, which the decoder treats as 1.
        if (options.outWidth >= options.outHeight && options.outHeight > bitmapWidth) {//宽图片
            options.inSampleSize = (int) (options.outHeight / (float) bitmapWidth + 0.5f);
        } else if (options.outWidth < options.outHeight && options.outWidth > bitmapWidth) {//长图片
            options.inSampleSize = (int) (options.outWidth / (float) bitmapWidth + 0.5f);
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /**
     * Reads bounds and pixels from the array and applies the same shorter-side-to-maxBound target
     * and density downscale as decodeScaledFile.
     */
    public static Bitmap decodeScaledBytes(byte[] bytes, int maxBound) {
        int length = bytes.length;
        BitmapFactory.Options options = new BitmapFactory.Options();  // 初始化
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, length, options);
        final int rawWidth = options.outWidth;
        final int rawHeight = options.outHeight;
        int newWidth;
        int newHeight;
        if(rawWidth>rawHeight) {
            newHeight=maxBound;
            newWidth=(rawWidth*newHeight)/rawHeight;
        }
        else {
            newWidth=maxBound;
            newHeight=(rawHeight*newWidth)/rawWidth;
        }
        if (newHeight < options.outHeight) {
            configureDecodeOptions(options, newWidth, newHeight);
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /**
     * Same true-or-false contract as writeBytes, but for a File, with the final close handed to
     * ZipUtil.closeQuietly; it does blocking disk I/O, hence the worker-thread annotation.
     */
    @WorkerThread
    public static boolean writeBytesToFile(byte[] bytes, File file) {
        FileOutputStream out = null;
        boolean res = false;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            out.close();
            res = true;
        } catch (IOException e) {
            Log.e(TAG, e.toString());
            res = false;
        } finally {
            ZipUtil.closeQuietly(out);
        }
        return res;
    }
}
