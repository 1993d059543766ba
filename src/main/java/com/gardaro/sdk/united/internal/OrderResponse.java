/*
 * Turns the order reply text into objects. parse() reads code and message, then hands the data
 * object to OrderData.parse, which in turn hands wxPayParams to WxPayParams.parse. Nested objects
 * that are absent, or are not JSON objects, leave their field null. Callers check isSuccess(),
 * data, isPaid() and the channel parameters in turn.
 */
package com.gardaro.sdk.united.internal;

import com.gardaro.sdk.united.internal.http.BaseBean;
import com.gardaro.sdk.united.internal.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一支付下单结果：{"code":"0000","message":"...","data":{...}}
 */
public class OrderResponse extends BaseBean {

    public static final String CODE_SUCCESS = "0000";

    public String code;
    public String message;
    public OrderData data;

    /**
     * 解析下单结果，格式不对时抛出 JSONException
     */
    public static OrderResponse parse(String content) throws JSONException {
        // Only text that is not a JSON object throws. A valid object missing keys still parses,
        // and isSuccess() then decides.
        JSONObject json = new JSONObject(content);
        OrderResponse response = new OrderResponse();
        response.code = JsonUtils.getStringOrDefault(json, "code", null);
        // Unlike code, message is given "" as its fallback.
        response.message = JsonUtils.getStringOrDefault(json, "message", "");
        // optJSONObject returns null both when data is missing and when it is not an object, so
        // either case leaves data null.
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            response.data = OrderData.parse(data);
        }
        return response;
    }

    public boolean isSuccess() {
        // Exact match only: "0000" succeeds, while "0" or a missing code does not.
        return CODE_SUCCESS.equals(code);
    }

    public static class OrderData extends BaseBean {
        /** 已支付 */
        public static final String PAY_STATUS_PAID = "PAID";

        public String orderId;
        public String payStatus;
        public WxPayParams wxPayParams;
        /** 调起支付宝的订单串 */
        public String alipayOrderInfo;

        /**
         * Package-private; it is reached only from OrderResponse.parse, after the data object is
         * known to exist.
         */
        static OrderData parse(JSONObject json) {
            OrderData data = new OrderData();
            data.orderId = JsonUtils.getStringOrDefault(json, "orderId", null);
            data.payStatus = JsonUtils.getStringOrDefault(json, "payStatus", null);
            // Read for every order whatever the channel; GardaRoUnited uses it only on the Alipay
            // path.
            data.alipayOrderInfo = JsonUtils.getStringOrDefault(json, "alipayOrderInfo", null);
            JSONObject wx = json.optJSONObject("wxPayParams");
            if (wx != null) {
                data.wxPayParams = WxPayParams.parse(wx);
            }
            return data;
        }

        public boolean isPaid() {
            // Compared exactly, so "paid" in lower case is not treated as paid.
            return PAY_STATUS_PAID.equals(payStatus);
        }

        /**
         * 调起微信支付的参数
         */
        public static class WxPayParams extends BaseBean {
            private String appId;
            private String partnerid;
            private String prepayid;
            private String packageValue;
            private String noncestr;
            private String timestamp;
            private String sign;

            /**
             * The fields are private and set only here, so after parsing the object is read-only
             * through its getters.
             */
            static WxPayParams parse(JSONObject json) {
                WxPayParams params = new WxPayParams();
                params.appId = JsonUtils.getStringOrDefault(json, "appId", null);
                params.partnerid = JsonUtils.getStringOrDefault(json, "partnerid", null);
                params.prepayid = JsonUtils.getStringOrDefault(json, "prepayid", null);
                params.packageValue = JsonUtils.getStringOrDefault(json, "packageValue", null);
                params.noncestr = JsonUtils.getStringOrDefault(json, "noncestr", null);
                params.timestamp = JsonUtils.getStringOrDefault(json, "timestamp", null);
                params.sign = JsonUtils.getStringOrDefault(json, "sign", null);
                return params;
            }

            public String getAppId() {
                return appId;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageValue() {
                return packageValue;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }

            @Override
            public String toString() {
                // Prints only appId, partnerid and prepayid; noncestr, timestamp, packageValue and
                // sign do not appear in the text.
                return "WxPayParams{appId=" + appId + ", partnerid=" + partnerid + ", prepayid=" + prepayid + "}";
            }
        }
    }
}
