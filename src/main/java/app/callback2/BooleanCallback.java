/*
 * Callback that receives a Context together with one boolean result.
 */
package app.callback2;

import android.content.Context;

public interface BooleanCallback {
    public void handle(Context cxt, boolean b);
}
