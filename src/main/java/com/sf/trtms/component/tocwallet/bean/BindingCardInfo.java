/*
 * Response bean for queried card-binding details. All eleven fields are public Strings, updateTime
 * included, with no parsing or formatting.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

/**
 * 查询绑卡信息
 */
public class BindingCardInfo extends BaseBean {

    public String userType;
    public String updateTime;
    public String updateUser;
    public String customerNo;
    public String memberName;
    public String credentialType;
    public String credentialNumber;
    public String mobile;
    public String superOnlineBankNo;
    public String bankName;
    public String bankCardNumber;

    public BindingCardInfo() {}

}
