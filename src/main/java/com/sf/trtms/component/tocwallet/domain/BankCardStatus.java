/*
 * Source-only int constants for a bank card's state: 0 is effective, 1 is invalid and 2 is
 * cancelled.
 */
package com.sf.trtms.component.tocwallet.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BankCardStatus {

    /**
     * 有效
     */
    int EFFECTIVE = 0;

    /**
     * 无效
     */
    int INVALID = 1;

    /**
     * 已注销
     */
    int CANCELED = 2;
}
