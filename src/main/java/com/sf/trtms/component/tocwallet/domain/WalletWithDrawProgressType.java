/*
 * Describes each step of a withdrawal timeline by an integer code, giving its label string, dot
 * icon drawable and top line colour. The static lookups scan the constants in declaration order
 * for the first matching code. They return that step's resource, or a sentinel when no code
 * matches. Codes run from -1 for the application step to 3 for predicted payment.
 */
package com.sf.trtms.component.tocwallet.domain;

import android.content.Context;

import com.sf.trtms.component.tocwallet.R;

public enum WalletWithDrawProgressType {
    /**
     * @desc 提现申请图标
     */
    APPLY(-1, R.string.tocwallet_withdraw_apply, R.drawable.tocwallet_withdraw_apply, R.color.wallet_color_blue),

    /**
     * @desc 提现成功图标
     */
    SUCCESS(0, R.string.tocwallet_withdraw_success, R.drawable.tocwallet_withdraw_suc_dark, R.color.wallet_color_blue),

    /**
     * @desc 提现处理中
     */
    DEALING(1, R.string.tocwallet_withdraw_deal, R.drawable.tocwallet_withdraw_deal, R.color.wallet_color_blue),

    /**
     * @desc 提现失败
     */
    FAIL(2, R.string.tocwallet_withdraw_fail_string, R.drawable.tocwallet_withdraw_fail, R.color.wallet_color_blue),

    /**
     * @desc 提现成功图标
     */
    PREDICT_PAYMENT(3, R.string.tocwallet_withdraw_success, R.drawable.tocwallet_withdraw_suc_gray, R.color.wallet_color_dedede);

    /**
     * @desc 状态描述
     */
    public int typeNameId;

    /**
     * @desc 状态小圆点图标
     */
    public int imageResId;

    /**
     * @desc 时间轴顶部线颜色
     */
    public int topLineColorResId;

    /**
     * @desc 状态type
     */
    public int typeCode;

    WalletWithDrawProgressType(int type, int typeNameId, int imageResId, int topLineColorResId) {
        this.typeCode = type;
        this.typeNameId = typeNameId;
        this.imageResId = imageResId;
        this.topLineColorResId = topLineColorResId;
    }

    /**
     * Returns -1 for an unknown code, and -1 is not a usable resource id. Code -1 itself is a real
     * step and returns the application icon.
     */
    public static int getImgResWithCode(int code) {
        for (WalletWithDrawProgressType type : values()) {
            if (type.getTypeCode() == code) {
                return type.getImageResId();
            }
        }
        return -1;
    }

    public static int getLineColorResWithCode(int code) {
        for (WalletWithDrawProgressType type : values()) {
            if (type.getTypeCode() == code) {
                return type.getTopLineColorResId();
            }
        }
        return -1;
    }

    /**
     * An unknown code gives an empty string, and a non-null context is needed only when a code
     * matches. SUCCESS and PREDICT_PAYMENT share the same label, so only the icon and line colour
     * tell them apart.
     */
    public static String getTypeNameWithCode(int code, Context context) {
        for (WalletWithDrawProgressType type : values()) {
            if (type.getTypeCode() == code) {
                return type.getTypeName(context);
            }
        }
        return "";
    }

    /**
     * @param code
     * @desc true预计发放，false已发放
     */
    public static boolean isPredictPay(int code) {
        if (PREDICT_PAYMENT.getTypeCode() == code) {
            return true;
        }
        return false;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getTopLineColorResId() {
        return topLineColorResId;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getTypeName(Context context) {
        return context.getString(typeNameId);
    }
}
