/*
 * Holds one page of trade flow entries together with totalSize, a count that is set independently
 * of the list rather than read from its size.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

import java.util.List;

public class WalletTradeFlowBean extends BaseBean {

    public int totalSize;
    public List<WalletTradeListBean> accountFlowWaters;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<WalletTradeListBean> getAccountFlowWaters() {
        return accountFlowWaters;
    }

    public void setAccountFlowWaters(List<WalletTradeListBean> accountFlowWaters) {
        this.accountFlowWaters = accountFlowWaters;
    }

}
