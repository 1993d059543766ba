package app.config;

/**
 * app版本信息
 */
public class AppVersion {

    public static final String VERSION_NAME = "7.7";
    public static final int APP_TYPE = 6;

    /**
     * Returns "B" only for app name "qyb", otherwise "C"; changing this changes the token key.
     */
    public static String getBrandCode() {
        return "qyb".equals(SpConfig.getAppName()) ? "B" : "C";
    }
}
