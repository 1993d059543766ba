/*
 * Single-method callback taking the Context and one flag for the link state.
 */
package push.core.listener;

import android.content.Context;

/**
 * Told when the push link logs in (true) or fails to (false).
 */
public interface ConnectListener {

    void onConnectStatus(Context context, boolean connected);
}
