/*
 * Fixed version name and app type, plus a brand code derived from the app name stored in SpConfig.
 */
package app.config;

import com.sf.tbp.lib.zalsatia.domain.AppType;

/**
 * app版本信息
 */
public class AppVersion {

    public static final String VERSION_NAME = "7.7";
    public static final int APP_TYPE = AppType.DRIVER;

    public static String getBrandCode() {
        return "qyb".equals(SpConfig.getAppName()) ? "B" : "C";
    }
}
