/*
 * Parses the map returned by the Alipay SDK's payV2 call, copying the resultStatus, result and
 * memo entries into fields and keeping the whole map in rawResult.
 */
package com.gardaro.sdk.united.internal.alipay;

import android.text.TextUtils;

import com.gardaro.sdk.united.internal.http.BaseBean;

import java.util.Map;

/**
 * alipay结果解析对象<br/>
 *
 */
public class AlipayResult extends BaseBean {

    public String resultStatus;
    public String result;
    public String memo;
    public Map<String,String> rawResult;

    public AlipayResult(Map<String, String> map) {
        // A null map leaves every field null, including rawResult, so callers must null-check each
        // getter.
        if(map == null){
            return;
        }
        rawResult = map;
        // Any other keys are not copied to fields but stay reachable through rawResult.
        for (String key : map.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = map.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = map.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = map.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo(){
        return memo;
    }

    public Map<String, String> getRawResult() {
        return rawResult;
    }
}
