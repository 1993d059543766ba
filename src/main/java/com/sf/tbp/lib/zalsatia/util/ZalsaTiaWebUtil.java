/*
 * Starts ZalsaTiaWebActivity with the URL, title and display flags packed as Intent extras. The
 * shorter overloads fill in defaults and delegate to the five-argument one.
 */
package com.sf.tbp.lib.zalsatia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.sf.tbp.lib.zalsatia.view.ZalsaTiaWebActivity;

@Keep
public class ZalsaTiaWebUtil {

    public static void jumpWebActivity(Context context, String url, String title) {
        // Defaults: navigation is shown, and back press does not close directly.
        jumpWebActivity(context, url, title, true, false);
    }

    public static void jumpWebActivity(Context context, String url, String title, boolean isShowNavigation) {
        jumpWebActivity(context, url, title, isShowNavigation, false);
    }

    public static void jumpWebActivity(Context context, String url, String title, boolean isShowNavigation, boolean isDirectClose){
        Intent webActivity = new Intent(context, ZalsaTiaWebActivity.class);
        webActivity.putExtra("web_view_url", url);
        webActivity.putExtra("web_view_title", title);
        // The back-button extra is always true, whichever overload is used.
        webActivity.putExtra("web_view_is_show_back", true);
        webActivity.putExtra("web_view_is_show_navigation", isShowNavigation);
        webActivity.putExtra(ZalsaTiaWebActivity.EXTRA_DIRECT_CLOSE, isDirectClose);

        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as an Application.
        if (!(context instanceof Activity)) {
            webActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(webActivity);
    }

}
