/*
 * Fills a grid with photo paths from MediaStore, loads each thumbnail with Glide, and returns the
 * tapped path as the result. The adapter starts empty. The query callback clears it and appends
 * the paths of each PhotoBatch in order, and a tap reads the path at that position from the same
 * adapter.
 */
package com.sf.trtms.lib.photo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.sf.trtms.lib.photo.R;
import com.sf.trtms.lib.photo.util.MediaStoreHelper;

import app.photo.PhotoBatch;
import app.photo.PhotoConstants;

/**
 * 相册选图：列出媒体库的照片，点选一张以 "photo_path" 返回 RESULT_OK
 */
public class PhotoPickerActivity extends FragmentActivity {
    public ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_activity_photo_picker);
        GridView gridView = findViewById(R.id.gv_photos);
        // The resource id 0 is never inflated by the adapter, because getView is overridden to
        // inflate photo_item_photo itself.
        adapter = new ArrayAdapter<String>(this, 0) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // Reused views are cast straight to ImageView, so the root of photo_item_photo
                // must be an ImageView.
                ImageView imageView = convertView != null ? (ImageView) convertView
                        : (ImageView) getLayoutInflater().inflate(R.layout.photo_item_photo, parent, false);
                Glide.with(imageView)
                        .load(getItem(position))
                        .placeholder(R.drawable.photo_default_image)
                        .into(imageView);
                return imageView;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra(PhotoConstants.KEY_PHOTO_PATH, adapter.getItem(position));
            setResult(RESULT_OK, data);
            finish();
        });
        MediaStoreHelper.queryPhotoBatches(this, new Bundle(), batches -> {
            // Clearing first means a repeated callback replaces the list rather than adding
            // duplicate paths.
            adapter.clear();
            for (PhotoBatch batch : batches) {
                adapter.addAll(batch.getPaths());
            }
        });
    }
}
