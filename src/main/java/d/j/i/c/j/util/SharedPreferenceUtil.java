/*
 * Reads and writes typed values in SharedPreferences files in two ways: static calls that open the
 * named file, or a default one, on each call; and an instance that batches several writes. Every
 * file lookup goes through getPreferences, which first reports the file name to the optional
 * static listener. get and putValue dispatch on the runtime type of the value and support Boolean,
 * Integer, Long, Float, String and Set of String. To batch, call create(), then begin(file), then
 * add(key, value) as needed, then applyAll or commitAll. begin must come first because it creates
 * the pending map.
 */
package d.j.i.c.j.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SharedPreferenceUtil {
    /**
     * Set by init to the application context, so the static field does not hold an Activity. The
     * static get, put, putAndCommit and remove methods check it first.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static final String DEFAULT_FILE_NAME = "preferences";

    // ↓↓↓ 方便调用时使用 ↓↓↓ builder style
    public String key, fileName;
    public HashMap<String, Object> pendingValues; // 保存待修改的属性

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        return get(DEFAULT_FILE_NAME, key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String fileName, String key, T defaultValue) {
        if (appContext == null)
            throw new NullPointerException("请先初始化SharedPreferenceUtil.init(ctx)!!! --- init ---");
        SharedPreferences sp = getPreferences(fileName);
        if (defaultValue instanceof Boolean)
            return (T) (Boolean) sp.getBoolean(key, (Boolean) defaultValue);
        else if (defaultValue instanceof Integer)
            return (T) (Integer) sp.getInt(key, (Integer) defaultValue);
        else if (defaultValue instanceof Long)
            return (T) (Long) sp.getLong(key, (Long) defaultValue);
        else if (defaultValue instanceof Float)
            return (T) (Float) sp.getFloat(key, (Float) defaultValue);
        else if (defaultValue instanceof String)
            return (T) sp.getString(key, (String) defaultValue);
        else if (defaultValue instanceof Set)
            return (T) sp.getStringSet(key, (Set<String>) defaultValue);
        else
            throw new IllegalArgumentException("defaultValue 参数格式错误，" +
                    "支持参数格式为：Boolean/Integer/Long/Float/String/Set<String>.");
    }

    public static void remove(String key) {
        remove(DEFAULT_FILE_NAME, key);
    }

    public static void remove(String fileName, String key) {
        if (appContext == null)
            throw new NullPointerException("请先初始化SharedPreferenceUtil.init(ctx)!!! --- init ---");

        SharedPreferences.Editor editor = getEditor(fileName);
        editor.remove(key);
        // apply returns at once and writes to disk asynchronously.
        editor.apply();
    }

    public static <T> void put(String key, T value) {
        put(DEFAULT_FILE_NAME, key, value);
    }

    public static <T> void put(String fileName, String key, T value) {
        if (appContext == null)
            throw new NullPointerException("请先初始化SharedPreferenceUtil.init(ctx)!!! --- init ---");

        SharedPreferences.Editor editor = getEditor(fileName);
        putValue(key, value, editor);
        editor.apply();
    }

    public static <T> void putAndCommit(String key, T value) {
        putAndCommit(DEFAULT_FILE_NAME, key, value);
    }

    @SuppressLint("ApplySharedPref")
    public static <T> void putAndCommit(String fileName, String key, T value) {
        if (appContext == null)
            throw new NullPointerException("请先初始化SharedPreferenceUtil.init(ctx)!!! --- init ---");

        SharedPreferences.Editor editor = getEditor(fileName);
        putValue(key, value, editor);
        // commit writes synchronously on the calling thread; its boolean result is not used.
        editor.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public static SharedPreferences.Editor getEditor(String fileName) {
        return getPreferences(fileName).edit();
    }

    @SuppressLint("ApplySharedPref")
    public void commitAll() {
        // There is no init check here, so an unset appContext surfaces as a NullPointerException
        // inside getPreferences. If putValue rejects an entry, nothing is committed and the
        // pending map keeps all its entries.
        SharedPreferences.Editor editor = getEditor(fileName);
        for(Map.Entry<String, Object> entry : pendingValues.entrySet()) {
            putValue(entry.getKey(), entry.getValue(), editor);
        }
        editor.commit();
        // Clearing after the write lets the same instance batch again without another begin.
        pendingValues.clear();
    }

    public void applyAll() {
        SharedPreferences.Editor editor = getEditor(fileName);
        for(Map.Entry<String, Object> entry : pendingValues.entrySet()) {
            putValue(entry.getKey(), entry.getValue(), editor);
        }
        editor.apply();
        pendingValues.clear();
    }

    @SuppressLint("CommitPrefEdits")
    @SuppressWarnings("unchecked")
    public static <T> void putValue(String key, T value,
                                     SharedPreferences.Editor editor) {
        // A null value matches no branch and throws, so a key is cleared with remove rather than
        // put(key, null). The Set cast is unchecked, so non-String elements are not caught here.
        if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Set)
            editor.putStringSet(key, (Set<String>) value);
        else
            throw new IllegalArgumentException("value 参数格式错误，" +
                    "支持参数格式为：Boolean/Integer/Long/Float/String/Set<String>.");
    }

    /**
     * 获取SharedPreferences
     */
    public static SharedPreferences getPreferences(String fileName) {
        // notify listener file access
        notifyListener(fileName);
        // get preferences file
        return appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void notifyListener(String fileName) {
        // Runs on every file access, including each get, put and remove. The field is copied to a
        // local first, so a concurrent setListener(null) cannot clear it between the check and the
        // call.
        PreferenceFileListener listener = SharedPreferenceUtil.listener;
        if (listener != null) {
            listener.onFileAccess(fileName);
        }
    }

    public static SharedPreferenceUtil create() {
        return new SharedPreferenceUtil();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(T defaultValue) {
        // Uses fileName from begin and key from setKey; if either was never set, null is passed
        // on.
        return get(fileName, key, defaultValue);
    }

    public SharedPreferenceUtil setKey(String key) {
        this.key = key;
        return this;
    }

    public SharedPreferenceUtil begin(String fileName) {
        this.fileName = fileName;
        // Replaces any earlier pending map, so values added before a second begin are dropped.
        pendingValues = new HashMap<>(6);
        return this;
    }

    public SharedPreferenceUtil add(String key, Object value) {
        pendingValues.put(key, value);
        return this;
    }

    public interface PreferenceFileListener {
        void onFileAccess(String fileName);
    }
    /**
     * Only one listener is held: setting another replaces it, and null turns notification off.
     */
    public static PreferenceFileListener listener;

    public static void setListener(PreferenceFileListener listener) {
        SharedPreferenceUtil.listener = listener;
    }
}
