/*
 * Holds the TCP push layer's broadcast action and extra names, buffer sizes, result states and
 * server error codes. getErrorMessage translates a server return code into a readable message,
 * logs an app-level code, and can set a retry flag through its array argument. For channel errors
 * it also clears the channel ID held by the ChannelIdRequest singleton.
 */
package tcp.error;

import com.tencent.mars.xlog.SfLog;

import app.push.mqtt.request.ChannelIdRequest;

public final class TcpConstants {

    public final static String TCP_PACKAGE = "com.sf.tcp";

    public final static int MAX_RETRY_COUNT = 20;
    /**
     * Volatile, so sizes changed at runtime are seen by other threads. 65536 bytes is 64 KiB.
     */
    public static volatile int READ_BUFFER_SIZE = 65536;
    public static volatile int WRITE_BUFFER_SIZE = 65536;

    public final static String NETWORK_ACTION = "com_sf_tcp_network_action";
    public final static String KEY_CODE = "Code";
    public final static String KEY_ERR_MSG = "ErrMsg";

    public final static String PUSH_ACTION = "com_sf_tcp_push_action";

    public final static String KEY_RESULT = "result";

    public final static String PUSH_RESPONSE_ACTION = "com_sf_tcp_push_response_action";
    public final static String PUSH_RESPONSE = "push_response";

    public final static String TAG_TCP_CONSTANTS = "TcpConstants";

    /**
     * STATE_IDLE and RESULT_OK are both 0, so an int alone cannot tell them apart.
     */
    public final static int STATE_IDLE = 0;
    public final static int RESULT_OK = 0;
    public final static int RESULT_ERROR = -1;
    public final static int RESULT_PENDING = 1;

    /**
     * 10000 ms is 10 seconds.
     */
    public final static int TIMEOUT_MS = 10000;

    public final static String CONNECT_SUCCESS_MSG = "connect success";
    public final static String UNKNOWN_ERROR_MSG = "unkown error!";

    // app端错误码
    public final static int APP_ERR_UNKNOWN = 10109;
    public final static int APP_ERR_BIND_FAILED = 20001;
    public final static int APP_ERR_RETRY = 20002;
    public final static int APP_ERR_UNKNOWN_CODE = 20000;

    /**
     * Server return codes. Each one has its own case in getErrorMessage, and any other value falls
     * to the default branch.
     */
    public final static int ERR_CACHE_ACCESS = 1022001;
    public final static int ERR_DB_ACCESS = 1022002;
    public final static int ERR_REDIS_PUSH = 1022003;
    public final static int ERR_ALIAS_FORMAT = 1022004;
    public final static int ERR_TAG_FORMAT = 1022005;
    public final static int ERR_CHANNEL_NOT_EXIST = 1022006;
    public final static int ERR_APP_ID_EMPTY = 1022007;
    public final static int ERR_APP_INFO_EMPTY = 1022008;
    public final static int ERR_PUSH_SERVICE_FAIL = 1021001;
    public final static int ERR_PUBLIC_KEY_EXCHANGE = 1022013;
    public final static int ERR_SERVER_HANDLE_TIMEOUT = 1020001;
    public final static int ERR_SERVER_HANDLE_TIMEOUT_2 = 1020002;
    public final static int ERR_SERVER_HANDLE_TIMEOUT_3 = 1020003;
    public final static int ERR_TEMPORARY_RETRY = 1020004;
    public final static int ERR_BIND_CHANNEL = 1020005;
    public final static int ERR_CHANNEL_BIND_FAIL = 1022012;
    public final static int ERR_APP_ID_NULL = 1020100;
    public final static int ERR_CHANNEL_ID_INVALID = 1020101;
    public final static int ERR_APP_ID_INVALID = 1020102;
    public final static int ERR_PUBLIC_KEY_NULL = 1020103; // publicKey为空
    public final static int ERR_DEVICE_INFO_MISSING = 1020104; // 设备信息为空


    /**
     * retry is an optional out-parameter. Only index 0 is written, so a non-null array needs at
     * least one slot. It is set to 1 only for ERR_TEMPORARY_RETRY and to 0 for some codes, and
     * every other case leaves the caller's value unchanged. The returned message usually ends with
     * the code. For example, 1022006 returns "channel id is not exist 1022006", clears the channel
     * ID, sets retry[0] to 0 and logs app code 20001.
     */
    public static String getErrorMessage(int returnCode, int retry[]) {

        String msg = UNKNOWN_ERROR_MSG;
        int appErrCode = APP_ERR_UNKNOWN_CODE;
        SfLog.e(TAG_TCP_CONSTANTS, "returnCode:%d;", returnCode);

        switch (returnCode) {
            case ERR_TEMPORARY_RETRY: {
                appErrCode = APP_ERR_RETRY;
                // The temporary-retry case returns an empty message, so callers cannot rely on a
                // non-empty message to mean an error.
                msg = "";
                if (retry != null) {
                    retry[0] = 1;
                }
                break;
            }
            case ERR_CHANNEL_NOT_EXIST: //服务端维护的channelId 丢失或者过期
                msg = "channel id is not exist " + returnCode;
                // Side effect: the channel ID held by the ChannelIdRequest singleton is dropped
                // whenever the server reports it missing.
                ChannelIdRequest.getInstance().clearChannelId();
                if (retry != null) {
                    retry[0] = 0;
                }
                appErrCode = APP_ERR_BIND_FAILED;
                break;
            // Cases that only set msg keep the default app code 20000 and leave retry untouched.
            case ERR_CACHE_ACCESS:
                msg = "access cache fail " + returnCode;
                break;
            case ERR_DB_ACCESS:
                msg = "access database fail " + returnCode;
                break;
            case ERR_REDIS_PUSH:
                msg = "push redis fail " + returnCode;
                break;
            case ERR_ALIAS_FORMAT:
                msg = "alias format error " + returnCode;
                appErrCode = APP_ERR_BIND_FAILED;
                break;
            case ERR_TAG_FORMAT:
                msg = "tag format error " + returnCode;
                appErrCode = APP_ERR_BIND_FAILED;
                break;
            case ERR_APP_ID_EMPTY:
                msg = "app id is empty " + returnCode;
                appErrCode = APP_ERR_BIND_FAILED;
                break;
            case ERR_APP_INFO_EMPTY:
                // ERR_APP_INFO_EMPTY and ERR_DEVICE_INFO_MISSING produce the same text, so only
                // the appended number distinguishes them.
                msg = "deviceInfo is empty " + returnCode;
                if (retry != null) {
                    retry[0] = 0;
                }
                appErrCode = APP_ERR_BIND_FAILED;
                break;
            case ERR_PUSH_SERVICE_FAIL:
                msg = "call push service fail " + returnCode;
                break;
            case ERR_SERVER_HANDLE_TIMEOUT:
            case ERR_SERVER_HANDLE_TIMEOUT_2:
            case ERR_SERVER_HANDLE_TIMEOUT_3:
                msg = "time out for server handle " + returnCode;
                break;

            case ERR_PUBLIC_KEY_NULL:
                msg = "publicKey is null " + returnCode;
                if (retry != null) {
                    retry[0] = 0;
                }
                appErrCode = APP_ERR_BIND_FAILED;
                break;

            // Both bind failures clear the channel ID and stop retrying, but they keep app code
            // 20000 rather than 20001.
            case ERR_BIND_CHANNEL:
            case ERR_CHANNEL_BIND_FAIL:
                msg = "fail for bind channel id " + returnCode;
                ChannelIdRequest.getInstance().clearChannelId();
                if (retry != null) {
                    retry[0] = 0;
                }
                break;
            case ERR_APP_ID_NULL:
                msg = "appId is null "+returnCode;
                appErrCode = APP_ERR_BIND_FAILED;
                break;

            case ERR_DEVICE_INFO_MISSING:
                msg = "deviceInfo is empty "+returnCode;
                if (retry != null) {
                    retry[0] = 0;
                }
                appErrCode = APP_ERR_BIND_FAILED;
                break;

            case ERR_CHANNEL_ID_INVALID:
                msg = "channelId is invalid "+returnCode;
                appErrCode = APP_ERR_BIND_FAILED;
                break;

            case ERR_APP_ID_INVALID:
                msg = "appId is invalid "+returnCode;
                appErrCode = APP_ERR_BIND_FAILED;
                break;

            case ERR_PUBLIC_KEY_EXCHANGE:
                msg = "exchange public key fail " + returnCode;
                break;
            // Unknown codes, for example 0, get app code 10109 and the bare "unkown error!"
            // without the number appended.
            default:
                appErrCode = APP_ERR_UNKNOWN;
                msg = UNKNOWN_ERROR_MSG;
                break;

        }
        // appErrCode is only logged here. The caller receives just the message and the retry flag.
        SfLog.e("TcpConstants", "appErrorCode:%d; errorMsg:%s", appErrCode, msg);
        return msg;
    }


}
