/*
 * Wraps every service reply with a success flag, an error code and message, and a payload that may
 * arrive in any of three fields. getData picks the payload, and getErrorMessage prefers a
 * localized text looked up by error code.
 */
package com.sf.tbp.lib.zalsatia.bean;

import app.http.HttpClientHolder;
import app.http.error.ErrorMapper;

import com.sf.tbp.lib.zalsatia.network.SfBusinessException;
import com.sf.trtms.lib.logger.Logger;

/**
 *  所有服务接口返回时的统一封装格式
 */
public class SfResponse<BR> extends BaseBean {

	public static final String TAG = "SfResponse";

	public String errorCode;

	public String errorMessage;

	public BR obj;

	public boolean success;

	public BR response;

	public BR result;

	public SfResponse(String errorCode) {
		this.errorCode = errorCode;
		// The message comes from the numeric code; a non-numeric code parses as 0.
		this.errorMessage = ErrorMapper.getErrorMessage(getIntegerCode());
	}

	public SfResponse(String errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public String getCode() {
		return errorCode;
	}

	public BR getData() {
		// Order matters: obj wins over response, which wins over result; if all are null, the
		// result is null.
		if(obj != null){
			return obj;
		}

		if(response != null){
			return response;
		}
		return result;
	}

	public String getErrorMessage() {
		Integer errorString = SfBusinessException.sHashMap.get(errorCode);
		if (errorString != null) {
			// Overwrites the stored message with the resource string each time the code is mapped;
			// this needs the client holder's context to be set.
			errorMessage = HttpClientHolder.getInstance().getContext().getString(errorString);
		}
		return errorMessage;
	}

	public int getIntegerCode() {
		try {
			// A null or non-numeric code throws here, is logged, and gives 0.
			return Integer.parseInt(errorCode);
		} catch (NumberFormatException e) {
			Logger.e(TAG, e);
			return 0;
		}
	}

	public boolean isSucceeded() {
		return this.success;
	}

}
