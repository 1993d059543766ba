/*
 * Callback that runs once a refresh header has finished initializing.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnHeaderListener {

    /**
     * 初始化完成时调用
     */
    abstract void onHeaderInitialized(@NonNull RefreshLayout refreshLayout);
}
