/*
 * An immutable status and message pair handed to onPayResult; toString() renders it as JSON.
 */
package com.gardaro.sdk.united;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一支付结果
 */
public class GardaRoUnitedResp {

    /**
     * Zero is the only success value; every failure code below lies in the 1001 to 1010 range.
     */
    public static final int SUCCESS = 0;
    /** 参数错误 */
    public static final int PARAM_ERROR = 1001;
    /** 下单失败 */
    public static final int ORDER_FAIL = 1002;
    /** 支付渠道支付失败 */
    public static final int CHANNEL_FAIL = 1003;
    /** 网络错误 */
    public static final int NET_ERROR = 1005;
    /** 下单结果解析失败 */
    public static final int ANALYZE_FAIL = 1006;
    /** 未安装微信 */
    public static final int NOT_INSTALL = 1007;
    /** 微信版本过低 */
    public static final int VERSION_ERROR = 1008;
    /** 用户取消支付 */
    public static final int CANCEL_PAY = 1010;

    /**
     * Fixed at construction. Only status has a getter, so the message is exposed through
     * toString().
     */
    private final int status;
    private final String message;

    public GardaRoUnitedResp(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * JSON 格式：{"status":0,"message":"..."}
     */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // A null message removes the key, so the text is then just the status with no message.
            json.put("status", status);
            json.put("message", message);
        } catch (JSONException e) {
            // 键非空，不会发生
        }
        return json.toString();
    }
}
