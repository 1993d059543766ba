/*
 * Carries the detail of a deduction order: contract and payment numbers, rent and deduction
 * amounts, a planned deduction date, a supplier name and lease fields. Unlike
 * AccountStayEntryDetailBean, every getter returns the stored value unchanged. Amounts stay
 * doubles and planDeductionDate stays a raw long, so any display formatting falls to the caller.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

/**
 * 扣款单详情(出账详情)
 */
public class DeductionDetailBean extends BaseBean {

    public String contractNumber;      // 业务订单号
    public int paymentStatus;          // 还款状态
    /**
     * The three amounts are plain doubles that are returned as stored, with no rounding or
     * formatting applied here.
     */
    public double permittedRent;         // 批准租金
    public double deductedAmount;        // 已抵扣金额
    public double outstandingAmount;     // 待抵扣金额
    /**
     * A raw long passed through as is. There is no zero check and no date formatting, unlike
     * AccountStayEntryDetailBean.getDeductDate.
     */
    public long planDeductionDate;      // 计划扣款日期
    public String supplierName;         // 供应商名称
    public String paymentOrderNumber;  //付款单号
    public int leaseNumber;            //资产编号
    public String leaseDt;             //租期

    public String getContractNumber() {
        return contractNumber;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public double getPermittedRent() {
        return permittedRent;
    }

    public double getDeductedAmount() {
        return deductedAmount;
    }

    public double getOutstandingAmount() {
        return outstandingAmount;
    }

    public long getPlanDeductionDate() {
        return planDeductionDate;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getPaymentOrderNumber() {
        return paymentOrderNumber;
    }

    public int getLeaseNumber() {
        return leaseNumber;
    }

    public String getLeaseDt() {
        return leaseDt;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPermittedRent(double permittedRent) {
        this.permittedRent = permittedRent;
    }

    public void setDeductedAmount(double deductedAmount) {
        this.deductedAmount = deductedAmount;
    }

    public void setOutstandingAmount(double outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public void setPlanDeductionDate(long planDeductionDate) {
        this.planDeductionDate = planDeductionDate;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setPaymentOrderNumber(String paymentOrderNumber) {
        this.paymentOrderNumber = paymentOrderNumber;
    }

    public void setLeaseNumber(int leaseNumber) {
        this.leaseNumber = leaseNumber;
    }

    public void setLeaseDt(String leaseDt) {
        this.leaseDt = leaseDt;
    }
}
