/*
 * Starts a background upload at most once per SDK name for the whole process, keeping the names
 * already sent in one static string.
 */
package sdk.report;

import android.content.Context;

import java.util.Map;

/**
 * 上传分发
 */
public class UploadDispatcher {
    public static String sentRecords = "";

    /**
     * 同步分发上传请求
     * 为了避免同一个SDK初始化多次函数时，同时触发多个上传任务，进行同步控制
     *
     * @param isSit   是否sit测试环境
     * @param params  上传参数
     */
    public synchronized static void dispatch(Context context, boolean isSit, Map params) {
        String sdkName = (String) params.get(SdkUploader.SDK_NAME_KEY);
        // params must carry a non-null String under SDK_NAME_KEY, because indexOf throws on null.
        if (sentRecords.indexOf(sdkName) == -1) {
            sentRecords = sentRecords + sdkName;
            new UploadChecker().start(context, isSit, params);
        }
    }
}
