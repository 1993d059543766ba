/*
 * Maps an integer payment-method code, from 0 through 5, to an enum constant that holds the string
 * resource used to display it.
 */
package com.sf.trtms.component.tocwallet.domain;

import com.sf.trtms.component.tocwallet.R;

import java.io.Serializable;

/**
 *@describe 支付方式类型枚举
 */
public enum PaymentWayType implements Serializable {
    NotKnown(0, R.string.tocwallet_not_known),
    WeChat(1, R.string.tocwallet_wechat_pay),
    Balance(2, R.string.tocwallet_balance_pay),
    BankCard(3, R.string.tocwallet_bank_card),
    Merchant(4, R.string.tocwallet_merchant_pay),
    BankTransfer(5, R.string.tocwallet_bank_transfer);

    public final int type;

    public final int displayResourceId;

    private PaymentWayType(int type, int displayResourceId) {
        this.type = type;
        this.displayResourceId = displayResourceId;
    }

    /**
     * Scans the constants in declaration order. An unmatched code such as 9 returns NotKnown
     * rather than null, so the result can always be shown through getDisplayId.
     */
    public static PaymentWayType getPayMentWay(int type) {
        for (PaymentWayType value : values()) {
            if (value.getType() == type) {
                return value;
            }
        }
        return PaymentWayType.NotKnown;
    }

    public int getDisplayId() {
        return displayResourceId;
    }

    public int getType() {
        return type;
    }
}
