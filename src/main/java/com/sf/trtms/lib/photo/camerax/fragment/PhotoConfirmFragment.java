/*
 * Displays a freshly saved photo so the user can accept or reject it. The photo path comes from a
 * ViewModel scoped to the hosting activity. onViewCreated gets that shared model, copies its
 * current path, binds views, attaches listeners and renders once; after that, the LiveData
 * observer re-renders on every new path. Confirm returns the path to the caller as an OK activity
 * result and finishes the activity. Cancel, or a local capture-error broadcast, pops this fragment
 * and deletes the file when a path is known.
 */
package com.sf.trtms.lib.photo.camerax.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sf.trtms.lib.photo.R;
import com.sf.trtms.lib.photo.camerax.vm.CameraXViewModel;

import java.io.File;

/**
 * 预览页
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PhotoConfirmFragment extends Fragment {

    /**
     * Local copy of the ViewModel's path; null or empty means the photo is not saved yet, which
     * keeps confirm disabled and the progress bar visible.
     */
    public String photoPath;
    public ProgressBar progressBar;
    public ImageView photoImage;
    public View confirmButton;
    public View cancelButton;
    public CameraXViewModel viewModel;

    /**
     * Listens for the local capture-error broadcast, shows the message from its "error_message"
     * extra, then takes the same path as cancel.
     */
    public BroadcastReceiver errorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, intent.getStringExtra("error_message"), Toast.LENGTH_SHORT).show();
            discardPhoto();
        }
    };

    private void registerListeners() {
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(errorReceiver, new IntentFilter("broadcast_action_capture_error"));
        confirmButton.setOnClickListener(v -> confirmPhoto());
        cancelButton.setOnClickListener(v -> discardPhoto());
        // Each new path posted to the shared model replaces the local copy and refreshes the
        // preview.
        viewModel.getPhotoPath().observe(this, string -> {
            photoPath = string;
            updatePreview();
        });
    }

    private void bindViews(View rootView) {
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        photoImage = rootView.findViewById(R.id.iv_photo);
        progressBar = rootView.findViewById(R.id.progress_bar);
    }

    /**
     * popBackStack is only queued, while the file is deleted immediately, before the pop takes
     * effect.
     */
    private void discardPhoto() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
        // 照片可能尚未保存，此时没有可删除的文件
        if (!TextUtils.isEmpty(photoPath)) {
            new File(photoPath).delete();
        }
    }

    private void confirmPhoto() {
        if (getActivity() == null) {
            return;
        }
        Activity activity = getActivity();
        Intent data = new Intent();
        // Normally non-empty, because updatePreview disables the confirm button while the path is
        // empty.
        data.putExtra("photo_path", photoPath);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    private void updatePreview() {
        if (TextUtils.isEmpty(photoPath)) {
            confirmButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setEnabled(true);
            progressBar.setVisibility(View.GONE);
            // Memory and disk caching are both skipped, so the image is always decoded from the
            // file itself.
            Glide.with(this).load(photoPath).fitCenter().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(photoImage);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.photo_fragment_photo_confirm, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in registerListeners during onViewCreated.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(errorReceiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is the store owner, so this returns the same instance that other screens of
        // that activity use.
        viewModel = CameraXViewModel.obtain(requireActivity());
        photoPath = viewModel.getPhotoPath().getValue();
        // Views must be bound before registerListeners and updatePreview, because both dereference
        // them.
        bindViews(view);
        registerListeners();
        updatePreview();
    }
}
