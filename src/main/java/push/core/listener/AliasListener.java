/*
 * Single-method callback that carries only a Context and no message data.
 */
package push.core.listener;

import android.content.Context;

/**
 * Told when the alias was bound on another device (type 101).
 */
public interface AliasListener {

    void onReceive(Context context);
}
