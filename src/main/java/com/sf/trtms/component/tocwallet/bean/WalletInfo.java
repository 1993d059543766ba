/*
 * Holds a wallet's account id, account type code, available and frozen balances, and a status
 * code. All are public fields with matching getters and setters, and none is derived from another.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

/**
 * 余额bean
 */
public class WalletInfo extends BaseBean {
    public long accountId;
    public int accountType;
    /**
     * Balances are kept as strings, so they are carried as received and are not parsed or summed
     * here.
     */
    public String availableBalance;
    public String freezingBalance;
    public int status;

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }


    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setFreezingBalance(String freezingBalance) {
        this.freezingBalance = freezingBalance;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAccountId() {
        return accountId;
    }

    public int getAccountType() {
        return accountType;
    }


    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getFreezingBalance() {
        return freezingBalance;
    }

    public int getStatus() {
        return status;
    }
}
