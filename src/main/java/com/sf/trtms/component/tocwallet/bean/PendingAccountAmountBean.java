/*
 * Carries one pending balance value as a string, exposed through a plain getter and setter.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

public class PendingAccountAmountBean extends BaseBean {
    public String stayIncomeBalance;

    public String getStayIncomeBalance() {
        return stayIncomeBalance;
    }

    public void setStayIncomeBalance(String stayIncomeBalance) {
        this.stayIncomeBalance = stayIncomeBalance;
    }
}
