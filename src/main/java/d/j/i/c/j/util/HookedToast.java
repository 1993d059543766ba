/*
 * Wraps a Toast whose internal show handler is patched through reflection, so a
 * WindowManager.BadTokenException thrown while showing is swallowed instead of crashing. makeText
 * builds the Toast and passes it to hookToast. hookToast installs a ToastHandlerCallback on the
 * handler held by the Toast's private TN object. show then displays the wrapped toast.
 */
package d.j.i.c.j.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.StringRes;

import java.lang.reflect.Field;

public class HookedToast {
    public final static String TAG = "toastHook";

    public Toast toast;

    public HookedToast(Toast toast) {
        this.toast = toast;
    }

    @SuppressLint("PrivateApi")
    public static void hookToast(Toast toast) {
        try {
            // Walks private framework fields in order: Toast.mTN, then TN.mHandler, then
            // Handler.mCallback. If any lookup fails, the exception is logged and the toast is
            // left unpatched but still usable.
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tnObject = tnField.get(toast);

            Field mHandlerField = Class.forName("android.widget.Toast$TN").getDeclaredField("mHandler");
            mHandlerField.setAccessible(true);
            Handler mHandler = (Handler) mHandlerField.get(tnObject);

            Field mCallbackField = Handler.class.getDeclaredField("mCallback");
            mCallbackField.setAccessible(true);
            mCallbackField.set(mHandler, new ToastHandlerCallback(mHandler));
            Log.d(TAG, "toast hook success");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @SuppressLint ("ShowToast")
    public static HookedToast makeText(Context context, String text, int duration) {
        // Returns null for a null context, so callers must check the result before calling show().
        if (context != null) {
            Toast toast = Toast.makeText(context, text, duration);
            hookToast(toast);
            return new HookedToast(toast);
        } else return null;
    }

    public static HookedToast makeText(Context context, @StringRes int resId, int duration) {
        if (context != null) {
            return makeText(context, context.getString(resId), duration);
        } else return null;
    }

    public void show() {
        toast.show();
    }

    public static class ToastHandlerCallback implements Handler.Callback{
        public static final int WHAT_SHOW = 0;

        public Handler handler;

        public ToastHandlerCallback(Handler handler) {
            this.handler = handler;
        }

        /**
         * Handler consults its callback before its own handleMessage. For show messages this runs
         * the handler's normal handling inside a try and returns true, so the handler does not run
         * it a second time. Any other message gets false, and the handler processes it normally.
         */
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == WHAT_SHOW) {
                try {
                    handler.handleMessage(msg);
                } catch (WindowManager.BadTokenException ignored) {
                    // 窗口令牌失效时忽略，避免崩溃
                }
                return true;
            } else {
                return false;
            }
        }
    }
}
