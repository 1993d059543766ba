package app.ui.status;

import android.view.View;

import com.sf.trtms.lib.widget.status.StatusLayout;

/**
 * 状态视图框架结构各状态切换时调用的回调api，默认的实现为空。
 *
 */
public final class StatusLayoutCallbacks {

    /** 显示内容时调用 */
    public static void onContentShown(final StatusLayout.OnStatusListener statusListenerInternal, View view) {
    }

    /** 显示加载时调用 */
    public static void onLoadingShown(final StatusLayout.OnStatusListener statusListenerInternal, View view) {
    }

    /** 显示异常时调用 */
    public static void onErrorShown(final StatusLayout.OnStatusListener statusListenerInternal, View view) {
    }

    /** 显示空视图时调用 */
    public static void onEmptyShown(final StatusLayout.OnStatusListener statusListenerInternal, View view) {
    }

}
