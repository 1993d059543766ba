/*
 * Runs the plug-in's module methods through HostExample. Each test starts the host, calls a JS
 * method by name with a JSON argument string or null, and reads what the call returned, opened or
 * called back. startHost(false) starts without a server value, which getBaseUrl then reports as an
 * empty string. The camera test drives the opened camera until a photo is confirmed, then returns
 * the camera's result to the host. tearDown stops the host after every test so the next one starts
 * fresh.
 */
package com.sf.trtms.unipluginmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.sf.trtms.component.tocwallet.view.WalletActivity;
import com.sf.trtms.lib.photo.R;
import com.sf.trtms.lib.photo.camerax.fragment.PhotoConfirmFragment;
import com.sf.trtms.lib.photo.ui.CameraActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import example.HostExample;
import stub.report.ReportServer;
import zalsatia.util.GatherUtil;

import java.io.File;
import java.util.Collections;

/**
 * The plug-in's start, through the host example's path: the host page, the app's init, the
 * Weex instance and the module, then the JS methods as the script calls them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletModuleStartTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own HostExample.
     */
    private final HostExample example = new HostExample();

    @After
    public void tearDown() {
        example.stopHost();
    }

    @Test
    public void gotoWalletOpensTheWalletAndGetBaseUrlGivesTheConfiguredServer() throws Exception {
        example.startHost(true);

        HostExample.Result result = example.call("gotoWallet", "{\"token\":\"t-1\",\"userType\":0}");

        assertEquals(WalletActivity.class.getName(), result.opened.getComponent().getClassName());
        // The returned base URL must equal the running wallet server's address exactly.
        assertEquals(example.walletServer.baseUrl(), example.call("getBaseUrl", null).returned);
    }

    @Test
    public void requestGpsHandsTheDeviceFixToTheCallback() throws Exception {
        example.startHost(true);

        HostExample.Result result = example.call("requestGps", null);

        assertEquals(1, result.callbacks.size());
        String json = result.callbacks.get(0).toString();
        // The callback JSON must carry the device fix exactly as HostExample sets it, which is
        // checked by substring on the latitude and longitude fields.
        assertTrue(json, json.contains("\"latitude\":" + HostExample.DEVICE_LATITUDE));
        assertTrue(json, json.contains("\"longitude\":" + HostExample.DEVICE_LONGITUDE));
    }

    @Test
    public void anEventRecordedWithGatherUtilReachesTheReportServer() throws Exception {
        example.startHost(true);

        GatherUtil.trackEventWithMap("wallet_open", Collections.singletonMap("from", "start"));
        // Idling lets the tracked event be sent before the report server's received requests are
        // read.
        HostExample.idle();

        StringBuilder reported = new StringBuilder();
        for (ReportServer.Received r : example.reportServer.all()) {
            // Only requests to /json_data are kept, and their bodies are joined so the event can
            // be found in any one of them.
            if (r.path.equals("/json_data")) {
                reported.append(r.bodyText());
            }
        }
        assertTrue(reported.toString(), reported.toString().contains("\"event_id\":\"wallet_open\""));
    }

    @Test
    public void getBaseUrlWithoutAServerValueIsEmpty() throws Exception {
        example.startHost(false);

        assertEquals("", example.call("getBaseUrl", null).returned);
    }

    @Test
    public void openCameraHandsTheConfirmedPhotoPathToTheCallback() throws Exception {
        example.startHost(true);

        HostExample.Result result = example.call("openCamera", null);
        CameraActivity camera = (CameraActivity) result.screen;
        camera.findViewById(R.id.ib_camera_capture).performClick();
        String path = null;
        // Up to 500 rounds of 20 ms, about 10 seconds, waiting for the confirm page to hold the
        // saved path; a page that is not there yet just counts as not ready.
        for (int i = 0; i < 500 && path == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = camera.getSupportFragmentManager().findFragmentById(R.id.fl_photo_confirm);
            path = page == null ? null : ((PhotoConfirmFragment) page).photoPath;
        }
        camera.getSupportFragmentManager().findFragmentById(R.id.fl_photo_confirm)
                .getView().findViewById(R.id.btn_confirm).performClick();
        // The camera's result reaches the module only once it is handed to the host, so the
        // callback is read after this.
        example.returnResult(result);

        assertEquals(1, result.callbacks.size());
        // The callback argument is the path string itself, not a JSON object.
        assertEquals(path, result.callbacks.get(0));
        assertTrue(new File(path).isFile());
    }
}
