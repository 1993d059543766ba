/*
 * Central lookup for per-app identifiers: the top-level getters read a keyed value through
 * PrefUtil.getMetaData, and the nested EnvAppKeys picks one of two values by the current
 * ZalsaTiaContext environment, using envHostMap entries that other code fills in.
 */
package app.config;

import android.content.Context;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;

import app.util.PrefUtil;

import java.util.HashMap;

/**
 * appId获取
 */
public class AppIds {

    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;

    /**
     * Every getter here passes "" as the default value to PrefUtil.getMetaData.
     */
    public static String getBuglyAppId(Context context) {
        return PrefUtil.getMetaData(context, "APPID_BUGLY", "");
    }

    /**
     * 埋点的appId
     */
    public static String getGatherAppId(Context context) {
        return PrefUtil.getMetaData(context, "SF_GATHER_APP_ID", "");
    }

    public static String getGatherSecretCode(Context context) {
        return PrefUtil.getMetaData(context, "SF_GATHER_SECRET_CODE", "");
    }

    /**
     * 埋点的 appCode
     */
    public static String getGatherMarmAppCode(Context context) {
        return PrefUtil.getMetaData(context, "SF_GATHER_MARM_APP_CODE", "");
    }

    /**
     * 埋点的 请求 appKey
     */
    public static String getGatherMarmAppKey(Context context) {
        return PrefUtil.getMetaData(context, "SF_GATHER_MARM_APP_KEY", "");
    }

    public static String getSlChannelId(Context context) {
        return PrefUtil.getMetaData(context, "SL_CHANNEL_ID", "");
    }

    public static String getWechatShareAppId(Context context) {
        return PrefUtil.getMetaData(context, "APPID_WECHAT_SHARE", "");
    }

    /**
     * 环境变量id设置
     */
    public static class EnvAppKeys {
        public static final String DEFAULT_APP_ID = "YOUR_APP_ID";
        public static final String SECONDARY_APP_ID = "YOUR_SECONDARY_APP_ID";

        public static final String DEFAULT_PASSWORD = "YOUR_PASSWORD";
        public static final String DEFAULT_SECRET = "YOUR_SECRET";
        public static final String DRIVER_APP_NAME = "TRTMS-GROUND-APK-DRIVER";
        public static final String VEHICLE_DRIVER_NAME = "SHIVA-TRTMS-GROUND-Vehicle-Driver";

        /**
         * Keyed by the value that resolveEnvValue receives as its argument; each array holds the
         * non-prd value at index 0 and the prd value at index 1, so it needs at least two entries.
         */
        public static final HashMap<String, String[]> envHostMap = new HashMap<>();

        /**
         * With no map entry the argument itself comes back unchanged; e.g. if key "k" maps to
         * {"k0", "k1"}, env "prd" returns "k1" and any other env, null included, returns "k0".
         */
        public static String resolveEnvValue(String uatDefault) {
            String[] values = envHostMap.get(uatDefault);
            if (values == null) {// 若未设置
                return uatDefault;
            } else {// 已配置，根据环境配走
                String env = ZalsaTiaContext.getInstance().getEnv();

                // Compares against "prd", while ZalsaTiaInitHelper only accepts "prod"; any other
                // env value selects index 0.
                return "prd".equals(env) ? values[1] : values[0];
            }
        }
    }
}
