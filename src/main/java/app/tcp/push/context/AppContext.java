/*
 * Static Context holder that stays null until setContext runs; push-message broadcasts read it to
 * pick their target package.
 */
package app.tcp.push.context;

import android.content.Context;

public class AppContext {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContext.context = context;
    }
}
