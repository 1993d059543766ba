/*
 * Holds one payment order's request details and its result code and message as public String
 * fields, each readable through a matching getter. There are no setters, so values are written
 * straight into the public fields. The class adds no checks, defaults or conversions, so amounts,
 * times and signature data stay in whatever text form they were stored in. Request fields such as
 * amount, currency, order numbers and signing data sit beside the errorCode and errorMsg result
 * pair in the same object, and CommonPayResult extends this class with further fields.
 */
package com.sf.walletlibrary.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

/**
 * 基础钱包订单付款信息
 */
public class BasicWechatPayInfoBean extends BaseBean {
    //商户业务代码
    public String businessCode;
    //微信公众账号ID
    public String appId;
    //商户号
    public String merchantId;
    //商品名称
    public String goodsName;
    //签名
    public String sign;
    //签名类型
    public String signType;
    //商品描述
    public String goodsDesc;
    //标价币种
    public String ccy;
    //标价金额
    public String amt;
    //商户订单号
    public String orderNumber;
    //通知地址
    public String notifyUrl;
    //订单生成时间
    public String orderBeginTime;
    //业务附加数据
    public String reserved;
    //商户类型
    public String merBusinessType;
    //请求时间
    public String requestTime;
    //交易创建流水号
    public String orderId;
    //结果码(示返回码)
    public String errorCode;
    //结果说明(示返回码)
    public String errorMsg;

    public String getBusinessCode() {
        return businessCode;
    }

    public String getAppId() {
        return appId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getCcy() {
        return ccy;
    }

    /**
     * Returns the amount as stored text; nothing is parsed here, so a null or malformed value
     * reaches the caller unchanged.
     */
    public String getAmt() {
        return amt;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOrderBeginTime() {
        return orderBeginTime;
    }

    public String getReserved() {
        return reserved;
    }

    public String getMerBusinessType() {
        return merBusinessType;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
