/*
 * Five lowercase app codes for String parameters checked by lint through @StringDef; SOURCE
 * retention means nothing checks them at run time.
 */
package com.sf.tbp.lib.zalsatia.domain;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({AppNameType.SL, AppNameType.YLSC, AppNameType.FQS, AppNameType.QYB, AppNameType.YJY})
@Retention(RetentionPolicy.SOURCE)
public @interface AppNameType {
    String SL = "sl";
    String YLSC = "ylsc";
    String FQS = "fqs";
    String QYB = "qyb";
    String YJY = "yjy";
}
