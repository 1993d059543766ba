/*
 * Frozen-flow response for one account, holding identifiers, balance strings and two lists of flow
 * records: history and items still frozen. Each AccountFlowBean decides its own navigation target.
 * getFlowItemId picks the flow id or the order id depending on OrderTypeChecker.isType8To10.
 * canNavigate then rejects an empty or "0" target before asking OrderTypeChecker.isAnyKnownType.
 * Balances and several amounts arrive as preformatted strings, while operateAmount and
 * freezingOperateAmount are doubles.
 */
package com.sf.trtms.component.tocwallet.bean;

import android.text.TextUtils;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

import wallet.paytype.OrderTypeChecker;

import java.util.List;

/**
 * 冻结流水
 */
public class FlowListBean extends BaseBean {

    public int accountId;               // 账户id
    public int accountType;             // 账户类型
    /**
     * Balances are strings passed through untouched, so they can be shown as they are but must be
     * parsed before any arithmetic.
     */
    public String freezingBalance;      // 冻结金额
    public String availableBalance;     // 可用金额
    public int status;                  // 状态
    /**
     * Both lists are null until set, and their getters return the same list objects, so changes
     * made through a getter alter this bean.
     */
    public List<AccountFlowBean> queryAccountFlowWater;     // 冻结历史记录
    public List<AccountFlowBean> accountFreezingFlowWaters; // 冻结中流水


    /**
     * One flow record. Several values arrive both as a double and as a preformatted string, such
     * as operateAmount and operateAmountStr, and nothing keeps each pair in sync.
     */
    public static class AccountFlowBean extends BaseBean {
        public int businessType;       // 业务类型
        public String tradeDate;       // 冻结日期
        public String title;           // 标题
        public String tradeExplain;     // 交易说明
        public String destName;         // 入账方
        public String operateAmountStr;  // 操作金额字符串
        public double operateAmount;    // 操作金额
        public double freezingOperateAmount;   // 冻结操作金额
        public String freezingOperateAmountStr; // 冻结操作金额字符串
        public String tradeSource;       // 交易来源
        public String expectedThawingTime; // 预计解冻时间
        public String receiptDeadline;
        /**
         * Used as the navigation target whenever OrderTypeChecker.isType8To10(businessType) is
         * false.
         */
        public String orderId;

        public String createTime;         // 创建时间
        /**
         * Flow id held as a String. It becomes the navigation target when isType8To10 holds for
         * businessType.
         */
        public String id;                // id     冻结流水唯一标识
        public String srcName;             // 出账方
        public String tradeType;          // 交易类型
        public String errorMsg;        // 拒绝付款原因

        /**
         * The result is false without checking the type in two cases: isType8To10 holds and id is
         * "0", or it fails and orderId is null or empty. Otherwise, for example with orderId
         * "1024" and isType8To10 false, the result is whatever isAnyKnownType(businessType)
         * returns.
         */
        public boolean canNavigate() {
            String itemId = getFlowItemId();
            if (TextUtils.isEmpty(itemId) || "0".equals(itemId)) {
                return false;
            } else {
                return OrderTypeChecker.isAnyKnownType(businessType);
            }
        }

        public int getBusinessType() {
            return businessType;
        }

        public String getTradeDate() {
            return tradeDate;
        }

        public String getTitle() {
            return title;
        }

        public String getTradeExplain() {
            return tradeExplain;
        }

        public String getDestName() {
            return destName;
        }

        public String getOperateAmountStr() {
            return operateAmountStr;
        }

        public double getOperateAmount() {
            return operateAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getSrcName() {
            return srcName;
        }

        public String getTradeType() {
            return tradeType;
        }

        public double getFreezingOperateAmount() {
            return freezingOperateAmount;
        }

        public String getFreezingOperateAmountStr() {
            return freezingOperateAmountStr;
        }

        public String getTradeSource() {
            return tradeSource;
        }

        /**
         * Uses errorMsg whenever it is non-empty, so a refusal reason replaces tradeExplain. If
         * errorMsg is empty and tradeExplain is null, the result is null.
         */
        public String getFlowExplain() {
            return TextUtils.isEmpty(errorMsg) ? tradeExplain : errorMsg;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getExpectedThawingTime() {
            return expectedThawingTime;
        }

        public String getReceiptDeadline() {
            return receiptDeadline;
        }

        /**
         * Returns id or orderId as stored, possibly null. canNavigate relies on this choice, so
         * changing the rule changes which records it accepts.
         */
        public String getFlowItemId() {
            // 部分业务类型以流水id跳转，其余以订单id跳转
            return OrderTypeChecker.isType8To10(businessType) ? id : orderId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setTradeDate(String tradeDate) {
            this.tradeDate = tradeDate;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTradeExplain(String tradeExplain) {
            this.tradeExplain = tradeExplain;
        }

        public void setDestName(String destName) {
            this.destName = destName;
        }

        public void setOperateAmountStr(String operateAmountStr) {
            this.operateAmountStr = operateAmountStr;
        }

        public void setOperateAmount(double operateAmount) {
            this.operateAmount = operateAmount;
        }

        public void setFreezingOperateAmount(double freezingOperateAmount) {
            this.freezingOperateAmount = freezingOperateAmount;
        }

        public void setFreezingOperateAmountStr(String freezingOperateAmountStr) {
            this.freezingOperateAmountStr = freezingOperateAmountStr;
        }

        public void setTradeSource(String tradeSource) {
            this.tradeSource = tradeSource;
        }

        public void setExpectedThawingTime(String expectedThawingTime) {
            this.expectedThawingTime = expectedThawingTime;
        }

        public void setReceiptDeadline(String receiptDeadline) {
            this.receiptDeadline = receiptDeadline;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSrcName(String srcName) {
            this.srcName = srcName;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    public List<AccountFlowBean> getQueryAccountFlowWater() {
        return queryAccountFlowWater;
    }

    public void setQueryAccountFlowWater(List<AccountFlowBean> queryAccountFlowWater) {
        this.queryAccountFlowWater = queryAccountFlowWater;
    }

    public List<AccountFlowBean> getAccountFreezingFlowWaters() {
        return accountFreezingFlowWaters;
    }

    public void setAccountFreezingFlowWaters(List<AccountFlowBean> accountFreezingFlowWaters) {
        this.accountFreezingFlowWaters = accountFreezingFlowWaters;
    }

    public int getAccountId() {
        return accountId;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getFreezingBalance() {
        return freezingBalance;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public int getStatus() {
        return status;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setFreezingBalance(String freezingBalance) {
        this.freezingBalance = freezingBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
