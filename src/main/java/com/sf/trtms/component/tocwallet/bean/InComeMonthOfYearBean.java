/*
 * Monthly income summary made of a yyyy-MM month string, a preformatted amount, a change type and
 * a change percentage. getMonth parses the month string and returns its month number through Joda
 * DateTime. isFalling compares changeType with IncomeChangeType.FALLING.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;
import com.sf.trtms.component.tocwallet.domain.IncomeChangeType;

import app.util.DateUtil;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * 每月份收入详情
 */
public class InComeMonthOfYearBean extends BaseBean {

    public String summaryMonth;
    public String amountStr;
    public int changeType;
    public String changePercent;

    public String getSummaryMonth() {
        return summaryMonth;
    }

    /**
     * Parses summaryMonth with DateUtil, then reads getMonthOfYear, giving 1 to 12: a string whose
     * month part is 07 yields 7. Parsing runs on every call and relies on summaryMonth matching
     * yyyy-MM.
     */
    public int getMonth() {
        Date date = DateUtil.parseDate(summaryMonth, "yyyy-MM");
        return new DateTime(date.getTime()).getMonthOfYear();
    }

    public String getAmountStr() {
        return amountStr;
    }

    public int getChangeType() {
        return changeType;
    }

    public String getChangePercent() {
        return changePercent;
    }

    /**
     * True only when changeType equals IncomeChangeType.FALLING; every other value gives false.
     */
    public boolean isFalling(){
        return changeType == IncomeChangeType.FALLING;
    }

    public void setSummaryMonth(String summaryMonth) {
        this.summaryMonth = summaryMonth;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
    }
}
