/*
 * Passes an AppBarLayout's scroll offset on to an AppBarOffsetListener for a refresh layout. When
 * the root is a CoordinatorLayout, it turns off nested scrolling on the kernel's refresh layout
 * and registers an offset listener on each direct AppBarLayout child. Any other root is left
 * alone. Any Throwable is caught and printed.
 */
package app.refresh.appbar;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import app.refresh.listener.AppBarOffsetListener;

public class AppBarHelper {
    public static void attachOffsetListener(View root, RefreshKernel kernel, AppBarOffsetListener listener) {
        try {
            if (root instanceof CoordinatorLayout) {
                kernel.getRefreshLayout().setEnableNestedScroll(false);
                int i;
                ViewGroup vp = (ViewGroup) root;
                // Children are scanned from last to first, and every AppBarLayout found gets its
                // own listener.
                for (i = vp.getChildCount() - 1; i >= 0; i--) {
                    View child = vp.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                                // With a scroll range of 300, an offset of 0 reports top; an
                                // offset of -300 reports bottom, since -300 + 300 <= 0; and an
                                // offset of -120 reports neither.
                                listener.onScrollPosition(verticalOffset >= 0, verticalOffset + layout.getTotalScrollRange() <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
