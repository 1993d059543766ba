/*
 * Holds a wallet user's company id, company name and user type, and tells whether the type differs
 * from WalletUserType.NATURAL_PERSON.
 */
package com.sf.walletlibrary.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;
import com.sf.walletlibrary.domain.WalletUserType;

/**
 * 钱包用户信息bean
 */
public class WalletUserInfoBean extends BaseBean {
	public String companyId;
	public String companyName;
	public int userType = 5;

	public WalletUserInfoBean() {
		// The constructor body runs after the field initializer, so a new instance holds userType
		// 0, not 5.
		userType = 0;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public int getUserType() {
		return userType;
	}

	/**
	 * 是否不是司机钱包
	 * @return userType != 0
	 */
	public boolean isNotDriverWallet() {
		return userType != WalletUserType.NATURAL_PERSON;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}
}
