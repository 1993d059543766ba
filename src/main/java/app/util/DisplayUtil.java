/*
 * Scales a dp length by the resources' display density and rounds half up, e.g. 10dp at density
 * 2.75 gives 27.5 + 0.5, truncated to 28 px.
 */
package app.util;

import android.content.Context;

/**
 * dp 与 px 换算.
 */
public class DisplayUtil {

    /** Pixels for a length in dp, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
