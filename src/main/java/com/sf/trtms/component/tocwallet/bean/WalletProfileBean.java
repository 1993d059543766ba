/*
 * Holds four account balance figures as strings: a base balance, an oil-card payment balance, a
 * bond balance and a total balance, each behind a getter and setter.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

public class WalletProfileBean extends BaseBean {
    /**
     * 车队长基础账户余额
     */
    public String baseAccountBalance;

    /**
     * 货款（油卡）账户余额
     */
    public String oilAccountBalance;
    public String bondAccountBalance;
    /**
     * totalAccountBalance is stored on its own; no method computes it from the other three
     * balances, so it stays whatever was last set.
     */
    public String totalAccountBalance;


    public String getBaseAccountBalance() {
        return baseAccountBalance;
    }

    public void setBaseAccountBalance(String baseAccountBalance) {
        this.baseAccountBalance = baseAccountBalance;
    }

    public String getOilAccountBalance() {
        return oilAccountBalance;
    }

    public void setOilAccountBalance(String oilAccountBalance) {
        this.oilAccountBalance = oilAccountBalance;
    }

    public String getBondAccountBalance() {
        return bondAccountBalance;
    }

    public void setBondAccountBalance(String bondAccountBalance) {
        this.bondAccountBalance = bondAccountBalance;
    }

    public String getTotalAccountBalance() {
        return totalAccountBalance;
    }

    public void setTotalAccountBalance(String totalAccountBalance) {
        this.totalAccountBalance = totalAccountBalance;
    }
}
