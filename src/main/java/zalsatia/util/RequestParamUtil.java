/*
 * Fills a caller's map in place with common request headers and auth parameters. addCommonParams
 * applies both and returns the same map. The static location pair starts as "0","0"; setLocation
 * overwrites it and addAuthParams reads it, so every later request sees the last location set.
 */
package zalsatia.util;

import android.text.TextUtils;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;

import app.config.SpConfig;
import app.util.PrefUtil;

import java.util.HashMap;

public class RequestParamUtil {

    // lat, lon
    public static String[] location = {"0", "0"};

    public static HashMap<String, String> addCommonParams(HashMap<String, String> params) {
        addHeaders(params);
        addAuthParams(params);

        return params;
    }

    public static void addHeaders(HashMap<String, String> params) {
        params.put("Accept", "application/json");
        params.put("Content-Type", "application/json");
        params.put("apiVersion", "7.7");
        //客户端类型
        params.put("clientType", SpConfig.getBrandType());
        //设备标识
        params.put("deviceId", ProcessUtil.getStoredDeviceId(ZalsaTiaContext.getInstance().getContext()));
        //终端类型
        params.put("appType", ZalsaTiaContext.getInstance().getAppType() + "");
        //app版本号
        params.put("appVersion", PrefUtil.getVersionName(ZalsaTiaContext.getInstance().getContext()));
        //渠道
        params.put("channel", "android");
        //appName 为 qyb 时不传
        if (!TextUtils.isEmpty(SpConfig.getAppName()) && !"qyb".equals(SpConfig.getAppName())) {
            // When appName is empty or "qyb" the key is left out entirely instead of being sent
            // empty. addAuthParams repeats this rule, and calling both simply overwrites the entry
            // with the same value.
            params.put("appName", SpConfig.getAppName());
        }
        //固定传0
        params.put("billUserType", "0");
        params.put("appPackage", ZalsaTiaContext.getInstance().getPackageName());
    }

    public static void setLocation(double lat, double lon) {
        // String.valueOf(double) gives values such as 22.5 → "22.5". These strings are what
        // addAuthParams sends as lat and lon.
        location[0] = String.valueOf(lat);
        location[1] = String.valueOf(lon);
    }

    public static void addAuthParams(HashMap<String, String> params) {
        params.put("token", SpConfig.getToken());
        params.put("appUserName", SpConfig.getUserName());
        params.put("lat", location[0]);
        params.put("lon", location[1]);
        // appName 为 qyb 时不传
        if (!TextUtils.isEmpty(SpConfig.getAppName()) && !"qyb".equals(SpConfig.getAppName())) {
            params.put("appName", SpConfig.getAppName());
        }
    }

}
