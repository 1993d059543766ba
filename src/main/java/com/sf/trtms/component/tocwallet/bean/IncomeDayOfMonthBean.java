/*
 * Holds one income entry for a month: amount text, business id and title, a change percent with a
 * change type code, a creation time as a long, the month text and two int type codes. The fields
 * are public, with plain getters and setters. isFalling and isCardItem are the only members that
 * read meaning from the codes, and each does so with a single equality test.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;
import com.sf.trtms.component.tocwallet.domain.IncomeChangeType;

public class IncomeDayOfMonthBean extends BaseBean {
    public String amountStr;
    public String businessId;
    public String businessTitle;
    public String changePercent;
    public int changeType;
    public long detailCreateTime;
    public String detailMonth;
    public int detailType; // 2→收入卡
    /**
     * feeType is stored and returned, but no method here reads it.
     */
    public int feeType;

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessTitle(String businessTitle) {
        this.businessTitle = businessTitle;
    }

    public void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setDetailCreateTime(long detailCreateTime) {
        this.detailCreateTime = detailCreateTime;
    }

    public void setDetailMonth(String detailMonth) {
        this.detailMonth = detailMonth;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessTitle() {
        return businessTitle;
    }

    public String getChangePercent() {
        return changePercent;
    }

    public int getChangeType() {
        return changeType;
    }

    public long getDetailCreateTime() {
        return detailCreateTime;
    }

    public String getDetailMonth() {
        return detailMonth;
    }

    public int getDetailType() {
        return detailType;
    }

    public int getFeeType() {
        return feeType;
    }

    /**
     * Uses the same comparison as IncomeChartBean.Total.isFalling, so both beans classify a change
     * code alike.
     */
    public boolean isFalling() {
        return changeType == IncomeChangeType.FALLING;
    }

    /**
     * Tests detailType against 2, the value the field's note marks. For example, detailType 2
     * gives true, while 1 or 3 gives false.
     */
    public boolean isCardItem() {
        return detailType == 2;
    }
}
