/*
 * Holds the text for a password prompt, either a pay scene with its amount and pay way, or a
 * custom check title and description.
 */
package com.sf.walletlibrary.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

public class PasswordCheckBean extends BaseBean {
	public String scene;
	public String amount;
	public String payWay;
	public String checkTitle;
	public String checkDesc;

	/**
	 * The initializer runs for every constructor, so even the title-and-description form starts
	 * with isPay true.
	 */
	public boolean isPay = true;

	public PasswordCheckBean() {

	}

	public PasswordCheckBean(String scene, String amount, String payWay) {
		this.scene = scene;
		this.amount = amount;
		this.payWay = payWay;
	}

	public PasswordCheckBean(String checkTitle, String checkDesc) {
		this.checkTitle = checkTitle;
		this.checkDesc = checkDesc;
	}
}
