package app.config;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 中央端点配置类 - EndpointConfig
 *
 * <p>管理所有外部服务端点地址，包括：
 * <ul>
 *   <li>HTTP 服务器地址</li>
 *   <li>H5 页面地址</li>
 *   <li>图片资源地址</li>
 *   <li>TCP 长连接地址</li>
 *   <li>OSS 文件服务地址</li>
 * </ul>
 *
 * <p>根据环境（SIT/UAT/Prod）自动选择对应的地址
 *
 * <h3>使用方式</h3>
 * <pre>{@code
 * String apiBaseUrl = EndpointConfig.getHttpServerUrl();
 * String h5HostUrl = EndpointConfig.getH5HostUrl();
 * }</pre>
 */
public class EndpointConfig {

    /**
     * System property that points the HTTP server, the image host and the H5 host at another
     * address (for example a server on this machine); unset, the address comes from HOST_TABLE.
     */
    public static final String HTTP_SERVER_PROPERTY = "wallet.http.server";

    // ===================== URL 常量 =====================

    /**
     * System property that points event gathering at another address (for example a server on
     * this machine); unset, the address comes from the env.
     */
    public static final String UBAS_URL_PROPERTY = "gather.report.url";

    public static final String UBAS_JSON_SIT_URL = "https://analytics-sit.example/json_data";

    /**
     * getUbasJsonUrl returns this only for env "prd". All other envs get UBAS_JSON_SIT_URL.
     */
    public static final String UBAS_JSON_PROD_URL = "https://analytics.example/json_data";

    /**
     * This single host:port is returned by getSocketAddress for every env except "prd".
     */
    public static final String TCP_ADDRESS = "203.0.113.1:11280";

    public static final String TCP_ADDRESS_ALT = "203.0.113.1:11280";

    /**
     * The string concatenation yields a single comma-separated list. Only the final entry has
     * ":10882", and getSocketAddress returns the whole string for "prd".
     */
    public static final String TCP_ADDRESS_LIST = "203.0.113.2,203.0.113.3,203.0.113.4,203.0.113.5,203.0.113.6," +
            "203.0.113.7,203.0.113.8,203.0.113.9,203.0.113.12,203.0.113.13,203.0.113.14,203.0.113.15:10882";

    public static final String SECRET_KEY_PATH = "/resource/appConfig/secretKey";

    public static final String OSS_PUT_BASE64_PATH = "/cfs/oss/putObjectByBase64";

    public static final String OSS_VIEW_PATH = "/cfs/oss/viewObject";

    /**
     * getVmallH5Url returns this for "sit" and for any unrecognised env.
     */
    public static final String VMALL_H5_SIT_DEBUG_URL = "https://mall-sit.example:7001/#/?debug=1";

    // ===================== VMAll / H5 =====================

    /** VMAll H5 UAT 地址 */
    public static final String VMALL_H5_UAT_URL = "https://mall-uat.example:7001";

    /** VMAll H5 生产地址 */
    public static final String VMALL_H5_PROD_URL = "https://mall.example";

    /** LVS SIT 地址 */
    public static final String LVS_SIT_URL = "https://backend-sit.example:4238";

    /** LVS UAT SIT 地址 */
    public static final String LVS_UAT_SIT_URL = "https://backend-uat.example:4238";

    /** LVS 生产地址 */
    public static final String LVS_PROD_URL = "https://backend.example";

    /** API Gateway SIT 地址 */
    public static final String API_GATEWAY_SIT_URL = "https://gateway-sit.example:1080";

    /** API Gateway 生产地址 */
    public static final String API_GATEWAY_PROD_URL = "https://gateway.example:1080";

    /** HOST_TABLE 中 HTTP 服务地址的 key */
    public static final String HTTP_SERVER_SIT_KEY = "HTTP_SERVER_SIT";

    /**
     * getHttpServerUrl looks up its row by the literal "HTTP_SERVER_UAT", not by this constant, so
     * the two must stay equal.
     */
    public static final String HTTP_SERVER_UAT_KEY = "HTTP_SERVER_UAT";

    public static final String HTTP_SERVER_PROD_KEY = "HTTP_SERVER_PROD";

    // ===================== H5 =====================

    /** TRTMS H5 SIT 地址 */
    public static final String H5_TRTMS_SIT_URL = "https://webapp-sit.example";

    /** TBP H5 UAT 地址 */
    public static final String H5_TBP_UAT_URL = "https://webapp-uat.example:1090";

    /** TRTMS H5 生产地址 */
    public static final String H5_TRTMS_PROD_URL = "https://webapp.example";

    /** TBP H5 SIT 地址 */
    public static final String H5_TBP_SIT_URL = "https://portal-sit.example:1090";

    /** TBP H5 生产地址 */
    public static final String H5_TBP_PROD_URL = "https://portal.example";

    /** HOST_TABLE 中 H5 宿主地址的 key */
    public static final String H5_HOST_SIT_KEY = "H5_HOST_SIT";

    /**
     * The H5 getters use the literal "H5_HOST_UAT", so this constant must stay equal to it.
     */
    public static final String H5_HOST_UAT_KEY = "H5_HOST_UAT";

    public static final String H5_HOST_PROD_KEY = "H5_HOST_PROD";

    // ===================== 图片 =====================

    /** Picture LVS SIT 地址（图片获取专用） */
    public static final String PICTURE_LVS_SIT_URL = "https://pictures-sit.example:4238";

    /** LVS UAT 地址 */
    public static final String LVS_UAT_URL = "https://backend-uat.example:4238";

    /** Picture LVS 生产地址 */
    public static final String PICTURE_LVS_PROD_URL = "https://pictures.example";

    /** Image Gateway SIT 地址 */
    public static final String IMAGE_GW_SIT_URL = "https://media-gateway-sit.example:1060";

    /** Image Gateway 生产地址 */
    public static final String IMAGE_GW_PROD_URL = "https://media-gateway.example:1090";

    /** HOST_TABLE 中图片地址的 key */
    public static final String IMAGE_URL_SIT_KEY = "IMAGE_URL_SIT";

    /**
     * getImageUrl uses the literal "IMAGE_URL_UAT", so this constant must stay equal to it.
     */
    public static final String IMAGE_URL_UAT_KEY = "IMAGE_URL_UAT";

    public static final String IMAGE_URL_PROD_KEY = "IMAGE_URL_PROD";

    /** UBAS SIT 地址（公共常量） */
    public static final String UBAS_JSON_URL = "https://analytics-sit.example/json_data";

    // ===================== 环境 Host 表 =====================

    /** 各环境的地址表，key 如 HTTP_SERVER_SIT，值为 [默认地址, CAS 启用时的地址] */
    public static final HashMap<String, String[]> HOST_TABLE = new HashMap<>();

    static {
        // Each value must be a two-element array, [default address, CAS address]. The getters
        // index [0] and [1] directly, so a shorter array throws ArrayIndexOutOfBoundsException.
        // These literal keys must stay equal to the *_KEY constants, and a missing key makes the
        // getters throw NullPointerException.
        HOST_TABLE.put("HTTP_SERVER_SIT", new String[]{
                LVS_SIT_URL, API_GATEWAY_SIT_URL});
        // The UAT row reuses the SIT gateway as its CAS address.
        HOST_TABLE.put("HTTP_SERVER_UAT", new String[]{
                LVS_UAT_SIT_URL, API_GATEWAY_SIT_URL});
        HOST_TABLE.put("HTTP_SERVER_PROD", new String[]{
                LVS_PROD_URL, API_GATEWAY_PROD_URL});
        HOST_TABLE.put("H5_HOST_SIT", new String[]{
                H5_TRTMS_SIT_URL, H5_TBP_SIT_URL});
        HOST_TABLE.put("H5_HOST_UAT", new String[]{
                H5_TBP_UAT_URL, H5_TBP_SIT_URL});
        HOST_TABLE.put("H5_HOST_PROD", new String[]{
                H5_TRTMS_PROD_URL, H5_TBP_PROD_URL});
        HOST_TABLE.put("IMAGE_URL_SIT", new String[]{
                PICTURE_LVS_SIT_URL, IMAGE_GW_SIT_URL});
        // The UAT image row reuses the SIT image gateway as its CAS address.
        HOST_TABLE.put("IMAGE_URL_UAT", new String[]{
                LVS_UAT_URL, IMAGE_GW_SIT_URL});
        HOST_TABLE.put("IMAGE_URL_PROD", new String[]{
                PICTURE_LVS_PROD_URL, IMAGE_GW_PROD_URL});
    };

    /** KDS 地址，按 env 配置 */
    public static final Map<String, String> KDS_URL_BY_ENV = new HashMap<String, String>() {{
        // These keys must match ZalsaTiaContext env strings exactly ("sit", "uat", "prd"). An env
        // outside them makes the matching getter return null, because HashMap.get returns null for
        // an absent key.
        put("sit",  "https://dispatch-sit.example:45304");
        put("uat",  "https://dispatch-sit.example:45304");
        put("prd",  "https://dispatch.example");
    }};

    /** 内部用户常见问题 H5 地址，按 env 配置 */
    public static final Map<String, String> INTERNAL_USER_FAQ_URL_BY_ENV = new HashMap<String, String>() {{
        put("sit",  "https://docs-sit.example:30166/base/internal_user_FAQ.pub");
        put("uat",  "https://docs-sit.example:30166/base/internal_user_FAQ.pub");
        put("prd",  "https://docs.example/base/internal_user_FAQ.pub");
    }};

    /** 其他用户常见问题 H5 地址，按 env 配置 */
    public static final Map<String, String> OTHER_USER_FAQ_URL_BY_ENV = new HashMap<String, String>() {{
        put("sit",  "https://docs-sit.example:30166/base/other_user_FAQ.pub");
        put("uat",  "https://docs-sit.example:30166/base/other_user_FAQ.pub");
        put("prd",  "https://docs.example/base/other_user_FAQ.pub");
    }};

    /** 个人用户常见问题 H5 地址，按 env 配置 */
    public static final Map<String, String> PERSONAL_USER_FAQ_URL_BY_ENV = new HashMap<String, String>() {{
        put("sit",  "https://docs-sit.example:30166/base/personal_user_FAQ.pub");
        put("uat",  "https://docs-sit.example:30166/base/personal_user_FAQ.pub");
        put("prd",  "https://docs.example/base/personal_user_FAQ.pub");
    }};

    /** 内部用户帮助首页地址，按 env 配置 */
    public static final Map<String, String> INTERNAL_USER_HELP_URL_BY_ENV = new HashMap<String, String>() {{
        put("sit",  "https://docs-sit.example:30166/base/internal_user_help_homepage.pub");
        put("uat",  "https://docs-sit.example:30166/base/internal_user_help_homepage.pub");
        put("prd",  "https://docs.example/base/internal_user_help_homepage.pub");
    }};

    /** 其他用户帮助首页地址，按 env 配置 */
    public static final Map<String, String> OTHER_USER_HELP_URL_BY_ENV = new HashMap<String, String>() {{
        put("sit",  "https://docs-sit.example:30166/base/other_user_help_homepage.pub");
        put("uat",  "https://docs-sit.example:30166/base/other_user_help_homepage.pub");
        put("prd",  "https://docs.example/base/other_user_help_homepage.pub");
    }};

    /** 帮助中心地址，按 env 配置 */
    public static final Map<String, String> HELP_OUT_URL_BY_ENV = new HashMap<String, String>() {{
        put("sit",  "https://support-sit.example:45255");
        put("uat",  "https://support-sit.example:45255");
        put("prd",  "https://support.example");
    }};

    /** VMap 司机 H5 地址，按 env 配置 */
    public static final Map<String, String> VMAP_DRIVER_URL_BY_ENV = new HashMap<String, String>() {{
        put("sit",  "https://203.0.113.10:45077/vmap_driver/#/home");
        put("uat",  "https://203.0.113.10:45077/vmap_driver/#/home");
        put("prd",  "https://maps.example/vmap_driver/index.html#/home");
    }};

    /** 司机 H5 地址（地面段），按 env 配置 */
    public static final Map<String, String> DRIVER_H5_URL_BY_ENV = new HashMap<String, String>() {{
        put("sit",  "http://203.0.113.11:8888/driver/h5/ground");
        put("uat",  "http://203.0.113.11:8888/driver/h5/ground");
        put("prd",  "https://fleet.example/driver/h5/ground");
    }};

    /** 获取当前环境的司机 H5 地址（地面段） */
    public static String getDriverH5GroundUrl() {
        // This returns null when the current env is not one of the three map keys, so callers must
        // handle a null address.
        return DRIVER_H5_URL_BY_ENV.get(ZalsaTiaContext.getInstance().getEnv());
    }

    /** 获取当前环境的 KDS 地址 */
    public static String getKdsUrl() {
        // This returns null for an env missing from KDS_URL_BY_ENV.
        return KDS_URL_BY_ENV.get(ZalsaTiaContext.getInstance().getEnv());
    }
    /**
     * Gets other user faq url.
     *
     * @return the other user faq url
     */
    public static String getOtherUserFaqUrl() {
        // This returns null for an env missing from the map.
        return OTHER_USER_FAQ_URL_BY_ENV.get(ZalsaTiaContext.getInstance().getEnv());
    }
    /**
     * Gets personal user faq url.
     *
     * @return the personal user faq url
     */
    public static String getPersonalUserFaqUrl() {
        // This returns null for an env missing from the map.
        return PERSONAL_USER_FAQ_URL_BY_ENV.get(ZalsaTiaContext.getInstance().getEnv());
    }
    /**
     * Gets internal user faq url.
     *
     * @return the internal user faq url
     */
    public static String getInternalUserFaqUrl() {
        // This returns null for an env missing from the map.
        return INTERNAL_USER_FAQ_URL_BY_ENV.get(ZalsaTiaContext.getInstance().getEnv());
    }
    /**
     * Gets ubas json url.
     *
     * @return the ubas json url
     */
    public static String getUbasJsonUrl() {
        String server = System.getProperty(UBAS_URL_PROPERTY);
        if (server != null && !server.isEmpty()) {
            return server;
        }
        String env = ZalsaTiaContext.getInstance().getEnv();
        // A switch on a String throws NullPointerException if env is null. Any value other than
        // "prd", including "uat" and unknown names, falls to the default branch and gets the SIT
        // address.
        switch (env) {
            case "uat":
            case "sit":
            default:
                return UBAS_JSON_SIT_URL;
            case "prd":
                return UBAS_JSON_PROD_URL;
        }
    }
    /**
     * Gets help out url.
     *
     * @return the help out url
     */
    public static String getHelpOutUrl() {
        // This returns null for an env missing from the map.
        return HELP_OUT_URL_BY_ENV.get(ZalsaTiaContext.getInstance().getEnv());
    }
    /**
     * Gets other user help url.
     *
     * @return the other user help url
     */
    public static String getOtherUserHelpUrl() {
        // This returns null for an env missing from the map.
        return OTHER_USER_HELP_URL_BY_ENV.get(ZalsaTiaContext.getInstance().getEnv());
    }
    /**
     * Gets internal user help url.
     *
     * @return the internal user help url
     */
    public static String getInternalUserHelpUrl() {
        // This returns null for an env missing from the map.
        return INTERNAL_USER_HELP_URL_BY_ENV.get(ZalsaTiaContext.getInstance().getEnv());
    }

    /**
     * 获取当前环境的 H5 宿主地址
     *
     * <p>根据 ZalsaTiaContext 的环境配置和 SpConfig CAS 模式返回对应地址：
     * CAS 启用时取对应数组的第二个地址，否则取第一个地址。
     *
     * @return 当前环境的 H5 宿主地址
     */
    public static String getH5HostUrl() {
        // The same setting as the HTTP server: one server on this machine serves the pages too.
        String server = System.getProperty(HTTP_SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            return server;
        }
        String env = ZalsaTiaContext.getInstance().getEnv();
        // The env match is exact and case-sensitive. Any value other than "prd" or "uat" gets the
        // SIT pair, so an unknown env never yields null here, unlike the map-based getters.
        switch (env) {
            case "prd":
                // Index 1 is the CAS address and index 0 the default, as in the HOST_TABLE layout.
                // For example, with env "prd" and CAS off this returns H5_TRTMS_PROD_URL.
                return SpConfig.isCasEnabled() ?
                     HOST_TABLE.get("H5_HOST_PROD")[1] : HOST_TABLE.get("H5_HOST_PROD")[0];
            case "uat":
                return SpConfig.isCasEnabled() ?
                     HOST_TABLE.get("H5_HOST_UAT")[1] : HOST_TABLE.get("H5_HOST_UAT")[0];
            case "sit":
            default:
                return SpConfig.isCasEnabled() ?
                     HOST_TABLE.get("H5_HOST_SIT")[1] : HOST_TABLE.get("H5_HOST_SIT")[0];
        }
    }

    /**
     * 获取当前环境的 H5 宿主备用地址（数组第二个地址）
     *
     * @return 当前环境的 H5 宿主备用地址
     */
    public static String getH5HostFallbackUrl() {
        String server = System.getProperty(HTTP_SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            return server;
        }
        // This ignores the CAS flag and always returns index 1, so it matches getH5HostUrl only
        // when CAS is enabled.
        String env = ZalsaTiaContext.getInstance().getEnv();
        switch (env) {
            case "prd":
                return HOST_TABLE.get("H5_HOST_PROD")[1];
            case "uat":
                return HOST_TABLE.get("H5_HOST_UAT")[1];
            case "sit":
            default:
                return HOST_TABLE.get("H5_HOST_SIT")[1];
        }
    }

    /**
     * 获取完整的 HTTP 服务地址（基于 HOST_TABLE）
     *
     * @return 当前环境的 HTTP 服务地址
     */
    public static String getHttpServerUrl() {
        String server = System.getProperty(HTTP_SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            return server;
        }
        String env = ZalsaTiaContext.getInstance().getEnv();
        // This follows the same rule as getH5HostUrl. For example, with env "uat" and CAS on this
        // returns API_GATEWAY_SIT_URL, because the UAT row shares the SIT gateway.
        switch (env) {
            case "prd":
                return SpConfig.isCasEnabled() ?
                         HOST_TABLE.get("HTTP_SERVER_PROD")[1] : HOST_TABLE.get("HTTP_SERVER_PROD")[0];
            case "uat":
                return SpConfig.isCasEnabled() ?
                         HOST_TABLE.get("HTTP_SERVER_UAT")[1] : HOST_TABLE.get("HTTP_SERVER_UAT")[0];
            case "sit":
            default:
                return SpConfig.isCasEnabled() ?
                         HOST_TABLE.get("HTTP_SERVER_SIT")[1] : HOST_TABLE.get("HTTP_SERVER_SIT")[0];
        }
    }

    /**
     * 获取完整的 HTTP 服务备用地址（数组第二个地址）
     *
     * @return 当前环境的 HTTP 服务备用地址
     */
    public static String getHttpServerFallbackUrl() {
        String server = System.getProperty(HTTP_SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            return server;
        }
        // This always returns index 1, the CAS entry, whatever SpConfig.isCasEnabled() reports.
        String env = ZalsaTiaContext.getInstance().getEnv();
        switch (env) {
            case "prd":
                return HOST_TABLE.get("HTTP_SERVER_PROD")[1];
            case "uat":
                return HOST_TABLE.get("HTTP_SERVER_UAT")[1];
            case "sit":
            default:
                return HOST_TABLE.get("HTTP_SERVER_SIT")[1];
        }
    }

    /**
     * 获取当前环境的图片基础 URL
     *
     * @return 当前环境的图片基础 URL
     */
    public static String getImageUrl() {
        // The same setting as the HTTP server: one server on this machine answers both.
        String server = System.getProperty(HTTP_SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            return server;
        }
        String env = ZalsaTiaContext.getInstance().getEnv();
        // This uses the same env and CAS selection as the HTTP and H5 getters, reading the
        // IMAGE_URL_* rows.
        switch (env) {
            case "prd":
                return SpConfig.isCasEnabled() ?
                         HOST_TABLE.get("IMAGE_URL_PROD")[1] : HOST_TABLE.get("IMAGE_URL_PROD")[0];
            case "uat":
                return SpConfig.isCasEnabled() ?
                         HOST_TABLE.get("IMAGE_URL_UAT")[1] : HOST_TABLE.get("IMAGE_URL_UAT")[0];
            case "sit":
            default:
                return SpConfig.isCasEnabled() ?
                         HOST_TABLE.get("IMAGE_URL_SIT")[1] : HOST_TABLE.get("IMAGE_URL_SIT")[0];
        }
    }

    /**
     * 获取当前环境的 TCP 长连接地址
     *
     * <p>生产环境返回逗号分隔的地址列表
     *
     * @return TCP 地址
     */
    public static String getSocketAddress() {
        String env = ZalsaTiaContext.getInstance().getEnv();
        // In "prd" this returns the whole comma-separated list, in which only the last host
        // carries a port. Callers must split the list and apply that port themselves. Every other
        // env gets the single host:port string.
        switch (env) {
            case "prd":
                return TCP_ADDRESS_LIST;
            case "sit":
            case "uat":
            default:
                return TCP_ADDRESS;
        }
    }

    /**
     * 获取当前环境的 VMap 司机 H5 地址
     *
     * @return VMap 司机 H5 地址
     */
    public static String getVmapDriverUrl() {
        // This returns null for an env missing from the map.
        return VMAP_DRIVER_URL_BY_ENV.get(ZalsaTiaContext.getInstance().getEnv());
    }
    /**
     * Gets vmall h5 url.
     *
     * @return the vmall h5 url
     */
    public static String getVmallH5Url() {
        String env = ZalsaTiaContext.getInstance().getEnv();
        // Unknown envs fall back to the SIT address, which carries "?debug=1" in its hash route.
        switch (env) {
            case "prd":
                return VMALL_H5_PROD_URL;
            case "uat":
                return VMALL_H5_UAT_URL;
            case "sit":
            default:
                return VMALL_H5_SIT_DEBUG_URL;
        }
    }
}
