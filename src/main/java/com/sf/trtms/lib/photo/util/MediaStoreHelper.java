/*
 * Loads every image row from the external media store through a CursorLoader, newest first, and
 * folds the rows into one PhotoBatch per bucket id. queryPhotoBatches starts the loader on the
 * activity's LoaderManager. onLoadFinished passes the cursor to toBatches and hands the result to
 * the callback. The column indices that toBatches reads must follow the order of PROJECTION.
 */
package com.sf.trtms.lib.photo.util;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.photo.PhotoBatch;
import app.photo.PhotoConstants;

/**
 * 从系统媒体库读取相册照片，按相册（bucket）分组，最新的在前
 */
public class MediaStoreHelper {
    /**
     * Loader id on the activity's LoaderManager; initLoader with an id already in use reuses that
     * loader instead of building a new query.
     */
    public static final int LOADER_PHOTO_BATCHES = 1;

    /**
     * toBatches reads columns 0 to 3 by position, so reordering this array changes what it reads
     * as path, bucket id, name and time.
     */
    public static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
    };

    public interface BatchesCallback {
        /**
         * 在 UI 线程回调；每组的 title 为该组最新一张照片的路径（用作封面）
         */
        void onBatchesLoaded(List<PhotoBatch> batches);
    }

    /**
     * 通过页面的 LoaderManager 异步查询，args 原样交给 Loader
     */
    public static void queryPhotoBatches(FragmentActivity activity, Bundle args, BatchesCallback callback) {
        LoaderManager.getInstance(activity).initLoader(LOADER_PHOTO_BATCHES, args, new LoaderManager.LoaderCallbacks<Cursor>() {
            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
                // No selection, so all images are returned; the descending DATE_ADDED sort is what
                // makes the first row of each bucket its newest photo.
                return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
                // CursorLoader delivers again when the media store content changes, so the
                // callback may run more than once, each time with the full rebuilt list.
                callback.onBatchesLoaded(toBatches(cursor));
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
            }
        });
    }

    /**
     * 游标行按时间倒序，组的顺序即各组最新照片的顺序；无游标时为空列表
     */
    public static List<PhotoBatch> toBatches(Cursor cursor) {
        Map<String, PhotoBatch> batches = new LinkedHashMap<>();
        // A null cursor or one with no rows gives an empty, mutable list.
        if (cursor == null || !cursor.moveToFirst()) {
            return new ArrayList<>(batches.values());
        }
        do {
            String path = cursor.getString(0);
            String bucketId = cursor.getString(1);
            // The first row of a bucket fixes its name, cover path and timestamp, and later rows
            // only add photos. Example: rows (a.jpg, b1), (b.jpg, b2), (c.jpg, b1) give b1 with
            // a.jpg and c.jpg covered by a.jpg, then b2 with b.jpg; LinkedHashMap keeps that
            // first-seen order.
            PhotoBatch batch = batches.get(bucketId);
            if (batch == null) {
                batch = new PhotoBatch();
                batch.setGroupId(bucketId);
                batch.setSubId(cursor.getString(2));
                batch.setTitle(path);
                batch.setTimestamp(cursor.getLong(3));
                batches.put(bucketId, batch);
            }
            // Every row adds its path, including the row that made the batch, so the cover is also
            // the batch's first photo.
            batch.addPhoto(PhotoConstants.MODE_ALBUM, path);
        } while (cursor.moveToNext());
        return new ArrayList<>(batches.values());
    }
}
