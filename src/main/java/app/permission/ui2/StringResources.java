/*
 * Turns a string that may name a string resource into display text.
 */
package app.permission.ui2;

import android.content.Context;

public class StringResources {
    /**
     * 获取id对应的资源文案
     */
    public static String resolveString(Context context, String content) {
        String pack = context.getPackageName();
        // The trimmed text is looked up as a string resource in the app's package. getIdentifier
        // returns 0 when nothing matches, and then the untrimmed input is returned as it was
        // given.
        String key = content.trim();
        int resId = context.getResources().getIdentifier(key, "string", pack);
        if (resId == 0) {
            //id不存在，已传入的数据为准
            return content;
        } else {
            //同名id存在，优先获取资源文件id
            return context.getString(resId);
        }
    }
}
