/*
 * Represents an account balance record with ids, an account type, three double balances, a trade
 * serial number, and create and modify audit data. It is built through one all-field constructor
 * and is afterwards read or changed through getters and setters over public fields. No method
 * relates the available, account and freezing balances, so this class keeps no rule tying them
 * together.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

import java.util.Date;

/**
 * 账户余额实体类对象
 */
public class WalletBalanceBean extends BaseBean {
    public long id;// 主键ID
    public long accountId;// 用户账户ID
    public String accountType;// 账户类型
    /**
     * The three balances are doubles, unlike the string balances in WalletInfo and
     * WalletProfileBean.
     */
    public double availableBalance;// 可用余额
    public double accountBalance;// 账户余额
    public double freezingBalance;// 冻结金额
    public String tradeSerialNumber;// 交易流水号
    /**
     * createTime and modifyTm are java.util.Date objects that are stored and returned by
     * reference, so mutating a getter's result changes the bean.
     */
    public Date createTime;// 创建时间
    public String createUser;// 创建人
    public Date modifyTm;// 修改时间
    public String modifyUser;// 修改人

    /**
     * Parameter order differs from field order: accountBalance comes fourth, while
     * availableBalance and freezingBalance come last, so calls must follow this order rather than
     * the field list. Because this constructor is declared, the class has no no-argument
     * constructor.
     */
    public WalletBalanceBean(long id, long accountId, String accountType, double accountBalance, String tradeSerialNumber, Date createTime, String createUser, Date modifyTm, String modifyUser, double availableBalance, double freezingBalance) {
        this.id = id;
        this.accountId = accountId;
        this.accountType = accountType;
        this.accountBalance = accountBalance;
        this.tradeSerialNumber = tradeSerialNumber;
        this.createTime = createTime;
        this.createUser = createUser;
        this.modifyTm = modifyTm;
        this.modifyUser = modifyUser;
        this.availableBalance = availableBalance;
        this.freezingBalance = freezingBalance;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public double getFreezingBalance() {
        return freezingBalance;
    }

    public void setFreezingBalance(double freezingBalance) {
        this.freezingBalance = freezingBalance;
    }

    public String getTradeSerialNumber() {
        return tradeSerialNumber;
    }

    public void setTradeSerialNumber(String tradeSerialNumber) {
        this.tradeSerialNumber = tradeSerialNumber;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public Date getModifyTm() {
        return modifyTm;
    }

    public void setModifyTm(Date modifyTm) {
        this.modifyTm = modifyTm;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }
}
