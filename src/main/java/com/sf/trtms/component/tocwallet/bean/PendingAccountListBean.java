/*
 * Describes one pending-account entry and turns its raw fields into display and navigation values.
 * The three millisecond timestamps are stored as longs, but their getters return formatted
 * strings, with 0 mapped to an empty string. getFlowItemId picks id or orderId by business type,
 * and canNavigate builds on it, so both depend on businessType being set before they are called.
 */
package com.sf.trtms.component.tocwallet.bean;

import android.text.TextUtils;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

import app.util.DateUtil;
import wallet.paytype.OrderTypeChecker;

public class PendingAccountListBean extends BaseBean {
    public String amount;
    public long createTime;
    public String id;
    public String orderId;
    public String remark;
    public String title;
    public long transactionCompletionTime;
    public long withdrawDate;
    public int businessType;

    public String getAmount() {
        return amount;
    }

    /**
     * A 0 timestamp yields an empty string instead of a formatted epoch. Any other value goes to
     * DateUtil.formatMillis with the yyyy-MM-dd HH:mm:ss pattern, so the getter returns text while
     * the setter takes a long.
     */
    public String getCreateTime() {
        return createTime == 0 ? "" : DateUtil.formatMillis(createTime, "yyyy-MM-dd HH:mm:ss");
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Follows the same zero-to-empty rule and the same pattern as getCreateTime.
     */
    public String getTransactionCompletionTime() {
        return transactionCompletionTime == 0 ? "" : DateUtil.formatMillis(transactionCompletionTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Follows the same zero-to-empty rule and the same pattern as getCreateTime.
     */
    public String getWithdrawDate() {
        return withdrawDate == 0 ? "" : DateUtil.formatMillis(withdrawDate, "yyyy-MM-dd HH:mm:ss");
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransactionCompletionTime(long transactionCompletionTime) {
        this.transactionCompletionTime = transactionCompletionTime;
    }

    public void setWithdrawDate(long withdrawDate) {
        this.withdrawDate = withdrawDate;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * 部分业务类型使用id，其余使用orderId
     */
    public String getFlowItemId() {
        // businessType alone decides which key is returned; the other key is ignored even when it
        // is the only one filled.
        if (OrderTypeChecker.isType8To10(businessType)) {
            return id;
        } else {
            return orderId;
        }
    }

    public boolean canNavigate() {
        String flowItemId = getFlowItemId();
        // Requires a key that is not null, not empty and not the literal "0", plus a businessType
        // that OrderTypeChecker.isAnyKnownType accepts. For example, when isType8To10 rejects the
        // type and orderId is "0", the result is false even if id is filled.
        return !TextUtils.isEmpty(flowItemId) && !"0".equals(flowItemId) && OrderTypeChecker.isAnyKnownType(businessType);
    }
}
