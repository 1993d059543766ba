/*
 * Result of checking a bank card: card details as Strings plus an int bankCardId.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

/**
 * 校验银行卡
 */
public class CheckBankBean extends BaseBean {
    public String bankName;
    public String bankCode;
    public String cardType;
    public String bankCardNumber;
    public int bankCardId;
    public String superOnlineBankNo;
}
