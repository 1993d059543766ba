package app.config;

/**
 * SharedPreferences 键定义类 - PreferenceKeys
 *
 * <p>统一管理所有 SharedPreferences 的 Key，避免硬编码导致的拼写错误。
 *
 * <h3>使用示例</h3>
 * <pre>{@code
 * SharedPreferences prefs = context.getSharedPreferences(
 *     PreferenceKeys.PREFS_NAME, Context.MODE_PRIVATE
 * );
 * String token = prefs.getString(PreferenceKeys.KEY_TOKEN, "");
 * }</pre>
 */
public class PreferenceKeys {

    /** SharedPreferences 名称 */
    public static final String PREFS_NAME = "sl_base_config_sp";

    /** 认证 Token */
    public static final String KEY_TOKEN = "token";

    /** 用户名 */
    public static final String KEY_USER_NAME = "app_user_name";

    /** 用户 ID */
    public static final String KEY_USER_ID = "app_user_id";

    /** 登录次数 */
    public static final String KEY_LOGIN_NUM = "app_login_num";

    /** HTTPS Keys */
    public static final String KEY_HTTPS_KEYS = "https_keys";
    /** CAS 是否使用新网关 */
    public static final String KEY_CAS_NEW_GATEWAY = "cas_isNewGateway";
    /** CAS 运行模式 */
    public static final String KEY_CAS_MODE = "cas_mode";

    // ===================== App Info Keys =====================

    /** Application Name */
    public static final String KEY_APP_NAME = "app_name";

    /** Device ID（唯一设备标识） */
    public static final String KEY_DEVICE_ID = "device_id";
}
