/*
 * Source-only int codes for the direction of a balance change: 1 is rising, 2 is falling and -1 is
 * none.
 */
package com.sf.trtms.component.tocwallet.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 余额变化状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface IncomeChangeType {

    int NONE = -1;

    /**
     * 余额上升
     */
    int RISING = 1;

    /**
     * 余额下降
     */
    int FALLING = 2;
}
