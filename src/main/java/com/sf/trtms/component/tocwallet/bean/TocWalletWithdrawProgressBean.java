/*
 * Holds one step of a withdrawal's progress; status is a boxed Integer, so it stays null when
 * unset.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

public class TocWalletWithdrawProgressBean extends BaseBean {
    public Integer status;
    public String progressStatus;
    public String orderEndTime;
    public String errMsg;
}
