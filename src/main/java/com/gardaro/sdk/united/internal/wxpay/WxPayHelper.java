/*
 * Connects the app's order data to the WeChat Open SDK. createApi builds an IWXAPI for an
 * Activity, and checkSupport reports whether a payment can start. sendPay copies the server-issued
 * WxPayParams into a PayReq and sends it. buildResult turns the BaseResp from the SDK callback
 * into a plain map.
 */
package com.gardaro.sdk.united.internal.wxpay;

import android.app.Activity;
import android.text.TextUtils;

import com.gardaro.sdk.united.internal.OrderResponse;
import com.gardaro.sdk.united.internal.utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WxPayHelper {
    /**
     * Values are copied unchanged from the order response; nothing is signed or checked here.
     */
    public static void sendPay(IWXAPI api, OrderResponse.OrderData.WxPayParams wxPayParams){
        LogUtils.debug("UnitedPayWXPay", "wxAppPay=" + wxPayParams);
        PayReq req = new PayReq();
        req.appId = wxPayParams.getAppId();
        req.partnerId = wxPayParams.getPartnerid();
        req.prepayId = wxPayParams.getPrepayid();
        req.packageValue = wxPayParams.getPackageValue();
        req.nonceStr = wxPayParams.getNoncestr();
        req.timeStamp = wxPayParams.getTimestamp();
        req.sign = wxPayParams.getSign();
        // The fields are passed as key-value pairs, so LogUtils.joinParams logs them as one JSON
        // object.
        LogUtils.debug("UnitedPayWXPay", "Request:",
                "appId", req.appId,
                "partnerId", req.partnerId,
                "prepayId", req.prepayId,
                "packageValue", req.packageValue,
                "nonceStr", req.nonceStr,
                "timeStamp", req.timeStamp,
                "sign", req.sign);
        api.sendReq(req);
    }

    /**
     * 返回值 0:表示一切正常
     * 1:微信未安装
     * 2:微信支付api版本太低
     */
    public static int checkSupport(IWXAPI api){
        if(api == null)
            return 0;
        // The checks run in order, so a missing app returns 1 before the version is queried.
        if(!api.isWXAppInstalled())
            return 1;
        if(api.getWXAppSupportAPI() < 0x22000001)
            return 2;
        return 0;
    }

    public static IWXAPI createApi(Activity curActivity){
        return WXAPIFactory.createWXAPI(curActivity,null);
    }

    public static Map<String,Object> buildResult(BaseResp baseResp){
        Map<String, Object> map = new HashMap<String, Object>();
        String errStr = baseResp.errStr;

        // A non-empty errStr from WeChat is kept; otherwise the three common codes get Chinese
        // text, and any other code keeps the original empty or null errStr.
        if (TextUtils.isEmpty(errStr)) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    errStr = "成功";
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    errStr = "错误";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errStr = "用户取消";
                    break;
                default:

                    break;
            }
        }
        // errCode is stored as an Integer, while transaction and openId are copied as given and
        // may be null.
        map.put("errCode", baseResp.errCode);
        map.put("errStr", errStr);
        map.put("transaction", baseResp.transaction);
        map.put("openId", baseResp.openId);
        return map;
    }
}
