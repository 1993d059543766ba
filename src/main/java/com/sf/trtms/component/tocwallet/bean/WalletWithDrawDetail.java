/*
 * Holds a withdrawal's detail: a head with bank account and payment data, and a list of progress
 * steps.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

import java.util.List;

/**
 * 提现单详情
 */
public class WalletWithDrawDetail extends BaseBean {

    public WithDrawHead withdrawalHead;
    public List<TocWalletWithdrawProgressBean> withdrawalProgress;

    /**
     * WithDrawHead is an inner class rather than a static one, so creating one in code needs an
     * enclosing WalletWithDrawDetail instance.
     */
    public class WithDrawHead extends BaseBean {
        public String bankAccount;
        public String bankAccountName;
        public String createTime;
        public String openBank;
        public String paymentBalance;
        public String paymentOrderNumber;
    }
}
