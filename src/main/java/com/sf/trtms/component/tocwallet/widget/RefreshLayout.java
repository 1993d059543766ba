/*
 * A refresh container with load-more turned off that ends a pull-to-refresh only after a set
 * number of requests have reported back. Callers set requestCount, then call loadComplete or
 * refreshComplete as each request returns; when the two tallies reach requestCount, the refresh is
 * finished and all three counters are zeroed.
 */
package com.sf.trtms.component.tocwallet.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sf.trtms.lib.widget.refreshview.AbsRefreshView;

public class RefreshLayout extends AbsRefreshView {
    public int requestCount = 0;
    public int loadCount ;
    public int refreshCount ;
    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEnableLoadMore(false);
    }

    // Finishes the refresh once all expected requests have reported back
    private  void checkFinished(){
        // With requestCount 2, one loadComplete gives 1 >= 2, so it keeps waiting; a following
        // refreshComplete gives 2 >= 2, so the refresh ends. With requestCount 0, the first
        // completion ends it.
        if (loadCount+ refreshCount >= requestCount){
            boolean isSuccess = refreshCount >= 0;
            finishRefresh(isSuccess);
            resetCounters();
        }
    }

    private void resetCounters(){
        loadCount = 0;
        refreshCount = 0;
        requestCount = 0;
    }

    public void loadComplete(){
        loadCount++;
        checkFinished();
    }

    public void refreshComplete(){
        refreshCount++;
        checkFinished();
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }
}
