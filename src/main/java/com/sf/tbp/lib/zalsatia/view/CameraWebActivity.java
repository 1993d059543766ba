/*
 * Hosts a web page in a BaseWebFragment alongside two buttons that take a photo or pick one from
 * the album, then returns the chosen photo's path to the caller. Each button first asks
 * PermissionHelper for camera or storage permission. It then starts an activity with
 * REQUEST_PICK_PHOTO, so camera and album results arrive through the same onActivityResult branch.
 * The result goes back as a Serializable PhotoBean under EXTRA_PHOTO_BEAN, and the activity
 * finishes.
 */
package com.sf.tbp.lib.zalsatia.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.sf.tbp.lib.zalsatia.R;
import com.sf.tbp.lib.zalsatia.bean.PhotoBean;
import com.sf.tbp.lib.zalsatia.databinding.ZalsatiaActivityCameraWebBinding;
import com.sf.tbp.lib.zalsatia.network.mvvm.NullViewModel;
import com.sf.trtms.lib.base.base.BaseWebFragment;
import com.sf.trtms.lib.base.base.v2.BaseBindingActivity;
import com.sf.trtms.lib.photo.camera.PhotoPicker;
import com.sf.trtms.lib.photo.config.PhotoConfig;
import com.sf.trtms.lib.photo.ui.PhotoPickerActivity;
import com.sf.trtms.lib.widget.NavigatorBar;

import zalsatia.util.PermissionHelper;

/**
 * 带有拍照的web页面
 */
public class CameraWebActivity extends BaseBindingActivity<NullViewModel, ZalsatiaActivityCameraWebBinding> {
    //拍照或从相册中获取
    public static final int REQUEST_PICK_PHOTO = 1002;

    /**
     * Intent extra keys read in handleIntent; navigate sets only the title and URL.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PHOTO_BEAN = "photoBean";
    public static final String EXTRA_CAN_CHOOSE_FROM_ALBUM = "canChooseFromAlbum";
    public String title;
    public String url;
    public boolean canChooseFromAlbum;

    /**
     * 新建启动方式
     */
    public static void navigate(Activity activity, int requestCode, String title, String url) {
        // A null activity is ignored without starting anything or reporting back.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CameraWebActivity.class);
        intent.putExtra(CameraWebActivity.EXTRA_TITLE, title);
        intent.putExtra(CameraWebActivity.EXTRA_URL, url);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Reads the path from the photo_path extra of either result, wraps it in a PhotoBean and hands
     * it back with RESULT_OK before finishing. A missing extra gives a null path.
     */
    private void handlePhotoResult(Intent intent) {
        PhotoBean photoBean = new PhotoBean();
        photoBean.setPhotoPath(intent.getStringExtra("photo_path"));
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PHOTO_BEAN, photoBean);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Collapses the album button by zeroing its height rather than changing its visibility. Its
     * layout params must be RelativeLayout params, or the cast fails.
     */
    private void hideAlbumLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.layoutAlbum.getLayoutParams();
        layoutParams.height = 0;
        binding.layoutAlbum.setLayoutParams(layoutParams);
    }

    @Override
    public void bindEvents() {
        // The camera opens only through the permission callback. The album picker is likewise
        // started only after storage permission.
        binding.layoutTakePicture.setOnClickListener(v -> PermissionHelper.getInstance().requestPermission(this::openCamera, this,
                PermissionHelper.PERMISSION_CAMERA));
        binding.layoutAlbum.setOnClickListener(v -> PermissionHelper.getInstance().requestPermission(() ->
                startActivityForResult(new Intent(this, PhotoPickerActivity.class),
                REQUEST_PICK_PHOTO),
                this, PermissionHelper.PERMISSION_STORAGE));
    }

    @Override
    public int getContentViewId() {
        return R.layout.zalsatia_activity_camera_web;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public AssetManager getAssets() {
        // On API 21 and 22 only, returns the assets of getResources() instead of the default.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)) {
            return getResources().getAssets();
        }
        return super.getAssets();
    }

    @Override
    public void handleIntent(Intent intent, Bundle savedInstanceState) {
        this.title = intent.getStringExtra(CameraWebActivity.EXTRA_TITLE);
        this.url = intent.getStringExtra(CameraWebActivity.EXTRA_URL);
        // Defaults to true, so the album button stays unless a caller sets the extra to false;
        // navigate never sets it.
        this.canChooseFromAlbum = intent.getBooleanExtra(EXTRA_CAN_CHOOSE_FROM_ALBUM, true);
    }

    @Override
    public void setupNavigatorBar(NavigatorBar navigatorBar) {
        // A null or empty title leaves the bar's existing title.
        if (!TextUtils.isEmpty(title))
            navigatorBar.setTitle(title);
    }

    @Override
    public void initView() {
        if (!canChooseFromAlbum) {
            hideAlbumLayout();
        }
        BaseWebFragment webFragment = new BaseWebFragment();
        // Arguments are set after commitAllowingStateLoss. This works because the commit runs
        // later on the main thread, before the fragment is attached, so the arguments must stay
        // set within this same call.
        getSupportFragmentManager().beginTransaction().replace(R.id.web_view, webFragment, "webFragment").commitAllowingStateLoss();
        Bundle bundle = new Bundle();
        bundle.putInt("key_default_image", R.drawable.zalsatia_icon_content_empty);
        bundle.putBoolean("key_load_with_overview_mode", true);
        bundle.putString("url", url);
        webFragment.setArguments(bundle);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and null data are ignored, leaving this screen open.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_PICK_PHOTO) {
                handlePhotoResult(data);
            }
        }
    }

    @Override
    public NullViewModel createViewModel() {
        return ViewModelProviders.of(this).get(NullViewModel.class);
    }

    public void openCamera() {
        // Without mounted external storage, a toast is shown and the camera is not opened.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, R.string.zalsatia_SD_card_disable, Toast.LENGTH_SHORT).show();
            return;
        }
        PhotoPicker.takePhoto(this, REQUEST_PICK_PHOTO, new PhotoConfig());
    }

}
