/*
 * Null-safe checks that a fragment is attached and not being removed, and that its host activity
 * is neither finishing nor destroyed. Any null along the way gives false.
 */
package app.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Whether a fragment or an activity can still take a result.
 */
public class FragmentUtil {

    public static boolean isFragmentAlive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isRemoving()
                && isActivityAlive(fragment.getActivity());
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
