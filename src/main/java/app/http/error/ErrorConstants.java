/*
 * Declares the numeric error codes and the matching string resource ids that ErrorMapper uses.
 * Both sit in interfaces, so every field is implicitly public static final. The int literal codes
 * are compile-time constants, which lets ErrorMapper use them as switch case labels.
 */
package app.http.error;

import com.sf.trtms.lib.http.R;

/**
 * <code>ErrorConstants</code> 错误常量
 */
public class ErrorConstants {

    /**
     * 错误码
     */
    public interface ErrorCodes {

        /**
         * 本地错误码
         */
        int localCode0 = 0;
        /**
         * ErrorMapper gives every local code from 0 to 8 the shared sdkCodeError message, except
         * code 3, which gets the netCode905 message.
         */
        int localCode1 = 1;
        int localCode2 = 2;
        int localCode3 = 3;
        int localCode4 = 4;
        int localCode5 = 5;
        int localCode6 = 6;
        int localCode7 = 7;
        int localCode8 = 8;

        /**
         * 代理校验错误码
         */
        int proxyCode101 = 101;
        int proxyCode102 = 102;
        int proxyCode103 = 103;
        int proxyCode104 = 104;
        int proxyCode105 = 105;

        /**
         * HTTP错误码
         */
        int netCode400 = 400;
        /**
         * These carry the numbers of the HTTP statuses they are named after, so a status such as
         * 404 can be passed to ErrorMapper.getErrorMessage unchanged and resolve to net_code_404.
         */
        int netCode401 = 401;
        int netCode403 = 403;
        int netCode404 = 404;
        int netCode408 = 408;

        int netCode500 = 500;
        int netCode502 = 502;
        int netCode503 = 503;
        int netCode505 = 505;

        /**
         * 其他错误码
         */
        int netCode901 = 901;
        int netCode902 = 902;
        int netCode903 = 903;

        /**
         * Codes 904 to 907 are among the values ErrorMapper.toErrorCode returns for exceptions,
         * and each one maps to the ErrorMessageIds field ending in the same number.
         */
        int unknownErrorCode = 904;
        int unknownHostCode = 905;
        int initialErrorCode = 906;
        int sslHandshakeCode = 907;
    }

    /**
     * 错误信息
     */
    public interface ErrorMessageIds {
        /**
         * The local codes have no entries of their own here. ErrorMapper resolves them to
         * sdkCodeError or netCode905, and any code it does not list to defaultError.
         */
        int defaultError = R.string.default_error;
        int sdkCodeError = R.string.sdk_code_error;

        int proxyCode101 = R.string.proxy_code_101;
        int proxyCode102 = R.string.proxy_code_102;
        int proxyCode103 = R.string.proxy_code_103;
        int proxyCode104 = R.string.proxy_code_104;
        int proxyCode105 = R.string.proxy_code_105;

        int netCode400 = R.string.net_code_400;
        int netCode401 = R.string.net_code_401;
        int netCode403 = R.string.net_code_403;
        int netCode404 = R.string.net_code_404;
        int netCode408 = R.string.net_code_408;
        int netCode500 = R.string.net_code_500;
        int netCode502 = R.string.net_code_502;
        int netCode503 = R.string.net_code_503;
        int netCode505 = R.string.net_code_505;

        int netCode901 = R.string.net_code_901;
        int netCode902 = R.string.net_code_902;
        int netCode903 = R.string.net_code_903;
        int netCode904 = R.string.net_code_904;
        int netCode905 = R.string.net_code_905;
        int netCode906 = R.string.net_code_906;
        int netCode907 = R.string.net_code_907;
    }

}
