/*
 * Holds a pending-entry detail response made of one base record and a list of payment records.
 * Both nested beans are Serializable and keep raw numbers in public fields. Their amount and date
 * getters instead return display text, so a field and its getter have different types. Dates are
 * epoch milliseconds rendered by DateUtil.formatMillis as yyyy-MM-dd HH:mm. Amounts go through
 * StringUtils.formatAmount on every read.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

import app.util.DateUtil;
import app.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 待入账详情
 */
public class AccountStayEntryDetailBean extends BaseBean {

    /**
     * The base record is null until populated, so code reading it directly must check for null
     * first.
     */
    public StayEntryDetailBean baseInfo;
    /**
     * Payment records for this entry. The list is null when the response leaves it unset.
     */
    public List<PaymentBean> list;

    /**
     * Base record with raw values in public fields. Reading a field directly gives a number, while
     * reading it through its getter gives formatted text.
     */
    public static class StayEntryDetailBean implements Serializable {
        public long id;                          // 待入账ID
        public String businessOrderNumber;       // 业务订单号
        public long businessOrderId;             // 业务订单ID
        public String deductOrderNumber;         // 扣款单号
        /**
         * Kept as a pair with deductTypeStr. Nothing here derives one from the other, so both must
         * be set.
         */
        public int deductType;                   // 扣款方式
        public String deductTypeStr;             // 扣款方式
        public long deductDate;                  // 扣款日期
        public double deductAmount;              // 扣款金额
        public int status;                       // 待入账状态
        public String statusStr;                 // 待入账状态
        public double originalAmount;            // 原始待入账金额
        public double haveDeductedAmount;        // 已扣金额
        public double oddAmount;                 // 待扣尾数金额

        public long getId() {
            return id;
        }

        public String getBusinessOrderNumber() {
            return businessOrderNumber;
        }

        public long getBusinessOrderId() {
            return businessOrderId;
        }

        public String getDeductOrderNumber() {
            return deductOrderNumber;
        }

        public int getDeductType() {
            return deductType;
        }

        public String getDeductTypeStr() {
            return deductTypeStr;
        }

        /**
         * A deductDate of 0, the field's default, returns an empty string instead of being
         * formatted.
         */
        public String getDeductDate() {
            if (deductDate == 0) {
                return "";
            }
            return DateUtil.formatMillis(deductDate, "yyyy-MM-dd HH:mm");
        }

        /**
         * Returns formatted text rather than the double, so the setter takes a double but the
         * getter yields a String.
         */
        public String getDeductAmount() {
            return StringUtils.formatAmount(deductAmount);
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        /**
         * The original, already-deducted and odd amounts follow the same rule: each stores a
         * double and formats it on every read.
         */
        public String getOriginalAmount() {
            return StringUtils.formatAmount(originalAmount);
        }

        public String getHaveDeductedAmount() {
            return StringUtils.formatAmount(haveDeductedAmount);
        }

        public String getOddAmount() {
            return StringUtils.formatAmount(oddAmount);
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setBusinessOrderNumber(String businessOrderNumber) {
            this.businessOrderNumber = businessOrderNumber;
        }

        public void setBusinessOrderId(long businessOrderId) {
            this.businessOrderId = businessOrderId;
        }

        public void setDeductOrderNumber(String deductOrderNumber) {
            this.deductOrderNumber = deductOrderNumber;
        }

        public void setDeductType(int deductType) {
            this.deductType = deductType;
        }

        public void setDeductTypeStr(String deductTypeStr) {
            this.deductTypeStr = deductTypeStr;
        }

        /**
         * Expects epoch milliseconds. Passing 0 makes getDeductDate return an empty string.
         */
        public void setDeductDate(long deductDate) {
            this.deductDate = deductDate;
        }

        public void setDeductAmount(double deductAmount) {
            this.deductAmount = deductAmount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setOriginalAmount(double originalAmount) {
            this.originalAmount = originalAmount;
        }

        public void setHaveDeductedAmount(double haveDeductedAmount) {
            this.haveDeductedAmount = haveDeductedAmount;
        }

        public void setOddAmount(double oddAmount) {
            this.oddAmount = oddAmount;
        }
    }

    /**
     * One payment made against the entry. Like the base record, its balance and time are formatted
     * only in their getters.
     */
    public static class PaymentBean implements Serializable {
        public String paymentOrderNumber;        // 付款单号
        public double paymentBalance;            // 付款金额
        /**
         * A boxed Long, so a missing time stays null rather than defaulting to 0.
         */
        public Long createTime;                  // 付款时间
        public int status;                       // 状态
        public String statusStr;                 // 状态文字展示

        public String getPaymentOrderNumber() {
            return paymentOrderNumber;
        }

        public String getPaymentBalance() {
            return StringUtils.formatAmount(paymentBalance);
        }

        /**
         * A null createTime gives an empty string, and any other value is formatted as yyyy-MM-dd
         * HH:mm.
         */
        public String getCreateTime() {
            if (createTime == null) {
                return "";
            }
            return DateUtil.formatMillis(createTime, "yyyy-MM-dd HH:mm");
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setPaymentOrderNumber(String paymentOrderNumber) {
            this.paymentOrderNumber = paymentOrderNumber;
        }

        public void setPaymentBalance(double paymentBalance) {
            this.paymentBalance = paymentBalance;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }
    }

}
