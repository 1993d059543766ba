/*
 * Callback that reports whether an app bar is at its top or bottom.
 */
package app.refresh.listener;

public interface AppBarOffsetListener {

    /**
     * @param isScrollTop、isScrollBottom 是否滑到顶部或者底部
     */
    abstract void onScrollPosition(boolean isScrollTop, boolean isScrollBottom);
}
