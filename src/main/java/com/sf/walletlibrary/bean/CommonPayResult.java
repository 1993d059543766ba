/*
 * Extends the base payment info bean with three String fields, request number, business order and
 * function type, each with a plain getter and setter.
 */
package com.sf.walletlibrary.bean;

public class CommonPayResult extends BasicWechatPayInfoBean {

	public String reqNumber;
	public String businessOrder;
	public String functionType;

	public String getBusinessOrder() {
		return businessOrder;
	}

	/**
	 * Function type is kept as text here, while OrderPaymentBean stores it as an int, so moving
	 * the value between them needs a conversion.
	 */
	public String getFunctionType() {
		return functionType;
	}

	public String getReqNumber() {
		return reqNumber;
	}

	public void setBusinessOrder(String businessOrder) {
		this.businessOrder = businessOrder;
	}

	public void setFunctionType(String functionType) {
		this.functionType = functionType;
	}

	public void setReqNumber(String reqNumber) {
		this.reqNumber = reqNumber;
	}
}
