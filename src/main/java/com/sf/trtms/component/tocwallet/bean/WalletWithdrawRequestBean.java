/*
 * Carries one withdrawal request: the account id, the amount as text, the payee card number, bank
 * name and holder name, the trade password and the bank id.
 * TocWalletWithdrawContract.Presenter.submitWithdraw takes it as its argument.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

/**
 * 提现请求实体
 */
public class WalletWithdrawRequestBean extends BaseBean {
    public long accountId;         // 账户id
    public String amount;          // 金额
    public String payeeBankCode;   // 银行卡号
    public String payeeBankName;   // 银行名称
    public String payeeAcctName;   // 账户名称
    public String password;        // 交易密码
    public int bankId;             // 银行id

    /**
     * Each of the seven arguments is stored as given, in field order, with no validation. A null
     * amount or card number therefore passes straight through to whoever reads the bean.
     */
    public WalletWithdrawRequestBean(long accountId, String amount, String payeeBankCode, String payeeBankName, String payeeAcctName,String password, int bankId) {
        this.accountId = accountId;
        this.amount = amount;
        this.payeeBankCode = payeeBankCode;
        this.payeeBankName = payeeBankName;
        this.payeeAcctName = payeeAcctName;
        this.password = password;
        this.bankId = bankId;
    }

    /**
     * The fields are public and also have getters and setters, so a value set one way is visible
     * the other way. Each accessor reads or writes the field directly.
     */
    public long getAccountId() {
        return accountId;
    }

    public String getAmount() {
        return amount;
    }

    public int getBankId() {
        return bankId;
    }

    public String getPassword() {
        return password;
    }

    public String getPayeeAcctName() {
        return payeeAcctName;
    }

    public String getPayeeBankCode() {
        return payeeBankCode;
    }

    public String getPayeeBankName() {
        return payeeBankName;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPayeeAcctName(String payeeAcctName) {
        this.payeeAcctName = payeeAcctName;
    }

    public void setPayeeBankCode(String payeeBankCode) {
        this.payeeBankCode = payeeBankCode;
    }

    public void setPayeeBankName(String payeeBankName) {
        this.payeeBankName = payeeBankName;
    }
}
