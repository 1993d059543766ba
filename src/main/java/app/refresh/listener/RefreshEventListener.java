/*
 * Gathers the header and footer callbacks of a refresh layout into one interface: initialization,
 * state changes, moving, release, animation start and finish. One object can therefore follow both
 * ends of a refresh.
 */
package app.refresh.listener;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface RefreshEventListener extends OnHeaderFooterListener,OnStateChangedListener {

    /**
     * 在动画结束的时候被调用
     *  @param footer       刷新尾
     * @param success      是否成功
     */
    abstract void onFooterFinish(RefreshFooter footer, boolean success);

    /**
     * Header counterpart of onFooterFinish, called with the same success flag.
     */
    abstract void onHeaderFinish(RefreshHeader header, boolean success);

    abstract void onHeaderReleased(RefreshHeader headerView, int headerHeight, int extendHeight);

    /**
     * Header and footer each have matching Moving, Released and StartAnimator callbacks that take
     * the same height arguments.
     */
    abstract void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headHeight, int extendHeight);

    abstract void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footHeight, int extendHeight);

    abstract void onHeaderStartAnimator(RefreshHeader headerView, int headerHeight, int extendHeight);

    abstract void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight);

    abstract void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight);
}
