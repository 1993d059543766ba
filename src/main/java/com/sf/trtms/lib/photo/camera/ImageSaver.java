/*
 * Static helpers that turn a photo Uri into a filesystem path or a display name, and split a file
 * name into base and extension. Both Uri lookups go through queryColumn, which asks the
 * ContentResolver for one column of the first row and closes the cursor in every case.
 */
package com.sf.trtms.lib.photo.camera;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;

/**
 * 照片文件路径工具：校验路径、由 Uri 得到路径和文件名
 */
public class ImageSaver {

    /**
     * 路径非空且指向一个存在的文件
     */
    public static boolean isValidPath(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * file:// 直接取路径，content:// 从媒体库查询文件路径；查不到时为 null
     */
    public static String getPath(Context context, Uri uri) {
        // Only the file scheme is answered directly; any other scheme goes to the resolver query
        // for the DATA column.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        return queryColumn(context, uri, MediaStore.MediaColumns.DATA);
    }

    /**
     * content:// 取显示名，其他取路径最后一段
     */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        }
        // The last path segment is also the fallback when the content query finds nothing or gives
        // null.
        return name != null ? name : uri.getLastPathSegment();
    }

    /**
     * 拆分文件名，如 "a.b.jpg" 得到 {"a.b", ".jpg"}；无扩展名时扩展名为 ""
     */
    public static String[] splitFileName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // dot <= 0 also catches a leading dot: ".nomedia" gives {".nomedia", ""}, treated as a
        // name with no extension.
        if (dot <= 0) {
            return new String[]{fileName, ""};
        }
        return new String[]{fileName.substring(0, dot), fileName.substring(dot)};
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty result gives null; getColumnIndexOrThrow throws if the provider returns
            // without that column.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(column)) : null;
        } finally {
            cursor.close();
        }
    }
}
