/*
 * Starts PasswordSettingWebActivity through its navigate method from a bare host, then builds it
 * from the captured intent. It dispatches the page's setPasswordSuccess call to check that the
 * activity finishes with RESULT_OK. setUp initialises the shared preferences utility and the
 * ZalsaTia context with the sit environment before any page is built.
 */
package com.sf.walletlibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;

import d.j.i.c.j.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The set-password page over ZalsaTiaWebActivity: the page's setPasswordSuccess call, through the
 * web fragment's JS dispatch, closes it with RESULT_OK (what PayFragment moves on from).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordSettingWebActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.init(app);
        new ZalsaTiaContext.Builder().setContext(app).setEnv("sit").build();
    }

    @Test
    public void setPasswordSuccessFromThePageClosesWithResultOk() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordSettingWebActivity.navigate(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Only the URL's path is checked, so the test does not depend on which host the
        // environment gives.
        assertTrue(started.getStringExtra("web_view_url").contains("/operation/oilProject/setPassword.html"));
        PasswordSettingWebActivity page = Robolectric.buildActivity(PasswordSettingWebActivity.class, started).setup().get();

        // The JS call is dispatched straight to the web fragment, the way the page's script would
        // send it.
        page.webFragment.dispatchJsCall(PasswordSettingWebActivity.SET_PASSWORD_SUCCESS_ACTION, "{}");

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
