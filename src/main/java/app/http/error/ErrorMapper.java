/*
 * Turns failures into numeric codes and codes into localized messages, and packages both as
 * SFResponseException. toErrorCode classifies a Throwable. getErrorMessage picks a string resource
 * for a code and reads it through the Context from HttpClientHolder. The two exceptionFor methods
 * chain these steps, so every message lookup depends on the holder supplying a Context.
 */
package app.http.error;

import androidx.annotation.NonNull;

import com.sf.trtms.lib.http.exception.SFParseException;
import com.sf.trtms.lib.http.exception.SFResponseException;

import app.http.HttpClientHolder;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

/**
 * <code>ErrorMapper</code> 错误信息处理
 */
public class ErrorMapper {
    public static int toErrorCode(Throwable ex) {
        // The starting value is always replaced, because the final else catches every type not
        // matched above, including a null argument, which yields 904.
        int code = ErrorConstants.ErrorCodes.initialErrorCode;
        // ConnectException extends SocketException, so it must be tested before the
        // SocketException branch. If it were moved after that branch, a refused connection would
        // get 906 instead of 503.
        if (ex instanceof ConnectException) {
            code = ErrorConstants.ErrorCodes.netCode503;
        } else if (ex instanceof SFParseException) {
            code = ErrorConstants.ErrorCodes.netCode901;
        } else if (ex instanceof UnknownHostException) {
            code = ErrorConstants.ErrorCodes.unknownHostCode;
        } else if (ex instanceof SocketException || ex instanceof SocketTimeoutException) {
            // SocketTimeoutException is not a SocketException subclass, so it is named separately.
            // Both give 906, the same value the method starts with.
            code = ErrorConstants.ErrorCodes.initialErrorCode;
        } else if (ex instanceof SSLHandshakeException) {
            // SSLHandshakeException is an IOException but not a SocketException, so it reaches
            // this branch and yields 907.
            code = ErrorConstants.ErrorCodes.sslHandshakeCode;
        } else {
            code = ErrorConstants.ErrorCodes.unknownErrorCode;
        }
        return code;
    }

    public static String getErrorMessage(int code) {
        // Every branch of the switch, including default, reassigns this value.
        int errorMessageId = ErrorConstants.ErrorMessageIds.defaultError;
        switch (code) {
            case ErrorConstants.ErrorCodes.localCode0:
            case ErrorConstants.ErrorCodes.localCode1:
            case ErrorConstants.ErrorCodes.localCode2:
            case ErrorConstants.ErrorCodes.localCode4:
            case ErrorConstants.ErrorCodes.localCode5:
            case ErrorConstants.ErrorCodes.localCode6:
            case ErrorConstants.ErrorCodes.localCode7:
            case ErrorConstants.ErrorCodes.localCode8:
                errorMessageId = ErrorConstants.ErrorMessageIds.sdkCodeError;
                break;
            // Local code 3 shares the message of unknownHostCode 905.
            case ErrorConstants.ErrorCodes.localCode3:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode905;
                break;
            case ErrorConstants.ErrorCodes.proxyCode101:
                errorMessageId = ErrorConstants.ErrorMessageIds.proxyCode101;
                break;
            case ErrorConstants.ErrorCodes.proxyCode102:
                errorMessageId = ErrorConstants.ErrorMessageIds.proxyCode102;
                break;
            case ErrorConstants.ErrorCodes.proxyCode103:
                errorMessageId = ErrorConstants.ErrorMessageIds.proxyCode103;
                break;
            case ErrorConstants.ErrorCodes.proxyCode104:
                errorMessageId = ErrorConstants.ErrorMessageIds.proxyCode104;
                break;
            case ErrorConstants.ErrorCodes.proxyCode105:
                errorMessageId = ErrorConstants.ErrorMessageIds.proxyCode105;
                break;
            case ErrorConstants.ErrorCodes.netCode400:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode400;
                break;
            case ErrorConstants.ErrorCodes.netCode401:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode401;
                break;
            case ErrorConstants.ErrorCodes.netCode403:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode403;
                break;
            case ErrorConstants.ErrorCodes.netCode404:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode404;
                break;
            case ErrorConstants.ErrorCodes.netCode408:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode408;
                break;
            case ErrorConstants.ErrorCodes.netCode500:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode500;
                break;
            case ErrorConstants.ErrorCodes.netCode502:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode502;
                break;
            case ErrorConstants.ErrorCodes.netCode503:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode503;
                break;
            case ErrorConstants.ErrorCodes.netCode505:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode505;
                break;
            case ErrorConstants.ErrorCodes.netCode901:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode901;
                break;
            case ErrorConstants.ErrorCodes.netCode902:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode902;
                break;
            case ErrorConstants.ErrorCodes.netCode903:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode903;
                break;
            // Codes 904 to 907 map to message ids with matching numbers; for example,
            // sslHandshakeCode 907 maps to net_code_907.
            case ErrorConstants.ErrorCodes.unknownErrorCode:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode904;
                break;
            case ErrorConstants.ErrorCodes.unknownHostCode:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode905;
                break;
            case ErrorConstants.ErrorCodes.initialErrorCode:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode906;
                break;
            case ErrorConstants.ErrorCodes.sslHandshakeCode:
                errorMessageId = ErrorConstants.ErrorMessageIds.netCode907;
                break;
            // Any code not listed, such as 200 or 504, gets the default message.
            default:
                errorMessageId = ErrorConstants.ErrorMessageIds.defaultError;
                break;
        }
        // The text comes from the resources of the holder's Context, so it follows that context's
        // language configuration.
        return HttpClientHolder.getInstance().getContext().getString(errorMessageId);
    }

    @NonNull
    public static SFResponseException exceptionForCode(int errorCode) {
        // The code is kept as given even when it has no message of its own; for example, 504 is
        // kept as 504 and paired with the default text.
        String errorMessage = ErrorMapper.getErrorMessage(errorCode);
        return new SFResponseException(errorCode, errorMessage);
    }

    @NonNull
    public static SFResponseException exceptionForThrowable(Throwable ex) {
        // Only the code and the message are kept; the original throwable is not passed to the
        // exception. For example, a SocketTimeoutException becomes code 906 with the net_code_906
        // text.
        int errorCode = ErrorMapper.toErrorCode(ex);
        String errorMessage = ErrorMapper.getErrorMessage(errorCode);
        return new SFResponseException(errorCode, errorMessage);
    }
    
}
