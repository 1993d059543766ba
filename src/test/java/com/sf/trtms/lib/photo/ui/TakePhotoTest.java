/*
 * Drives the photo flow end to end in Robolectric. openCamera starts the camera page through
 * PhotoPicker.takePhoto on a bare host, and capture presses the shutter and polls until the
 * confirm fragment holds a saved file path. Each test then acts on the confirm page or on the
 * album button. Confirm must finish the camera with RESULT_OK and the path. Cancel must delete the
 * file and remove the confirm page while the camera stays open. An album result must be passed
 * straight through as the camera's own result.
 */
package com.sf.trtms.lib.photo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.sf.trtms.lib.photo.R;
import com.sf.trtms.lib.photo.camera.PhotoPicker;
import com.sf.trtms.lib.photo.camerax.fragment.PhotoConfirmFragment;
import com.sf.trtms.lib.photo.config.PhotoConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * Taking a photo as the plug-in starts it: PhotoPicker.takePhoto opens the camera page, the
 * shutter captures through the CameraX stand-in, and the confirm page either hands the saved file
 * back or throws it away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePhotoTest {

    @Test
    public void confirmReturnsSavedPhotoPath() throws Exception {
        CameraActivity camera = openCamera();
        String path = capture(camera);

        // getView is used directly because capture has already proved the confirm fragment exists.
        confirmPage(camera).getView().findViewById(R.id.btn_confirm).performClick();

        ShadowActivity shadow = shadowOf(camera);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(path, shadow.getResultIntent().getStringExtra("photo_path"));
        // The file must still exist after confirm, since its path is what the caller receives.
        assertTrue(new File(path).isFile());
    }

    @Test
    public void cancelOnConfirmPageDeletesPhoto() throws Exception {
        CameraActivity camera = openCamera();
        String path = capture(camera);

        confirmPage(camera).getView().findViewById(R.id.btn_cancel).performClick();
        // Idling runs any main-thread work queued by the click before the file and the fragment
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new File(path).exists());
        // An empty confirm container means the page was taken down, while the camera stays open
        // for another shot.
        assertNull(confirmPage(camera));
        assertFalse(camera.isFinishing());
    }

    @Test
    public void albumPickIsHandedBack() {
        CameraActivity camera = openCamera();

        camera.findViewById(R.id.ll_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), album.intent.getComponent().getClassName());
        // The camera passes the picked path on unchanged, so no file needs to exist at it for
        // these assertions.
        shadowOf(camera).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putExtra("photo_path", "/sdcard/DCIM/picked.jpg"));

        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("/sdcard/DCIM/picked.jpg", shadowOf(camera).getResultIntent().getStringExtra("photo_path"));
    }

    private CameraActivity openCamera() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The request code given here must come back on the started intent, which shows takePhoto
        // starts the camera for a result with the caller's code.
        PhotoPicker.takePhoto(host, 1002, new PhotoConfig(true));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1002, started.requestCode);
        // Robolectric does not launch started intents, so the camera activity is built by hand
        // from the captured intent.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
        // Binds the camera once the preview is attached.
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    /** Presses the shutter and waits for the confirm page to get the saved file's path. */
    private String capture(CameraActivity camera) throws InterruptedException {
        camera.findViewById(R.id.ib_camera_capture).performClick();
        // The saved path arrives asynchronously, so the loop sleeps 20 ms and idles the main
        // looper each round to deliver callbacks, giving up after 10 seconds.
        long deadline = System.currentTimeMillis() + 10_000;
        String path = null;
        while (path == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            path = ((PhotoConfirmFragment) confirmPage(camera)).photoPath;
        }
        assertTrue("photo saved", path != null && new File(path).isFile());
        return path;
    }

    private static Fragment confirmPage(CameraActivity camera) {
        // The confirm page is whatever fragment sits in the fl_photo_confirm container, or null
        // when the container is empty.
        return camera.getSupportFragmentManager().findFragmentById(R.id.fl_photo_confirm);
    }
}
