/*
 * Drives CameraWebActivity from the album button to its result. The test sets up ChannelUtil and
 * ZalsaTiaContext, grants read access to storage and opens the activity on a blank page. It then
 * clicks the album layout, finds the picker it started for a result and feeds back a photo path.
 * Finally it checks the PhotoBean the activity returns.
 */
package com.sf.tbp.lib.zalsatia.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;
import com.sf.tbp.lib.zalsatia.bean.PhotoBean;
import com.sf.trtms.lib.photo.ui.PhotoPickerActivity;

import app.util.ChannelUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The page with a photo: "album" opens the photo picker, and the picked path comes back to the
 * caller as a PhotoBean.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraWebActivityTest {

    @Test
    public void albumPickReturnsAPhotoBean() {
        Application app = RuntimeEnvironment.getApplication();
        ChannelUtil.init(app, "trtms");
        new ZalsaTiaContext.Builder().setContext(app).setEnv("sit").build();
        // Read access is granted beforehand, and the album click is expected to start the picker
        // directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent start = new Intent(app, CameraWebActivity.class)
                .putExtra(CameraWebActivity.EXTRA_TITLE, "上传照片")
                .putExtra(CameraWebActivity.EXTRA_URL, "about:blank");
        CameraWebActivity activity = Robolectric.buildActivity(CameraWebActivity.class, start).setup().get();

        activity.binding.layoutAlbum.performClick();
        // Idling the main looper runs any posted work from the click before the started activity
        // is looked up.
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        // The picker replies with a plain path under photo_path, and the activity wraps it in a
        // PhotoBean and finishes with RESULT_OK.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("photo_path", "/sdcard/DCIM/a.jpg"));

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        PhotoBean bean = (PhotoBean) shadow.getResultIntent().getSerializableExtra(CameraWebActivity.EXTRA_PHOTO_BEAN);
        assertEquals("/sdcard/DCIM/a.jpg", bean.getPhotoPath());
    }
}
