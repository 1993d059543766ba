/*
 * Pairs a month number with its income amount, which is kept as a string, behind plain getters and
 * setters.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

public class MonthlyIncomeBean extends BaseBean {
    public String amount;
    public int month;

    public String getAmount() {
        return amount;
    }

    public int getMonth() {
        return month;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
