/*
 * Callback that hands a Context and an org.json JSONObject to its handler.
 */
package app.callback2;

import android.content.Context;

import org.json.JSONObject;

public interface JsonCallback {
    public void handle(Context cxt, JSONObject job);
}
