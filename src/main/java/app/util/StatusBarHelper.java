/*
 * Sets the status-bar icon colour (dark or light) and the bar background for an Activity, picking
 * a route for each ROM type reported by RomUtil. setDarkMode is the dispatcher: MIUI gets a
 * reflective extra window flag plus system UI flags, Flyme toggles a reflective flag bit in the
 * window's LayoutParams, and stock Android uses SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. setStatusBarColor
 * and setTranslucentStatus change the bar background and layout separately. Reflection failures
 * are caught and logged, and show up as a false return where the method returns a boolean.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarHelper {
	
	public static final String TAG = "StatusBarUtil";

	public static boolean setDarkStatusBarIcons(Activity activity, boolean dark) {
        boolean setSuccess = true;
        Window window = activity.getWindow();
        if(window != null) {
            // setExtraFlags is looked up on the concrete window class because it is not part of
            // the public Window API.
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask: dark sets the bit under the mask, and
                // light writes 0 under the same mask to clear it.
                if(dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
            }  catch (Exception e) {
                setSuccess = false;
                Log.e(TAG, e.toString());
            }
            // 系统方式设置失败时不影响返回值
            if (setSuccess) {
                // Runs only after the reflective flag succeeded. On M and later, when
                // RomUtil.isNewMiui() is true, it also applies the standard flags.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RomUtil.isNewMiui()) {
                        if (dark) {
                            // setSystemUiVisibility replaces the whole flag set, so any visibility
                            // flags set earlier on this view are overwritten.
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            );
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            );
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }
        } else {
            // A null window counts as failure.
            setSuccess = false;
        }
        return setSuccess;
    }

    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, as the annotation marks. Light mode
     * writes LAYOUT_STABLE alone, which clears the light-status-bar flag.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setDarkModeBySystemUi(Activity activity, boolean darkMode) {
        if (darkMode) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static boolean setDarkModeByMeizuFlag(Activity activity, boolean darkMode) {
        boolean setSuccess = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // Both fields are looked up by name on the platform LayoutParams class. If they
                // are missing, the reflection exception lands in the catch and the method returns
                // false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Dark ORs the bit in, and light ANDs with its complement; all other flags stay
                // untouched.
                if (darkMode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited LayoutParams only take effect on the window once setAttributes is
                // called.
                activity.getWindow().setAttributes(lp);
                setSuccess = true;
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
        return setSuccess;
    }
	
	public static void setDarkMode(Activity activity, boolean darkMode) {
        // Below KitKat nothing happens, and ROM types other than the three listed are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            switch (RomUtil.getRomType()) {
                case RomUtil.ROM_MIUI:
                    setDarkStatusBarIcons(activity, darkMode);
                    break;
                case RomUtil.ROM_FLYME:
                    setDarkModeByMeizuFlag(activity, darkMode);
                    break;
                case RomUtil.ROM_SYSTEM:
                    setDarkModeBySystemUi(activity, darkMode);
                    break;
                default:
                    break;
            }
        }
    }

    public static void setStatusBarColor(Activity activity, int colorResId) {
        // Returns quietly below Lollipop, where Window.setStatusBarColor is not available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        // The window paints the status-bar colour only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorResId must be a colour resource id, not a colour value.
        window.setStatusBarColor(activity.getResources().getColor(colorResId));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // On Lollipop and later the translucent flag is cleared and a transparent colour is
            // drawn instead, with content laid out behind the bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat offers only the translucent-status flag.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
	

    /**
     * Makes the status bar go with the page's navigator bar: dark icons over a light bar when
     * darkMode is set.
     */
    public static void setSyncStatusBar(Activity activity, boolean darkMode) {
        setDarkMode(activity, darkMode);
    }
}
