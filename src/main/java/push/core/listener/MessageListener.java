/*
 * Single-method callback that hands the listener the Context and an already parsed JSONObject.
 */
package push.core.listener;

import android.content.Context;

import org.json.JSONObject;

/**
 * Receives the content of an alias push message (type 1), parsed as JSON.
 */
public interface MessageListener {

    void onReceive(Context context, JSONObject message);
}
