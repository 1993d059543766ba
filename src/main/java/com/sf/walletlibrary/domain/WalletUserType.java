package com.sf.walletlibrary.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: 钱包用户类型
 */

@Retention(RetentionPolicy.SOURCE)
public @interface WalletUserType {

    /**
     * 自然人
     */
    int NATURAL_PERSON = 0;

    /**
     * 企业（代理人）
     */
    int ENTERPRISE = 1;

    /**
     * 客户
     */
    int CUSTOMER = 2;


    /**
     * 平台账户
     */
    int PLATFORM_ACCOUNT = 4;

    /**
     * B端买家
     */
    int B_BUYER = 5;

    /**
     * B端卖家
     */
    int B_SELLER = 6;
}
