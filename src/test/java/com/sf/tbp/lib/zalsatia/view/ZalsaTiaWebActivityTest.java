/*
 * Exercises the page-to-native bridge of ZalsaTiaWebActivity without loading a real page. setUp
 * builds the activity on about:blank and takes the inner WebView from the fragment's container.
 * call hands an sfjs url straight to the registered WebViewClient and then idles the main looper
 * so the handler's UI work lands. The tests cover changes to the title bar, the clipboard, and the
 * script that runs when a page opened with session_storage extras finishes.
 */
package com.sf.tbp.lib.zalsatia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;

import app.util.ChannelUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A page talks to the native side by loading sfjs://webview?action=X&params=...; the web view
 * client hands the url to the fragment's handlers, which ZalsaTiaWebActivity registers.
 */
@RunWith(RobolectricTestRunner.class)
public class ZalsaTiaWebActivityTest {
    private ZalsaTiaWebActivity activity;
    private android.webkit.WebView page;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ChannelUtil.init(app, "trtms");
        new ZalsaTiaContext.Builder().setContext(app).setEnv("sit").build();
        Intent intent = new Intent(app, ZalsaTiaWebActivity.class)
                .putExtra("web_view_url", "about:blank")
                .putExtra("web_view_title", "页面");
        activity = Robolectric.buildActivity(ZalsaTiaWebActivity.class, intent).setup().get();
        // getWebView returns a container, and the WebView whose shadow holds the client is its
        // first child.
        page = (android.webkit.WebView) activity.webFragment.getWebView().getChildAt(0);
    }

    /** What the page does: navigate to the sfjs url, which the client intercepts. */
    private boolean call(String action, String json) {
        boolean handled = shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "sfjs://webview?action=" + action + "&params=" + Uri.encode(json));
        ShadowLooper.idleMainLooper();
        return handled;
    }

    @Test
    public void showTitleChangesTheTitle() {
        // true means the client consumed the sfjs url and did not load it.
        assertTrue(call("showTitle", "{\"visible\":1,\"title\":\"我的钱包\"}"));
        assertEquals(View.VISIBLE, activity.navigatorBar.getVisibility());
        assertEquals("我的钱包", activity.navigatorBar.titleView.getText().toString());

        // An empty object has no visible key, and the handler then hides the title bar.
        call("showTitle", "{}");
        assertEquals(View.GONE, activity.navigatorBar.getVisibility());
    }

    @Test
    public void copyTextPutsTheTextOnTheClipboard() {
        call("copyText", "{\"text\":\"SF1234567890\"}");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sessionStorageIsInjectedWhenThePageFinishes() {
        HashMap<String, String> items = new HashMap<>();
        items.put("apiVersion", "7.7");
        Intent intent = new Intent(activity, ZalsaTiaWebActivity.class)
                .putExtra("web_view_url", "about:blank")
                .putExtra("session_storage", items);
        // The map has to be on the starting intent, so a second activity is built with it and not
        // the one from setUp.
        ZalsaTiaWebActivity second = Robolectric.buildActivity(ZalsaTiaWebActivity.class, intent).setup().get();
        android.webkit.WebView view = (android.webkit.WebView) second.webFragment.getWebView().getChildAt(0);

        // onPageFinished is called directly; with a single item the injected script is one setItem
        // call, as compared below.
        shadowOf(view).getWebViewClient().onPageFinished(view, "about:blank");

        assertEquals("window.sessionStorage.setItem('apiVersion','7.7');",
                shadowOf(view).getLastEvaluatedJavascript());
    }
}
