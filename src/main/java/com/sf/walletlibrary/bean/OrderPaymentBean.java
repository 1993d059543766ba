/*
 * Carries the fields of one order payment request: product and source, function type, a callback
 * request number, payer and payee ids with their types, the business order number, amounts, a
 * description, a remark and a token. Every field is public and also has a plain getter and setter
 * that neither validates nor converts. functionType and payerUserType are ints and read 0 when
 * never set, while payeeUserType and both amount fields are Strings that stay null until assigned.
 */
package com.sf.walletlibrary.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

/**
 * 订单支付请求bean
 */
public class OrderPaymentBean extends BaseBean {
	//产品类型
	public String appName;
	//来源
	public String source;
	//功能类型
	public int functionType;
	//回调唯一标识
	public String reqNumber;
	//付款方用户ID
	public String payerUserId;
	//付款方用户类型
	public int payerUserType;
	//收款方用户ID
	public String payeeUserId;
	//收款方用户类型
	public String payeeUserType;
	//业务方订单号
	public String businessOrder;
	//交易金额
	public String tradeAmount;
	//交易金额
	public String amount;
	//交易描述
	public String transDesc;
	//扩展字段
	public String remark;
	//token
	public String token;

	/**
	 * amount and tradeAmount are separate fields, and setting one never changes the other, so
	 * callers must fill whichever one the receiver reads.
	 */
	public String getAmount() {
		return amount;
	}

	public String getAppName() {
		return appName;
	}

	public String getBusinessOrder() {
		return businessOrder;
	}

	public int getFunctionType() {
		return functionType;
	}

	public String getPayeeUserId() {
		return payeeUserId;
	}

	public String getPayeeUserType() {
		return payeeUserType;
	}

	public String getPayerUserId() {
		return payerUserId;
	}

	/**
	 * Payer type is an int but payee type is a String, so the two user types cannot be compared
	 * directly.
	 */
	public int getPayerUserType() {
		return payerUserType;
	}

	public String getRemark() {
		return remark;
	}

	public String getReqNumber() {
		return reqNumber;
	}

	public String getSource() {
		return source;
	}

	public String getToken() {
		return token;
	}

	public String getTradeAmount() {
		return tradeAmount;
	}

	public String getTransDesc() {
		return transDesc;
	}


	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setBusinessOrder(String businessOrder) {
		this.businessOrder = businessOrder;
	}

	public void setFunctionType(int functionType) {
		this.functionType = functionType;
	}

	public void setPayeeUserId(String payeeUserId) {
		this.payeeUserId = payeeUserId;
	}

	public void setPayeeUserType(String payeeUserType) {
		this.payeeUserType = payeeUserType;
	}

	public void setPayerUserId(String payerUserId) {
		this.payerUserId = payerUserId;
	}

	public void setPayerUserType(int payerUserType) {
		this.payerUserType = payerUserType;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setReqNumber(String reqNumber) {
		this.reqNumber = reqNumber;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public void setTransDesc(String transDesc) {
		this.transDesc = transDesc;
	}
}
