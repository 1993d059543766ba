/*
 * Maps WeChat pay result codes to user-facing string resources: code 0 is success and codes from
 * 1001 up are distinct failure kinds, each paired with the resource id to show.
 */
package com.sf.walletlibrary.domain;

import com.sf.walletlibrary.R;

import java.io.Serializable;

/**
 * 微信支付失败类型
 */
public enum WXPayErrorResultType implements Serializable {
    PaySuccess(0, R.string.tocwallet_wx_pay_success),
    ParamError(1001, R.string.tocwallet_wx_param_error),
    OrderFail(1002, R.string.tocwallet_wx_bill_order_fail),
    ChannelFail(1003, R.string.tocwallet_wx_pay_fail_by_channel),
    NotKnown(1004, R.string.tocwallet_wx_not_known),
    NetError(1005, R.string.tocwallet_wx_net_error),
    AnalyzeFail(1006, R.string.tocwallet_wx_bill_analyze_fail),
    NotInstall(1007, R.string.tocwallet_wx_not_install_wx),
    VersionError(1008, R.string.tocwallet_wx_version_too_low),
    /**
     * 用户主动取消的支付
     */
    CancelPay(1010, R.string.tocwallet_wx_cancel_pay);

    public final int displayResourceId;
    public final int type;


    WXPayErrorResultType(int type, int ResourceId) {
        this.type = type;
        this.displayResourceId = ResourceId;
    }

    /**
     * Scans every constant for a matching code; a code not listed, such as 1009, resolves to
     * NotKnown, so the caller never gets null and always has a message to display.
     */
    public static WXPayErrorResultType getErrorResult(int errorCode) {
        for (WXPayErrorResultType value : values()) {
            if (value.type == errorCode) {
                return value;
            }
        }
        return NotKnown;
    }

    public int getDisplayId() {
        return displayResourceId;
    }

    public int getType() {
        return type;
    }

}
