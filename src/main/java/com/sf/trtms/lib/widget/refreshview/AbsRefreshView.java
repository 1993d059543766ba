/*
 * Base pull-to-refresh and load-more container built on SmartRefreshLayout. Every constructor
 * funnels into the three-argument one, which installs the car header and a classic footer, turns
 * on refresh and load-more, and leaves auto load-more off.
 */
package com.sf.trtms.lib.widget.refreshview;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.sf.trtms.lib.widget.refreshview.header.CarRefreshHeader;

/**
 * 下拉刷新、上拉加载
 */
public abstract class AbsRefreshView extends SmartRefreshLayout {

    public AbsRefreshView(Context context) {
        this(context, null);
    }

    public AbsRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initDefaults();
    }

    private void initDefaults() {
        setRefreshHeader(new CarRefreshHeader(getContext()));
        setRefreshFooter(new ClassicsFooter(getContext()));
        setEnableRefresh(true);
        setEnableLoadMore(true);
        // Load-more starts only when the user drags up, not automatically when the list reaches
        // its end.
        setEnableAutoLoadMore(false);
    }
}
