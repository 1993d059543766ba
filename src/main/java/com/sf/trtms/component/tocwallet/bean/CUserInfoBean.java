/*
 * Holds user details as three public strings, with no logic.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

/**
 * 用户信息
 */
public class CUserInfoBean extends BaseBean {

    public String phone;
    public String userCard;
    public String name;
}
