/*
 * Stores login session and app settings in the "sl_base_config_sp" preference file through
 * SharedPreferenceUtil, keeping each value in a public static field as an in-memory cache. Getters
 * load lazily: a field counts as unloaded while it is empty, 0 or null, and is then read from
 * preferences, while save methods write the field and the preference together. The token is
 * encrypted on save and decrypted on load, both passing AppVersion.getBrandCode(), which depends
 * on the stored app name, so the app name must match when a token is read and when it was written.
 */
package app.config;

import android.text.TextUtils;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;
import com.sf.trtms.lib.util.EncryptUtil;

import d.j.i.c.j.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * sp统一存取类
 */
public class SpConfig {

    /**
     * Reading these fields directly skips the lazy load; the getters below are what fill them from
     * preferences.
     */
    public static String token;
    public static String appName;
    public static String userName;
    public static long userId;
    public static String loginNum;
    public static Boolean newGatewayEnabled;
    public static Boolean casMode;


    private static final String SP = "sl_base_config_sp";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_LOGIN_NUM = "app_login_num";
    private static final String KEY_USER_NAME = "app_user_name";
    private static final String KEY_USER_ID = "app_user_id";
    private static final String KEY_HTTPS_KEYS = "https_keys";
    private static final String KEY_CAS_MODE = "cas_mode";
    private static final String KEY_CAS_IS_NEW = "cas_isNewGateway";

    /**
     * Resets the user fields and their preferences to empty values; appName, the CAS flags and the
     * https keys are kept.
     */
    public static void clearSession() {
        saveToken("");
        saveUserName("");
        saveUserId(0L);
        saveLoginNum("");
    }

    /**
     * An empty result is not cached, so each call re-reads preferences until a non-empty name is
     * saved.
     */
    public static String getAppName() {
        if (TextUtils.isEmpty(appName)) {
            appName = SharedPreferenceUtil.get(SP, KEY_APP_NAME, "");
        }
        return TextUtils.isEmpty(appName) ? "" : appName;
    }

    /**
     * 0 doubles as the unloaded marker, so a stored user id of 0 is looked up again on every call.
     */
    public static long getUserId() {
        if (userId == 0L) {
            userId = SharedPreferenceUtil.get(SP, KEY_USER_ID, 0L);
        }
        return userId;
    }

    public static String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            userName = SharedPreferenceUtil.get(SP, KEY_USER_NAME, "");
        }
        return TextUtils.isEmpty(userName) ? "" : userName;
    }

    /**
     * Same mapping as AppVersion.getBrandCode: "qyb" gives "B", and any other name, empty
     * included, gives "C".
     */
    public static String getBrandType() {
        return "qyb".equals(SpConfig.getAppName()) ? "B" : "C";
    }

    public static String getLoginNum() {
        if (TextUtils.isEmpty(loginNum)) {
            loginNum = SharedPreferenceUtil.get(SP, KEY_LOGIN_NUM, "");
        }
        return TextUtils.isEmpty(loginNum) ? "" : loginNum;
    }

    /**
     * Stored as one comma-joined string; e.g. "a,b" comes back as [a, b]. The list from
     * Arrays.asList is fixed-size, so callers cannot add or remove items.
     */
    public static List<String> getHttpsKeys() {
        String httpsKeys = SharedPreferenceUtil.get(SP, KEY_HTTPS_KEYS, "");
        if (TextUtils.isEmpty(httpsKeys)) {
            return new ArrayList<>();
        }

        return Arrays.asList(httpsKeys.split(","));
    }

    /**
     * Double-checked under the class lock so only one caller decrypts the stored value; when
     * nothing is stored, token stays empty and later calls try again.
     */
    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            synchronized (SpConfig.class) {
                if (TextUtils.isEmpty(token)) {
                    // 加密存储

                    String temp = SharedPreferenceUtil.get(SP, KEY_TOKEN, "");
                    if (!TextUtils.isEmpty(temp)) {

                        token = EncryptUtil.decryptForClient(AppVersion.getBrandCode(), temp);

                    }
                }
            }
        }
        return TextUtils.isEmpty(token) ? "" : token;
    }

    /**
     * null means not yet loaded; a missing preference reads as false and is then cached.
     */
    public static boolean isCasMode() {
        if (casMode == null) {
            casMode = SharedPreferenceUtil.get(SP, KEY_CAS_MODE, Boolean.FALSE);
        }
        return casMode;
    }

    public static boolean isCasEnabled() {
        return isCasMode() && isNewGateway();
    }

    public static boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    public static boolean isStandardApp() {
        // fqs、yjy、ylsc 不支持埋点
        return !"fqs".equals(SpConfig.getAppName())
                && !"yjy".equals(SpConfig.getAppName())
                && !"ylsc".equals(SpConfig.getAppName());
    }

    public static boolean isNewGateway() {
        if (newGatewayEnabled == null) {
            newGatewayEnabled = SharedPreferenceUtil.get(SP, KEY_CAS_IS_NEW, Boolean.FALSE);
        }
        return newGatewayEnabled;
    }

    public static boolean isSlApp() {
        return "sl".equals(SpConfig.getAppName());
    }

    /**
     * Excludes the same names as isStandardApp and also "qyb".
     */
    public static boolean isSupportedPlatform() {
        return !"fqs".equals(SpConfig.getAppName())
                && !"yjy".equals(SpConfig.getAppName())
                && !"ylsc".equals(SpConfig.getAppName())
                && !"qyb".equals(SpConfig.getAppName());
    }

    /**
     * null and empty lists both store "", which getHttpsKeys turns back into an empty list.
     */
    public static void saveHttpsKeys(ArrayList<String> httpsKeys) {
        if (httpsKeys == null || httpsKeys.isEmpty()) {
            SharedPreferenceUtil.put(SP, KEY_HTTPS_KEYS, "");
        } else {
            String keys = TextUtils.join(",", httpsKeys);
            SharedPreferenceUtil.put(SP, KEY_HTTPS_KEYS, keys);
        }
    }

    public static void saveAppName(String appNameStr) {
        appName = appNameStr;
        SharedPreferenceUtil.put(SP, KEY_APP_NAME, appName == null ? "" : appName);
    }

    public static void saveUserId(long userIdLong) {
        SpConfig.userId = userIdLong;
        SharedPreferenceUtil.put(SP, KEY_USER_ID, userIdLong);
    }

    public static void saveUserName(String userNameStr) {
        userName = userNameStr;
        SharedPreferenceUtil.put(SP, KEY_USER_NAME, userName == null ? "" : userName);
    }

    public static void saveCasMode(boolean casModeEnabled) {
        casMode = casModeEnabled;
        SharedPreferenceUtil.put(SP, KEY_CAS_MODE, casMode);
    }

    public static void saveNewGateway(boolean newGatewayEnabled) {
        SpConfig.newGatewayEnabled = newGatewayEnabled;
        SharedPreferenceUtil.put(SP, KEY_CAS_IS_NEW, newGatewayEnabled);
    }

    public static void saveLoginNum(String loginNumStr) {
        loginNum = loginNumStr;
        SharedPreferenceUtil.put(SP, KEY_LOGIN_NUM, loginNum == null ? "" : loginNumStr);
    }

    /**
     * The plain token is cached in memory while preferences get only the encrypted form; an empty
     * or null token clears the stored value, and a null encryption result is stored as "".
     */
    public static void saveToken(String tokenStr) {
        token = tokenStr;

        if (TextUtils.isEmpty(token)) {
            SharedPreferenceUtil.put(SP, KEY_TOKEN, "");
        } else {
            ZalsaTiaContext.getInstance().initTbsEnvironment();
            String value = EncryptUtil.encryptForClient(
                    AppVersion.getBrandCode(), tokenStr);
            SharedPreferenceUtil.put(SP, KEY_TOKEN, value != null ? value : "");
        }
    }
}
