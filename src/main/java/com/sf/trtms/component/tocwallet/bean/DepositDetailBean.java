/*
 * Income entry detail in which every field except paymentMethod is a String, including amount and
 * operateTime, so no numeric or date parsing happens here.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

/**
 * 入账详情（冲正）
 */
public class DepositDetailBean extends BaseBean {

    public String paymentOrderNumber;      // 付款号
    public String operateTime;             // 操作时间
    public String tradeOrderNumber;       // 流水号
    public int paymentMethod;              // 支付方式
    public String amount;                  // 收入金额
    public String describe;                // 支款说明
    public String sceneName;              // 场景名称

}
