/*
 * Request body for adding an enterprise bank card. The constructor pre-fills the credential type
 * and the company identity from the wallet context. toString returns the bean serialized to JSON
 * by Gson.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.google.gson.Gson;
import com.sf.tbp.lib.zalsatia.bean.BaseBean;

import wallet.config.WalletContextHolder;

/**
 * 添加银行卡请求
 */
public class EntAddCardSubmitBean extends BaseBean {
    public static final int DEFAULT_CREDENTIAL_TYPE = 73;
    public int credentialType;         // 证件类型  73 表示企业
    public String mobile;                        // 用户预留手机号
    public String memberName;                    // 公司名称
    public String credentialNumber;              // 社会统一信用代码
    public String bankName;                      // 开户行所在银行名称
    public String bankCardNumber;                // 收款人银行卡号
    public String superOnlineBankNo;             // 收款人开户行联行号

    /**
     * Reads the user info from WalletContextHolder twice, so that info must already be available.
     * If getUserInfo returns null, construction throws NullPointerException.
     */
    public EntAddCardSubmitBean() {
        credentialType = DEFAULT_CREDENTIAL_TYPE;                        // 证件类型  73 表示企业
        credentialNumber = WalletContextHolder.getInstance().getUserInfo().getCompanyId();    // 证件类型对应的编码
        memberName = WalletContextHolder.getInstance().getUserInfo().getCompanyName();       // 用户名称
    }

    /**
     * Builds a new Gson on each call. The output is JSON of the instance fields rather than a
     * debug string.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
