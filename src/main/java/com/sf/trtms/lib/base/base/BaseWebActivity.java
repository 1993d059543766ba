package com.sf.trtms.lib.base.base;

import com.sf.trtms.lib.base.R;
import com.sf.trtms.lib.base.mvp.EmptyContact;

import java.util.HashMap;

/**
 * A web page screen: a {@link BaseWebFragment} made from the intent's extras (its url, title,
 * header... keys), whose navigator bar is this screen's; back steps through the page history
 * first.
 */
public class BaseWebActivity extends BaseActivity<EmptyContact.EmptyPresenter> {

    public BaseWebFragment webFragment;

    @Override
    public int getContentViewId() {
        return R.layout.base_activity_web;
    }

    @Override
    public void initView() {
        webFragment = new BaseWebFragment();
        webFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.web_fragment_container, webFragment)
                .commitNow();
        navigatorBar = webFragment.navigatorBar;
        if (navigatorBar != null) {
            navigatorBar.setBackClickListener(this::onBackPressed);
        }
        onWebHandlersReady(webFragment.getJsResponses());
    }

    /** The page's JS handlers by action name, for the subclass to add its own. */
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
        if (webFragment == null || !webFragment.goBackIfPossible()) {
            super.onBackPressed();
        }
    }
}
