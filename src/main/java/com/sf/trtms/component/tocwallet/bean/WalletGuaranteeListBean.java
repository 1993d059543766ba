/*
 * Carries one guarantee account flow record, with account, bank, order, scene and user data kept
 * mostly as strings and int codes. isAbleWithdraw is the only logic.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

public class WalletGuaranteeListBean extends BaseBean {
    public long accountId;
    public int accountType;
    public String accountingDate;// 会计入账日期
    public String availableBalance;// 可用余额
    public String bankAccount; //银行账号
    public long bankAccountId; // 银行账户ID
    public String bankAccountName; // 开户人姓名
    public String bankCode; //银行编码
    public String bankName; // 银行名称
    public int businessSources; // 订单来源
    public int businessType; //业务类型
    public String createTime; //创建时间
    public String createUser; //创建人
    public long depositId;
    public int status; //提现单对应的投保状态
    public int appStatusName; //资金冻结状态，1：审批通过
    public String id;
    public String merchantCode;
    public String modifyTm; // 入账时间
    public String modifyUser; // 修改人
    public String name;
    public String describe;//描述
    public String errMsg;//错误信息
    public long flowAccountId; // 账户id
    public String depositName; // 两融冻结金名称
    /**
     * isSelect is a plain public boolean with no accessor here, and it defaults to false.
     */
    public boolean isSelect;
    public String oldOrderNumber; //订单编号
    public String paymentBalance; //金额
    public String paymentBalanceStr; //带正负号的金额
    public int paymentMethod;
    public String paymentOrderNumber; //单号
    public String phone;
    public String sceneCode; //场景编码
    public String sceneName; //场景名称
    public long userId;
    public String userName;

    /**
     * 是否能提现、退款
     */
    public boolean isAbleWithdraw() {
        // Only appStatusName equal to 1, the approved state per the field's note, gives true; 0
        // and every other code give false.
        return appStatusName == 1;
    }
}
