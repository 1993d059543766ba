/*
 * Resolves and creates the app's working directories, preferring a named folder on shared external
 * storage and falling back to the app's internal cache or files directory. init stores the
 * application context and root folder name, then builds the image cache and log paths once through
 * createDir. createDir asks getRootDir for a base directory and ensureDir to create the folder.
 * Most path methods need init first, since they read the static appContext or the paths it sets.
 */
package d.j.i.c.j.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class DirUtil {

    public final static String TAG = "DirUtil";
    public static final String WRITE_EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    // 目录名
    public static final String IMAGE_CACHE_DIR_NAME = "image_cache";
    public static final String LOG_DIR_NAME = "logs";

    public static String rootDir; // 外部存储根目录

    public static Context appContext;

    public static String imageCachePath;
    public static String logPath;

    /**
     * Only the first call does anything: once appContext is set, later calls are ignored, even
     * with a different root name. Both cached paths are computed here, so they reflect the storage
     * state and permission at that moment and are not recomputed later.
     */
    public static void init(Context context, String rootDirs) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
            rootDir = rootDirs;

            // 初始化缓存目录
            imageCachePath = createDir(true, IMAGE_CACHE_DIR_NAME);
            // 初始化日志目录
            logPath = createDir(false, LOG_DIR_NAME);
            Log.v(
                    TAG,
                    "图片缓存路径：" + imageCachePath
                    + "\n日志文件路径：" + logPath
            );
        }
    }

    public static String getExternalRootPath() {
        String rootPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + rootDir;
        File root = ensureDir(appContext, rootPath);
        return root.getAbsolutePath();
    }

    /**
     * 获取应用的缓存目录路径，通过该方法获取的缓存为 APP 内部的缓存目录，
     * 该目录中的文件无法直接被其他应用读取，APP 卸载时文件也会一并删除。
     * 如：  /data/.../cache
     */
    public static String getCacheDirPath() {
        String innerRootPath = appContext.getCacheDir().getAbsolutePath();
        File inner = ensureDir(appContext, innerRootPath);
        return inner.getAbsolutePath();
    }

    /**
     * 获取应用内部存储的 files 目录路径
     * 如：  /data/.../files
     * @return 不为 null
     */
    public static String getFilesDirPath() {
        String innerRootPath = appContext.getFilesDir().getAbsolutePath();
        File inner = ensureDir(appContext, innerRootPath);
        return inner.getAbsolutePath();
    }

    /**
     * 获取图片缓存目录
     */
    public static String getImageCacheDir() {
        if (TextUtils.isEmpty(imageCachePath))
            throw new IllegalStateException("请先初始化DirUtil.init(ctx, rootDir)!!! --- init ---");
        return imageCachePath;
    }

    /**
     * 获取日志目录
     */
    public static String getLogDir() {
        if (TextUtils.isEmpty(logPath))
            throw new IllegalStateException("请先初始化DirUtil.init(ctx, rootDir)!!! --- init ---");
        return logPath;
    }

    public static String getSubDir(String subs) {
        return createDir(false, subs);
    }

    /**
     * Joins the chosen base and subDir, e.g. base /storage/emulated/0/app and subDir logs give
     * /storage/emulated/0/app/logs/ with a trailing separator. The string returned is the
     * requested path even when ensureDir could not create it and returned the files directory
     * instead.
     */
    public static String createDir(boolean isCache, String subDir) {
        File path = new File(getRootDir(isCache) + File.separator + subDir);
        ensureDir(appContext, path.getAbsolutePath());
        return path.getAbsolutePath() + File.separator;
    }

    public static String getRootDir(boolean isCache) {
        if (appContext == null)
            throw new IllegalStateException("请先初始化DirUtil.init(ctx, rootDir)!!! --- init ---");

        // External storage is used only when it is mounted writable and the permission is granted;
        // otherwise isCache picks the internal cache or files directory.
        if (isExternalStorageMounted() && hasStoragePermission())
            return getExternalRootPath();

        return isCache ? getCacheDirPath() : getFilesDirPath();
    }

    /**
     * 确保 dir 存在，如果不存在且创建失败，则返回应用内部的 files 目录
     */
    public static File ensureDir(Context context, String dir) {
        // exists() is also true for a plain file, so a file already sitting at dir is returned as
        // is.
        File target = new File(dir);
        if (target.exists())
            return target;
        else {
            if (target.mkdirs())
                return target;
        }

        // 无法创建目标目录时退回到内部 files 目录
        return context.getFilesDir();
    }

    public static boolean isExternalStorageMounted() {
        // A read-only mount reports a different state, so it counts as unavailable here.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean hasStoragePermission() {
        // Checks the calling process or this app itself; without the grant, getRootDir falls back
        // to internal storage.
        int hasPermission = appContext.checkCallingOrSelfPermission(WRITE_EXTERNAL_STORAGE_PERMISSION);
        return hasPermission == PackageManager.PERMISSION_GRANTED;
    }
}
