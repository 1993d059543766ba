package com.sf.trtms.component.tocwallet.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 账户类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AccountType {
    /** 基本账户 */
    int BASE_ACCOUNT = 1;
    /** 保底账户 */
    int GUARANTEE_ACCOUNT = 2;
}
