/*
 * Installs a replacement callback on the main thread's system Handler, but only on SDK versions
 * the caller has opted into. hook() adds a version to sdkInts and register() maps a version to a
 * SystemHookCallback. Both write into the one shared INSTANCE, so calls from anywhere accumulate.
 * apply() reads the running SDK_INT and, only when that version is both hooked and registered,
 * reaches the Handler through reflection and installs the callback.
 */
package app.support.hook;

import android.os.Build;
import android.os.Handler;

import com.sf.trtms.lib.logger.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 接管系统主线程 Handler（ActivityThread.mH）的回调，只在 {@link #hook(int)} 指定的系统版本上生效：
 * {@code getInstance().hook(23).register(23, callback).apply()}
 */
public class SystemHookBuilder {

    public static final String TAG = "SystemHook";

    public static final SystemHookBuilder INSTANCE = new SystemHookBuilder();

    public final Set<Integer> sdkInts = new HashSet<>();
    public final Map<Integer, SystemHookCallback> callbacks = new HashMap<>();

    public static SystemHookBuilder getInstance() {
        return INSTANCE;
    }

    /**
     * 在该系统版本（Build.VERSION.SDK_INT）上接管
     */
    public SystemHookBuilder hook(int sdkInt) {
        // A repeated version is kept once. Hooking a version without a matching register() never
        // installs anything.
        sdkInts.add(sdkInt);
        return this;
    }

    public SystemHookBuilder register(int sdkInt, SystemHookCallback callback) {
        // A second register() for the same version replaces the earlier callback.
        callbacks.put(sdkInt, callback);
        return this;
    }

    /**
     * 当前系统版本被指定且有回调时装上回调
     *
     * @return 是否装上
     */
    public boolean apply() {
        int sdkInt = Build.VERSION.SDK_INT;
        SystemHookCallback callback = callbacks.get(sdkInt);
        if (!sdkInts.contains(sdkInt) || callback == null) {
            return false;
        }
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method current = activityThread.getDeclaredMethod("currentActivityThread");
            current.setAccessible(true);
            Object thread = current.invoke(null);
            Field mH = activityThread.getDeclaredField("mH");
            mH.setAccessible(true);
            Handler handler = (Handler) mH.get(thread);
            Field mCallback = Handler.class.getDeclaredField("mCallback");
            mCallback.setAccessible(true);
            // Set before installing, so the callback already knows where to forward messages once
            // mH starts routing through it.
            callback.target = handler;
            mCallback.set(handler, callback);
            return true;
        } catch (Exception e) {
            Logger.e(TAG, e);
            return false;
        }
    }
}
