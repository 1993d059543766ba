/*
 * Callback invoked with only a Context and no further result.
 */
package app.callback2;

import android.content.Context;

public interface ContextCallback {
    public void handle(Context cxt);
}
