/*
 * Callback that runs once a refresh footer has finished initializing.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnFooterListener {
    /**
     * 初始化完成时调用
     */
    abstract void onFooterInitialized(@NonNull RefreshLayout refreshLayout);
}
