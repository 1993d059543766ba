/*
 * Hosts a BaseWebFragment in the layout's web_container, under the activity's own navigator bar.
 * setupNavigatorBar reads the bar settings from the intent. initView then builds the fragment's
 * arguments from a copy of the intent extras plus the url, lets a subclass fill the fragment's
 * handler map, and commits the fragment at once. Back presses go to the fragment's history before
 * the activity handles them.
 */
package com.sf.trtms.lib.base.base;

import android.os.Bundle;
import android.view.View;

import com.sf.trtms.lib.base.R;
import com.sf.trtms.lib.base.mvp.EmptyContact;
import com.sf.trtms.lib.widget.NavigatorBar;

import java.util.HashMap;

/**
 * Activity that shows a web page in a {@link BaseWebFragment} under its own navigator bar. The
 * intent's extras become the fragment's arguments (header, session_storage, local_storage and
 * the other BaseWebFragment keys); the page url and the bar come from the web_view_* extras.
 * Subclasses add their JS handlers in {@link #onWebHandlersReady}.
 */
public class BaseWebActivity extends BaseActivity<EmptyContact.EmptyPresenter> {
    public static final String EXTRA_URL = "web_view_url";
    public static final String EXTRA_TITLE = "web_view_title";
    public static final String EXTRA_SHOW_BACK = "web_view_is_show_back";
    public static final String EXTRA_SHOW_NAVIGATION = "web_view_is_show_navigation";

    /**
     * Null until initView runs, so onBackPressed checks it before use.
     */
    public BaseWebFragment webFragment;

    @Override
    public int getContentViewId() {
        return R.layout.base_activity_web;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void setupNavigatorBar(NavigatorBar navigatorBar) {
        navigatorBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        navigatorBar.setShowBack(getIntent().getBooleanExtra(EXTRA_SHOW_BACK, true));
        // Both booleans default to true when the extra is absent, so a bare intent shows the bar
        // with a back arrow.
        navigatorBar.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_NAVIGATION, true) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        // No title goes to the fragment, so it shows no bar of its own under the activity's.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        // The url from web_view_url is written under the fragment's own key, replacing any value
        // the copied extras already had there.
        args.putString(BaseWebFragment.KEY_URL, getIntent().getStringExtra(EXTRA_URL));
        webFragment = new BaseWebFragment();
        webFragment.setArguments(args);
        // Handlers go into the fragment's map while the fragment is still only constructed, before
        // the commit creates it.
        onWebHandlersReady(webFragment.getJsResponses());
        // commitNow attaches the fragment before initView returns, so subclass code in bindEvents
        // and initData can already use it.
        getSupportFragmentManager().beginTransaction().replace(R.id.web_container, webFragment).commitNow();
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public void initData() {
    }

    /**
     * Called once before the page loads; put the handlers for sfjs://webview?action=X here, keyed
     * by action.
     */
    public void onWebHandlersReady(HashMap<String, BaseWebFragment.JsResponseCallback> handlers) {
    }

    /** Steps back through the web history first, then leaves the page. */
    @Override
    public void onBackPressed() {
        // When goBackIfPossible returns false, the press falls through to the default handling,
        // which closes the activity.
        if (webFragment == null || !webFragment.goBackIfPossible()) {
            super.onBackPressed();
        }
    }
}
