/*
 * Describes one trade flow entry of a wallet account: ids, amounts, times as strings, trade type,
 * source and explanation texts, and an error message. Most members are plain accessors over public
 * fields. Two derive display values: getOperateTypeString turns the operate type code into a sign,
 * and getFlowExplain chooses between the error message and the trade explanation.
 */
package com.sf.trtms.component.tocwallet.bean;

import android.text.TextUtils;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

public class WalletTradeListBean extends BaseBean {
    public long accountId;
    public double availableBalance;
    public long billDetailId;
    public String createTime;
    public String createUser;
    public String errorMsg;
    public long id;
    public String modifyUser;
    /**
     * operateAmount is a double whose sign no method reads; getOperateTypeString supplies a sign
     * from operateType instead.
     */
    public double operateAmount;
    public int operateType; //操作类型(0、加钱，1、减钱)
    public String remark;
    public String tradeDate;
    public String tradeExplain; //体现细项（场景）
    public String tradeFlowNumber;
    public long tradeSerialNumber;
    public String tradeSource; //加减票来源
    public String tradeType; //交易类型
    /**
     * historyBalance is a double set independently of availableBalance; nothing here computes one
     * from the other.
     */
    public double historyBalance;
    /**
     * amountProcessed has no getter or setter, so it is only reachable as a public field.
     */
    public String amountProcessed;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public long getBillDetailId() {
        return billDetailId;
    }

    public void setBillDetailId(long billDetailId) {
        this.billDetailId = billDetailId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public double getOperateAmount() {
        return operateAmount;
    }

    public void setOperateAmount(double operateAmount) {
        this.operateAmount = operateAmount;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getTradeExplain() {
        return tradeExplain;
    }

    public void setTradeExplain(String tradeExplain) {
        this.tradeExplain = tradeExplain;
    }

    public String getTradeFlowNumber() {
        return tradeFlowNumber;
    }

    public void setTradeFlowNumber(String tradeFlowNumber) {
        this.tradeFlowNumber = tradeFlowNumber;
    }

    public long getTradeSerialNumber() {
        return tradeSerialNumber;
    }

    public void setTradeSerialNumber(long tradeSerialNumber) {
        this.tradeSerialNumber = tradeSerialNumber;
    }

    public String getTradeSource() {
        return tradeSource;
    }

    public void setTradeSource(String tradeSource) {
        this.tradeSource = tradeSource;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * Maps only operateType 1 to "-"; 0 and any other code give "+". Prefixing the result to an
     * operateAmount of 50 with operateType 1 therefore gives -50.
     */
    public String getOperateTypeString() {
        return operateType == 1 ? "-" : "+";
    }

    public double getHistoryBalance() {
        return historyBalance;
    }

    public void setHistoryBalance(double historyBalance) {
        this.historyBalance = historyBalance;
    }

    public String getFlowExplain(){
        // A non-empty errorMsg takes precedence over tradeExplain. A null or zero-length errorMsg
        // falls back to tradeExplain, which may itself be null.
        return TextUtils.isEmpty(errorMsg) ? tradeExplain:errorMsg;
    }
}
