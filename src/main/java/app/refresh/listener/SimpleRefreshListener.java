/*
 * Implements every RefreshEventListener method with an empty body. A subclass overrides only the
 * callbacks it needs, and the rest do nothing.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SimpleRefreshListener implements RefreshEventListener {
    /**
     * Both finish callbacks ignore success. A subclass that must react to a failed load overrides
     * onFooterFinish or onHeaderFinish.
     */
    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader headerView, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headHeight, int extendHeight) {

    }

    /**
     * State changes are dropped as well, so code that tracks refresh state must override this
     * method.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footHeight, int extendHeight) {

    }

    /**
     * Both initialization callbacks are empty, so attaching a plain instance adds no work when the
     * header or footer is set up.
     */
    @Override
    public void onHeaderInitialized(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader headerView, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterInitialized(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

    }
}
