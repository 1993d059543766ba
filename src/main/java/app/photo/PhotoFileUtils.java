/*
 * Creates an empty JPEG file with a random UUID name in a folder named after the app's label,
 * under the external storage root. createPhotoFile gets the folder from getPhotoDirectory, which
 * looks up the label through getAppName on each call. It then creates any missing folders and
 * creates the file.
 */
package app.photo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 *  拍照生成文件路径和文件名
 */
public class PhotoFileUtils {
    public static final String LOG_TAG = "CaptureFilePath";
    /** 文件后缀 */
    public static final String JPEG_SUFFIX = ".jpg";

    public static File createPhotoFile(Context context){
        File direction = new File(getPhotoDirectory(context));
        if(!direction.exists()){
            direction.mkdirs();
        }
        // generateFileName gives a 36-character UUID plus .jpg. An existing file with that name is
        // still deleted and recreated empty.
        File file = new File(direction, generateFileName());
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            Log.e(LOG_TAG, e.toString());
        }
        return file;
    }

    /**
     * 自动生成文件名
     */
    public static String generateFileName() {

        return UUID.randomUUID().toString() + JPEG_SUFFIX;
    }

    public static String getAppName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, e.toString());
            //正常情况不可能到这里
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    public static String getPhotoDirectory(Context context){
        return Environment.getExternalStorageDirectory() + "/" + getAppName(context);
    }
}
