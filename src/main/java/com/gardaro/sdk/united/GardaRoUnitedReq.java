/*
 * Collects the order fields through setters and turns them into the request body with toJson().
 * Every value is a String, including the amount, and nothing is validated here. GardaRoUnited
 * reads the channel type back to choose a payment path. It then adds the registered merchantId,
 * appId and version to the JSON.
 */
package com.gardaro.sdk.united;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一支付下单请求，字段原样提交给统一支付服务
 */
public class GardaRoUnitedReq {

    private String goodsName;
    private String goodsDesc;
    private String amt;
    private String ccy;
    /**
     * pay() accepts only "WXPAY" or "ALIPAY", compared exactly.
     */
    private String channelType;
    private String goodsUrl;
    /**
     * When set, this value is kept in the body, and the merchantId given to regist() is not added.
     */
    private String merchantId;
    private String businessCode;
    private String notifyUrl;
    private String signType;
    private String sign;
    private String orderId;
    private String requestTime;
    private String orderBeginTime;
    private String merBusinessType;
    private String reserved;

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Sent as given; no number format is checked.
     */
    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setOrderBeginTime(String orderBeginTime) {
        this.orderBeginTime = orderBeginTime;
    }

    public void setMerBusinessType(String merBusinessType) {
        this.merBusinessType = merBusinessType;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    /**
     * Package-private, so only code in this package, such as GardaRoUnited, reads it back.
     */
    String getChannelType() {
        return channelType;
    }

    /**
     * 下单请求体，未设置的字段不提交
     */
    JSONObject toJson() throws JSONException {
        // Builds a fresh object on each call. putOpt drops nulls but keeps empty strings, so a
        // field set to "" is still sent.
        JSONObject json = new JSONObject();
        json.putOpt("goodsName", goodsName);
        json.putOpt("goodsDesc", goodsDesc);
        json.putOpt("amt", amt);
        json.putOpt("ccy", ccy);
        json.putOpt("channelType", channelType);
        json.putOpt("goodsUrl", goodsUrl);
        json.putOpt("merchantId", merchantId);
        json.putOpt("businessCode", businessCode);
        json.putOpt("notifyUrl", notifyUrl);
        json.putOpt("signType", signType);
        json.putOpt("sign", sign);
        json.putOpt("orderId", orderId);
        json.putOpt("requestTime", requestTime);
        json.putOpt("orderBeginTime", orderBeginTime);
        json.putOpt("merBusinessType", merBusinessType);
        json.putOpt("reserved", reserved);
        return json;
    }
}
