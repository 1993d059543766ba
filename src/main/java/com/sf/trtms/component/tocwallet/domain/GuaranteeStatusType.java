/*
 * Maps an integer guarantee-refund status code to its enum constant. Each constant carries a
 * display string resource and a colour resource for showing that status. getGuaranteeStatus scans
 * the constants in declaration order and returns the first whose type matches.
 */
package com.sf.trtms.component.tocwallet.domain;

import com.sf.trtms.component.tocwallet.R;

import java.io.Serializable;

/**
 *@describe 保底款退还类型枚举
 */
public enum GuaranteeStatusType implements Serializable {
    NotKnown(0, R.string.tocwallet_not_known, R.color.wallet_color_main_text),
    AbleDrawback(1, R.string.tocwallet_able_drawback, R.color.wallet_color_blue),
    Drawbacking(2, R.string.tocwallet_drawbacking, R.color.wallet_color_orange),
    AlreadyDrawback(3, R.string.tocwallet_already_drawback, R.color.tocwallet_light_gray),
    UnableDrawback(4, R.string.tocwallet_unable_drawable, R.color.wallet_color_main_text);

    public final int type;

    public final int displayResourceId;

    public final int colorResourceId;

    GuaranteeStatusType(int type, int displayResourceId, int colorResourceId) {
        this.type = type;
        this.displayResourceId = displayResourceId;
        this.colorResourceId = colorResourceId;
    }

    /**
     * Any code outside 0 to 4 falls back to NotKnown, so callers never get null. For example, 7
     * yields NotKnown and its main-text colour.
     */
    public static GuaranteeStatusType getGuaranteeStatus(int type) {
        for (GuaranteeStatusType value : values()) {
            if (value.getType() == type) {
                return value;
            }
        }
        return GuaranteeStatusType.NotKnown;
    }

    public int getColorId() {
        return colorResourceId;
    }

    public int getDisplayId() {
        return displayResourceId;
    }

    public int getType() {
        return type;
    }
}
