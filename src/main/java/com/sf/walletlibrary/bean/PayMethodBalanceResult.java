/*
 * Pairs a payment method code with that method's balance, kept as text.
 */
package com.sf.walletlibrary.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

public class PayMethodBalanceResult extends BaseBean {
	//支付方式
	public int paymentMethod;
	//余额
	public String balance;
}
