/*
 * Copies plain text to the system clipboard and then shows a long toast confirming the copy. Both
 * steps are skipped when the clipboard service cannot be obtained.
 */
package zalsatia.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.sf.tbp.lib.zalsatia.R;

import d.j.i.c.j.util.ToastUtil;

public class ClipboardUtil {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, text);
        // The toast sits inside the null check, so the confirmation appears only when the clip was
        // actually set.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clip);
            ToastUtil.showLong(R.string.zalsatia_copied_to_clipboard);
        }
    }

}
