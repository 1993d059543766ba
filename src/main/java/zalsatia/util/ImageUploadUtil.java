/*
 * Helpers for uploading and viewing images: SHA-1 hex hashing, shrinking large images into a cache
 * file, reading files to bytes, and building upload headers and token-bearing URLs.
 * prepareImageFile is the upload entry point. It passes small files through unchanged and
 * otherwise calls compressToFile. compressToFile decodes a sampled bitmap and writes it through
 * writeToFile. The URL builders join the configured image base URL with the token from SpConfig.
 */
package zalsatia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.sf.trtms.lib.logger.Logger;

import com.sf.trtms.lib.photo.camera.ImageUtil;
import d.j.i.c.j.util.DirUtil;
import app.config.EndpointConfig;
import app.config.SpConfig;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.UUID;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadUtil {
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, the size at which images are recompressed before upload.
     */
    public static final long MAX_FILE_SIZE = 2 * 1024 * 1024;

    /**
     * 获取sha1编码
     */
    public static String sha1(String s) {
        // Each digest byte is masked to 0–255 and written as two hex digits, with a leading zero
        // for single digits. For example, byte 0x0A gives "a", which is padded to "0a", so a SHA-1
        // result is 40 characters. Any exception yields "" instead of throwing. getBytes uses the
        // platform default charset.
        String sha1;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++) {
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            sha1 = hexString.toString();
        } catch (Exception e) {
            sha1 = "";
            e.printStackTrace();
        }

        return sha1;
    }

    public static Flowable<File> prepareImageFile(final String imagePath) {
        // The cache path is chosen as soon as prepareImageFile is called, even when the file turns
        // out small and nothing is written there.
        final String newPath = DirUtil.getImageCacheDir() + UUID.randomUUID().toString() + ".jpg";

        // The emitter produces one File or one error. For example, a 1.5 MB file is emitted
        // unchanged, while a 3 MB file is compressed into newPath and that new file is emitted.
        Flowable<File> ob = Flowable.create(emitter -> {
            File file = new File(imagePath);
            // File.length() returns 0 for a missing path, so a missing file takes the pass-through
            // branch.
            long fileSize = file.length();

            //不用压缩
            if (fileSize < MAX_FILE_SIZE) {
                emitter.onNext(file);
                emitter.onComplete();
            } else {
                boolean result = compressToFile(imagePath, newPath);
                if (result) {
                    emitter.onNext(new File(newPath));
                    emitter.onComplete();
                } else {
                    // Every compression failure is reported as FileNotFoundException, whatever its
                    // cause.
                    emitter.onError(new FileNotFoundException("FileNotFoundException"));
                }
            }
        }, BackpressureStrategy.BUFFER);

        // The file work runs on the IO scheduler and results are delivered on the Android main
        // thread.
        return ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 新的文件名格式
     */
    public static String generateFileName(String userName, String fileName) {
        // The extension is everything from the last dot, dot included. For example, user "u1",
        // file "a.b.jpg" and millis 1700 give "u11700.jpg". A name without a dot gets no
        // extension.
        int dotPos = fileName.lastIndexOf(".");
        String extension = (dotPos == -1 ? "" : fileName.substring(dotPos));
        return userName + System.currentTimeMillis() + extension;
    }

    public static String getBaseUrl() {
        return EndpointConfig.getImageUrl();
    }

    public static String getViewObjectUrl(Context context, String objectName) {
        // An empty objectName returns "". Otherwise the result is base URL +
        // "/cfs/oss/viewObject?objectName=<name>&token=<token>".
        if (TextUtils.isEmpty(objectName)) {
            return "";
        }

        return String.format("%1$s%2$s?objectName=%3$s&token=%4$s",
                ImageUploadUtil.getBaseUrl(),
                "/cfs/oss/viewObject",
                objectName,
                SpConfig.getToken());
    }

    public static byte[] readFileBytes(String path) {
        // The file is read in 4096-byte chunks. The method returns null when the file cannot be
        // opened or read, so callers must handle null. Both streams are closed in finally
        // whichever path is taken.
        byte[] content = null;
        FileInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;

        try {
            File file = new File(path);
            inputStream = new FileInputStream(file);
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }
            content = outputStream.toByteArray();
        } catch (FileNotFoundException e) {
            Logger.e("getImageContent", e);
        } catch (IOException e) {
            Logger.e("getImageContent", e);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                Logger.e("getImageContent", e);
            }
        }

        return content;
    }

    /**
     * 根据图片名获取上传图片的header
     *
     * @param fileName 图片名
     * @return 上传图片的header
     */
    public static HashMap<String, String> getImageHeaders(String fileName) {
        // ehead describes a single-piece upload: user, generated fileId, scan date as yyyyMMdd and
        // fixed piece and type values. A JSONException is only logged, so the header may carry
        // partial JSON.
        JSONObject userEhead = new JSONObject();
        String userName = SpConfig.getUserName();
        long createTime = System.currentTimeMillis();
        DateTime dateTime = new DateTime(createTime);

        String scanTime = dateTime.toString("yyyyMMdd");
        String fileId = generateFileName(userName, fileName);
        try {
            userEhead.put("user", userName);
            userEhead.put("fileId", fileId);
            userEhead.put("scanTime", scanTime);
            userEhead.put("zoneCode", "zoneCode");
            userEhead.put("picType", "1");
            userEhead.put("totalPiece", "1");
            userEhead.put("currPiece", "1");
        } catch (JSONException e) {
            Logger.e("getImageHeaders", e);
        }

        // The ehead JSON travels as a header string alongside version, source, the JSON content
        // type and the user name.
        HashMap<String, String> headers = new HashMap<>();

        headers.put("version", "1.0");
        headers.put("source", "sgs-exp");

        //请求正文的类型
        headers.put("Content-Type", "application/json; charset=utf-8");

        //用于记录每次上传图片的数据
        headers.put("ehead", userEhead.toString());

        headers.put("appUserName", userName);

        return headers;
    }

    public static String getImageUrl(Context context, String imageId) {
        // Builds base URL + "/img/" + id + "?token=" + token; the id is appended as given.
        return getBaseUrl() + "/img/" + imageId + "?token=" + SpConfig.getToken();
    }

    public static boolean compressToFile(String sourceFile, String targetFile) {
        File file = new File(sourceFile);

        // Missing paths and directories return false before any decoding.
        if (!file.isFile()) {
            return false;
        }

        long fileSize = file.length();

        //不用压缩
        if (fileSize <= MAX_FILE_SIZE) {
            return false;
        }

        Bitmap bitmap = ImageUtil.decodeSampledFile(sourceFile);

        // The bitmap is re-encoded as JPEG at quality 100 entirely in memory, and the whole buffer
        // is then written to the target path.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);

        return writeToFile(os, targetFile);
    }

    public static boolean writeToFile(ByteArrayOutputStream os, String targetFile) {
        FileOutputStream fos = null;
        try {
            // Returns false on any IOException while opening or writing, and true once all bytes
            // are written.
            fos = new FileOutputStream(targetFile);
            fos.write(os.toByteArray());
            fos.close();
        } catch (IOException e) {
            Log.e("writeToFile", e.toString());
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e("writeToFile", e.toString());
                }
            }
        }

        return true;
    }

}
