/*
 * Response telling whether a binding exists, with its long id.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

/**
 * 存在绑卡信息
 */
public class ExistBindingCardBean extends BaseBean {
    public long id;
    public boolean exist;
}
