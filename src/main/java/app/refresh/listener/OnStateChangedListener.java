/*
 * Receives a refresh layout's moves from one RefreshState to another. The RestrictTo scopes limit
 * intended callers to library code and subclasses, so lint flags calls made from elsewhere.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnStateChangedListener {

    /**
     * 下拉刷新控件的状态改变监听
     *
     * @param refreshLayout 下拉刷新控件
     * @param oldState      旧状态
     * @param newState      新状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    abstract void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
