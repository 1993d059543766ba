/*
 * Result of adding a card: a long id and an int effectiveTime.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

/**
 * 银行卡添加结果
 */
public class EntAddCardResultBean extends BaseBean {

    public long id;                      // 收款人ID
    public int effectiveTime;           // 有效时间
}
