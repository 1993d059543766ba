/*
 * Carries a server error code and message as a Throwable and offers static checks over known
 * codes. The static map links each 0902xxxx code to a string resource for a displayable message.
 * The predicates test a code for token expiry or for the security block code. Instances are built
 * either from explicit strings or from an SfResponse, copying its code and error message.
 */
package com.sf.tbp.lib.zalsatia.network;

import com.sf.tbp.lib.zalsatia.R;
import com.sf.tbp.lib.zalsatia.bean.SfResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SfBusinessException extends Throwable {
  /**
   * Public and mutable, so any caller can add or overwrite entries; get returns null for an
   * unknown code. The three token codes share one message resource.
   */
  public static HashMap<String, Integer> sHashMap = new HashMap<>();

  static {
    sHashMap.put("09020000", R.string.exception_procedure_try_later);
    sHashMap.put("09020101", R.string.exception_token_invalidate_pls_login_again);
    sHashMap.put("09020102", R.string.exception_token_invalidate_pls_login_again);
    sHashMap.put("09020103", R.string.exception_token_invalidate_pls_login_again);
    sHashMap.put("09020201", R.string.exception_unbind_connector_bid_request);
    sHashMap.put("09020202", R.string.exception_inner_connector_bid_request);
    sHashMap.put("09020301", R.string.exception_request_frequently_request_later);
    sHashMap.put("09020401", R.string.exception_illegal_session);
    sHashMap.put("09020402", R.string.exception_session_lose);
    sHashMap.put("09020403", R.string.exception_secret_key_wrong);
    sHashMap.put("09020501", R.string.exception_find_no_service);
    sHashMap.put("09020502", R.string.exception_service_timeout);
    sHashMap.put("09020601", R.string.exception_login_fail_try_later);
    sHashMap.put("09020701", R.string.exception_data_wrong_try_later);
    sHashMap.put("09020801", R.string.exception_unsupport_business_try_later);
    sHashMap.put("09020901", R.string.exception_request_failed_security_blocking_occurred);
  }

  /**
   * The same three codes that map to the token message above; Arrays.asList gives a fixed-size
   * list, so adding to it throws.
   */
  public static final List<String> TOKEN_INVALIDATE = Arrays.asList("09020101", "09020102", "09020103");

  /**
   * Also a key in sHashMap, mapped to the security blocking message.
   */
  public static final String SECURITY_ERROR_CODE = "09020901";

  public static final int VERIFY_CODE_MATCH_MIN_VALUE = 700003;
  public static final int VERIFY_CODE_MATCH_MAX_VALUE = 700999;

  public String errorCode;
  public String errorMessage;

  public SfBusinessException(String errorCode, String errorMessage) {
    // Passing the message to super makes getMessage return the same text as errorMessage.
    super(errorMessage);
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public SfBusinessException(SfResponse sfResponse) {
    // A null sfResponse throws NullPointerException here, before any field is set.
    super(sfResponse.getErrorMessage());
    this.errorCode = sfResponse.getCode();
    this.errorMessage = sfResponse.getErrorMessage();
  }

  public static boolean tokenInvalidate(String errorCode) {
    // Matches by equals on the exact string, so "09020101" matches, while a padded code or null
    // returns false.
    return TOKEN_INVALIDATE.contains(errorCode);
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  /**
   * 风控码值匹配
   */
  public static boolean safetyCheck(String errorCode) {
    // Calling equals on the constant makes a null errorCode return false instead of throwing.
    return SECURITY_ERROR_CODE.equals(errorCode);
  }

  /**
   * 移动验证码错误码是否匹配
   */
  public static boolean isMatchVerifyCodeError(String errorCode) {
    return false;
  }

}
