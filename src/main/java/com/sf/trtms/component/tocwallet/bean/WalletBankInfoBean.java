/*
 * Holds one bank's code, its full and short names, and a super online bank flag kept as a string.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

public class WalletBankInfoBean extends BaseBean {
    public String bankCode;
    public String bankName;
    public String bankShortName;
    public String superOnlineBank;  //是否支持超级网银
}
