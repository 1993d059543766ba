/*
 * Shows toasts from any thread using the application context saved by init. The text and resource
 * methods post to a main-looper handler when called off the main thread. On API 25 and lower they
 * build the toast through HookedToast; newer versions use a plain Toast. The inner KITKAT branches
 * differ only in the null-check message.
 */
package d.j.i.c.j.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import java.util.Objects;

/**
 * init must be called first; every show path fails with NullPointerException while appContext is
 * null.
 */
public class ToastUtil {
    public static Context appContext;
    /**
     * Bound to the main looper explicitly, so the class can first be loaded on any thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void showShort(String text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        showText(text, Toast.LENGTH_LONG);
    }

    public static void showText(String text, int duration) {
        // Off the main thread the toast is posted and shown later, so showText returns before it
        // appears.
        if(Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> showTextNow(text, duration));
        } else {
            showTextNow(text, duration);
        }
    }

    public static void showShort(@StringRes int resId) {
        showResource(resId, Toast.LENGTH_SHORT);
    }

    public static void showLong(@StringRes int resId) {
        showResource(resId, Toast.LENGTH_LONG);
    }

    public static void showResource(@StringRes int resId, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> showResourceNow(resId, duration));
        } else {
            showResourceNow(resId, duration);
        }
    }

    @SuppressLint("ShowToast")
    public static void showCenterText(String text) {
        Toast toast;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            toast = Toast.makeText(
                    Objects.requireNonNull(appContext, "请先执行ToastUtil#init()方法"), text, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(Objects.requireNonNull(appContext), text, Toast.LENGTH_SHORT);
        }

        toast.setGravity(Gravity.CENTER, 0, 10);
        toast.show();
    }

    public static void showResourceNow(@StringRes int resId, int duration) {
        // HookedToast is applied only up to API 25. requireNonNull runs before makeText, so a null
        // appContext throws here instead of makeText returning null.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                HookedToast.makeText(Objects.requireNonNull(appContext, "请先执行ToastUtil#init()方法"), resId, duration).show();
            } else {
                HookedToast.makeText(Objects.requireNonNull(appContext), resId, duration).show();
            }
        } else {
            // appContext.getString runs only after requireNonNull has checked it, because
            // arguments are evaluated left to right.
            Toast.makeText(Objects.requireNonNull(appContext, "请先执行ToastUtil#init()方法"), appContext.getString(resId), duration).show();
        }

    }

    public static void showTextNow(String text, int duration) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                HookedToast.makeText(Objects.requireNonNull(appContext, "请先执行ToastUtil#init()方法"), text, duration).show();
            } else {
                HookedToast.makeText(Objects.requireNonNull(appContext), text, duration).show();
            }
        } else {
            Toast.makeText(Objects.requireNonNull(appContext, "请先执行ToastUtil#init()方法"), text, duration).show();
        }
    }
}
