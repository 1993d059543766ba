package com.sf.trtms.lib.base.base;

import android.os.Bundle;

import com.sf.trtms.lib.base.R;
import com.sf.trtms.lib.base.mvp.EmptyContact;

import java.util.HashMap;

/**
 * A screen holding one {@link BaseWebFragment}: the Intent's extras become the fragment's
 * arguments ("web_view_url" its url), subclasses add their JS handlers in
 * {@link #onWebHandlersReady}, and back steps through the page's history first.
 */
public class BaseWebActivity extends BaseActivity<EmptyContact.EmptyPresenter> {

    public static final String KEY_WEB_VIEW_URL = "web_view_url";

    public BaseWebFragment webFragment;

    @Override
    public int getContentViewId() {
        return R.layout.base_activity_web;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.web_navigator_bar;
    }

    @Override
    public void initView() {
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        if (!args.containsKey(BaseWebFragment.KEY_URL)) {
            args.putString(BaseWebFragment.KEY_URL, getIntent().getStringExtra(KEY_WEB_VIEW_URL));
        }
        webFragment = new BaseWebFragment();
        webFragment.setArguments(args);
        onWebHandlersReady(webFragment.getJsResponses());
        getSupportFragmentManager().beginTransaction().replace(R.id.web_container, webFragment).commitNow();
    }

    /**
     * The fragment's JS handlers by action, before the page loads; subclasses put theirs.
     */
    public void onWebHandlersReady(HashMap<String, BaseWebFragment.JsResponseCallback> handlers) {
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        if (webFragment != null && webFragment.goBackIfPossible()) {
            return;
        }
        super.onBackPressed();
    }
}
