/*
 * Hosts one tab fragment under a navigator bar. initView asks the subclass for the fragment, keeps
 * it in tabFragment and places it in the layout's container; the activity adds no events or data
 * of its own.
 */
package com.sf.trtms.component.tocwallet.base;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.base.base.BaseActivity;

import app.mvp.BasePresenter;

/**
 * A screen of tabs: the navigator bar over the tab fragment the subclass makes.
 *
 * @param <P> presenter
 */
public abstract class BaseTabActivity<P extends BasePresenter> extends BaseActivity<P> {

    public WalletBaseTabFragment tabFragment;

    /** The fragment holding the tabs and their pages. */
    public abstract WalletBaseTabFragment createTabFragment();

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_base_tab;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void initView() {
        tabFragment = createTabFragment();
        // replace removes anything already in the container, and commitNow runs the transaction
        // synchronously, so the fragment is added before initView returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tab_fragment_container, tabFragment)
                .commitNow();
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public void initData() {
    }
}
