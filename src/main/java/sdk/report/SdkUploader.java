/*
 * Holds the process-wide state for the self-report. verify checks an app key against an MD5 of the
 * environment flag, app code and package name, and on its first call records the app code, the AES
 * key and the application context. buildParams and verifyAndUpload then assemble the device and
 * app fields, and upload hands them to UploadDispatcher, which runs the HTTP send in the
 * background. createToken reads the stored key, so verify must run before any upload.
 */
package sdk.report;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.sf.sdk.check.EncryptUtil;

import app.util.PrefUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * sdk上传器
 */
public class SdkUploader {
    public static String aesKey;
    public static String appCode;
    public static Context appContext;

    public static final String VOUCHER_KEY = "voucher";
    public static final String APP_CODE_KEY = "appCode";
    public static final String LOG_TAG = "SDK_UPLOAD";
    public static final String SDK_VERSION_KEY = "sdkVersion";
    public static final String SDK_NAME_KEY = "sdkName";

    /**
     * 验证appCode和appKey
     *
     * @param isSit   是否测试环境
     */
    public static boolean verify(Context context, boolean isSit, String appCode, String appKey) {
        if (context == null) {
            throw new RuntimeException("context is null");
        }

        if (appCode == null || appKey == null) {
            throw new RuntimeException("appCode or appKey is null");
        }

        long startTime = 0;
        boolean isSuccess = false;
        if (isSit)
            startTime = System.currentTimeMillis();

        try {
            // The expected key is md5 of "1" or "0" for isSit, followed by appCode and the package
            // name; for example, isSit true, appCode "ab" and package "p.q" hash the string
            // "1abp.q".
            String desKey = Md5Util.md5((isSit ? 1 : 0) + appCode + context.getPackageName());
            isSuccess = appKey.equals(desKey);
            // Only the first call that reaches here fills the static fields. The key is stored
            // only if that first call matched, and later calls never change any of the fields.
            if (appContext == null) {//只初始化一次
                synchronized (SdkUploader.class) {
                    if (appContext == null) {
                        if (isSuccess)
                            aesKey = desKey.substring(0, 16);//取前16个字符组成的字符串作为AES密钥
                        SdkUploader.appCode = appCode;//供header中appCode字段用
                        appContext = context.getApplicationContext();
                        if (appContext == null)
                            appContext = context;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isSit)
                Log.d(LOG_TAG, "check time=" + (System.currentTimeMillis() - startTime) + " isSuccess=" + isSuccess);
        }
        return isSuccess;
    }

    /**
     * 生成请求校验header
     */
    public static String createToken() {
        try {
            // Encrypts the current time in milliseconds with aesKey. Any exception is swallowed
            // and null is returned, which HttpUploader takes as sending without the auth headers.
            return EncryptUtil.encryptAESByKey(Long.toString(System.currentTimeMillis()), aesKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 构建上传自身参数
     */
    public static Map<String, Object> buildParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        // The device id is generated once per process and reused on every call.
        params.put("deviceId", DeviceIdUtil.getDeviceId(context));
        params.put("time", System.currentTimeMillis());
        params.put("os", 0);
        // appCode is the value stored by the first verify call, not necessarily the one passed to
        // the latest call.
        params.put("appCode", appCode);
        params.put("versionCode", PrefUtil.getVersionCode(context));
        params.put("versionName", PrefUtil.getVersionName(context));
        params.put("appName", context.getPackageName());
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        return params;
    }

    /**
     * 验证appCode和appKey, 并上传sdk自身信息
     *
     * @param isSit       是否测试环境
     * @param sdkVersion  sdkVersionName
     * @param sdkName     sdk name,unique
     */
    public static boolean verifyAndUpload(Context context, boolean isSit, String appCode, String appKey, String sdkVersion, String sdkName) {
        // Returns true once the key matches, even though the upload itself runs later in the
        // background and its outcome is not reported here.
        if (verify(context, isSit, appCode, appKey)) {
            Map<String, Object> params = buildParams(context);
            params.put(SDK_VERSION_KEY, sdkVersion);
            params.put(SDK_NAME_KEY, sdkName);
            upload(context, isSit, params);
            return true;
        }
        return false;
    }

    /**
     * 上传数据
     *
     * @param isSit   是否测试环境
     */
    public static void upload(Context context, boolean isSit, Map params) {
        // The first verify call sets appCode even when the key does not match, so this check only
        // catches an upload made before any verify.
        if (appCode == null)
            throw new RuntimeException("appCode is null,make sure call check function first!");

        UploadDispatcher.dispatch(context, isSit, params);
    }
}
