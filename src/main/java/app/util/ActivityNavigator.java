/*
 * Wraps Context.startActivity so callers need not know whether they hold an Activity. A
 * non-Activity context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK to start an
 * activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts screens from any Context: outside an Activity the intent gets a new task.
 */
public class ActivityNavigator {

    /** Starts the intent; a null intent (a screen not available here) is ignored. */
    public static void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            // The flag is added to the caller's own Intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
