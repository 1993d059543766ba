/*
 * Wraps android.util.Log with an on/off switch read once from BuildConfig's isLogEnable field.
 * When useTag is set, every line is logged under defaultTag, with the caller's tag prefixed to the
 * message. Trailing params are turned into a suffix by joinParams.
 */
package com.gardaro.sdk.united.internal.utils;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

/**
 * 日志打印
 * 
 */
public class LogUtils {

	/**
	 * BuildConfig must define a boolean isLogEnable; otherwise this cast fails while the class is
	 * being initialized.
	 */
	public static final boolean logEnable = (boolean)BuildConfigUtils
			.getBuildConfigValue("isLogEnable");
	public static boolean useTag=true;

	public static String defaultTag="UnitedPay";

	public static final void debug(String tag, String message, String... params) {
		if (logEnable) {
			String[] tagArr = buildTag(tag, message);
			Log.d(tagArr[0], tagArr[1] + joinParams(params));
		}
	}
	
	public static final void error(String tag, String message, String... params) {
		if (logEnable) {
			String[] tagArr = buildTag(tag, message);
			Log.e(tagArr[0], tagArr[1] + joinParams(params));
		}
	}
	
	public static final void error(String tag, String message,Throwable throwable, String... params) {
		if (logEnable) {
			String[] tagArr = buildTag(tag, message);
			Log.e(tagArr[0], tagArr[1] + joinParams(params),throwable);
		}
	}
	
	public static String joinParams(String[] params){
		if(params == null){
			return ">>>";
		}
		
		int len = params.length;
		String result = ">>>";
		try {
			// One param is appended as is; two or more are read as key-value pairs into a JSON
			// object, e.g. ("a","1","b") gives {"a":"1"} because an unpaired last key is dropped.
			if(len == 1){
				result = params[0];
			}else if(len > 1){
				JSONObject json = new JSONObject();
				for(int i = 0;i < len; i += 2){
					if(i + 1 >= len){
						break;
					}
					final String key = params[i];
					// Pairs with an empty key are skipped, and a null value is stored as "NULL".
					if(TextUtils.isEmpty(key)){
						continue;
					}
					final String value = params[i + 1];
					json.put(key, value == null ? "NULL" : value);
				}
				result = json.toString();
			}
		} catch (Exception e) {
			result = ">>>";
		}
		// The ">>>" marker means nothing was built, so no params or a JSON failure add no suffix.
		if(">>>".equals(result)){
			result = "";
		}
		return result;
	}
	
	public static String[] buildTag(String tag,String message){
		String[] result  =new String[2];
		// With useTag set, tag "AESUtils" and message "x" log under UnitedPay with the message
		// "AESUtils-x".
		if(useTag){
			result[0] = defaultTag;
			result[1] = tag + "-" + message;
		}else{
			result[0] = tag;
			result[1] = message;
		}
		return result;
	}

	public static boolean getLogEnable() {
		return logEnable;
	}
}
