/*
 * Holds an income chart: a head Total with a summary amount string, a change percent and a change
 * type code, and a detail list of ChartItem points, each with a numeric amount, its display string
 * and a day or month label. All fields are public and are also reachable through getters and
 * setters, so either path reads and writes the same state. The only derived value is isFalling,
 * which compares the type code.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;
import com.sf.trtms.component.tocwallet.domain.IncomeChangeType;

import java.util.List;

public class IncomeChartBean extends BaseBean {
    public Total head;
    public List<ChartItem> detail;

    /**
     * Summary row; changeType is an int code, and isFalling is the only method here that
     * interprets it.
     */
    public static class Total extends BaseBean {
        public String amountStr;
        public String changePercent;
        public int changeType;

        public String getAmountStr() {
            return amountStr;
        }

        public String getChangePercent() {
            return changePercent;
        }

        public int getChangeType() {
            return changeType;
        }

        /**
         * True only when changeType equals IncomeChangeType.FALLING; any other code gives false.
         */
        public boolean isFalling() {
            return changeType == IncomeChangeType.FALLING;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public void setChangePercent(String changePercent) {
            this.changePercent = changePercent;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
        }
    }

    public static class ChartItem extends BaseBean {
        /**
         * The numeric value is kept alongside amountStr, and the two are set independently, so
         * nothing here keeps them in step.
         */
        public double amount;
        public String amountStr;
        /**
         * summaryDate and summaryMonth are separate label strings, and no method chooses between
         * them.
         */
        public String summaryDate;
        public String summaryMonth;

        public double getAmount() {
            return amount;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public String getSummaryDate() {
            return summaryDate;
        }

        public String getSummaryMonth() {
            return summaryMonth;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public void setSummaryDate(String summaryDate) {
            this.summaryDate = summaryDate;
        }

        public void setSummaryMonth(String summaryMonth) {
            this.summaryMonth = summaryMonth;
        }
    }

    public List<ChartItem> getDetail() {
        return detail;
    }

    public Total getHead() {
        return head;
    }

    public void setDetail(List<ChartItem> detail) {
        this.detail = detail;
    }

    public void setHead(Total head) {
        this.head = head;
    }
}
