/*
 * Response holding a list of bank cards and an exists flag.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

import java.util.ArrayList;

/**
 * 可用银行卡列表
 */
public class AvailableBankCardBean extends BaseBean {

    public ArrayList<BankCardInfo> bankList;
    public boolean exists;
}
