/*
 * Maps the numeric payment method codes used in requests and method lists to wallet payment
 * options, each with a pay-channel name.
 */
package com.sf.walletlibrary.domain;

import java.io.Serializable;

public enum PaymentType implements Serializable {
    WeChat(1, "WXPAY"),
    Balance(2, "YEPAY"),
    BankCard(3, ""),
    PayForAnother(4, ""),
    BankTransfer(5, "");

    public final int type;
    public final String payName;

    PaymentType(int type , String payName) {
        this.type = type;
        this.payName = payName;
    }

    /**
     * Linear scan by code; any unknown code, e.g. 9, falls back to Balance instead of null.
     */
    public static PaymentType getPaymentName(int type) {
        for (PaymentType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return Balance;
    }

    public String getPayName() {
        return payName;
    }

    public int getType() {
        return type;
    }

}
