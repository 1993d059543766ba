/*
 * Holds one page of guarantee flow entries together with totalSize, a count that is set
 * independently of the list and is not derived from its size.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

import java.util.List;

public class WalletGuaranteeFlowBean extends BaseBean {

    public List<WalletGuaranteeListBean> accountFlowWaters;
    public int totalSize;

    public List<WalletGuaranteeListBean> getAccountFlowWaters() {
        return accountFlowWaters;
    }

    public void setAccountFlowWaters(List<WalletGuaranteeListBean> accountFlowWaters) {
        this.accountFlowWaters = accountFlowWaters;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
