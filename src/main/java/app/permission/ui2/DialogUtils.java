/*
 * Shows a cancelable message dialog whose only button, labelled with the system OK text, dismisses
 * it. showDialogById first resolves the message from a string resource, and both methods return
 * the dialog already shown.
 */
package app.permission.ui2;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {
    public static AlertDialog showDialogById(Context context, int resId) {
        return showDialog(context, context.getString(resId));
    }

    public static AlertDialog showDialog(Context context, String msg) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCancelable(true)
                .setMessage(msg)
                .setNegativeButton(android.R.string.ok, (d, which) -> d.dismiss())
                .show();
        return dialog;
    }
}
