/*
 * Launches activities for a result through a headless OnResultFragment and exposes each outcome as
 * an Observable of ActivityResult. The constructor finds or adds that fragment under a fixed tag
 * in an activity's or fragment's FragmentManager, and request and requestClass then delegate to
 * it. A newly added fragment is also kept in fragmentMap until a message posted to the main looper
 * removes it in handleMessage.
 */
package app.result2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sf.trtms.lib.common.result.OnResultFragment;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class OnResultHelper implements Handler.Callback {

    public static final String TAG = "OnResultHelper";

    public static final String FRAGMENT_TAG = "com.example.onresult";

    public static final int REMOVE_FRAGMENT_MESSAGE = 2;
    /**
     * handleMessage runs on the main thread, so a map entry is cleared only after the current
     * main-thread work finishes.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Holds the fragments this helper has just added, keyed by manager, so a repeat lookup that
     * misses the tag search still reuses the same instance instead of adding a second one.
     */
    public final Map<FragmentManager, OnResultFragment> fragmentMap = new HashMap<>();

    public OnResultFragment fragment;

    public OnResultHelper(@NonNull FragmentActivity activity) {
        fragment = getOrCreateFragment(activity.getSupportFragmentManager());
    }

    public OnResultHelper(@NonNull Fragment fragment) {
        // Throws NullPointerException when the fragment is not attached to an activity. The child
        // manager ties the hidden fragment to this fragment.
        Objects.requireNonNull(fragment.getActivity());
        this.fragment = getOrCreateFragment(fragment.getChildFragmentManager());
    }

    private OnResultFragment getOrCreateFragment(@NonNull FragmentManager fragmentManager) {
        OnResultFragment fragment =
                (OnResultFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        // Lookup order is the tag in the manager, then this helper's pending map, and only then a
        // new fragment.
        if (fragment == null) {
            fragment = fragmentMap.get(fragmentManager);
            if (fragment == null) {
                fragment = new OnResultFragment();
                fragmentMap.put(fragmentManager, fragment);
                fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                // Runs the add at once so that findFragmentByTag can see the fragment right away.
                fragmentManager.executePendingTransactions();
                // Queues removal of the map entry; until that message runs, the map is the
                // fallback lookup.
                handler.obtainMessage(REMOVE_FRAGMENT_MESSAGE, fragmentManager).sendToTarget();
            }
        }
        return fragment;
    }

    public Observable<ActivityResult> request(Intent intent) {
        return fragment.startForResult(intent);
    }

    public Observable<ActivityResult> requestClass(Class<?> cls) {
        // The hidden fragment's activity serves as the context, making an explicit Intent for cls.
        Intent intent = new Intent(fragment.getActivity(), cls);
        return request(intent);
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        boolean handled = false;
        FragmentManager key = null;
        OnResultFragment fragment = null;
        if (message.what == REMOVE_FRAGMENT_MESSAGE) {
            handled = true;
            key = (FragmentManager) message.obj;
            fragment = fragmentMap.remove(key);
        }
        // Only the removal message is reported as handled. A missing entry is only logged, and
        // only when WARN logging is enabled for the tag.
        if (handled && fragment == null && Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, "Failed to remove expected request manager fragment, manager: " + key);
        }
        return handled;
    }
}
