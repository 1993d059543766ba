/*
 * Lowercase environment codes for lint-checked String parameters; with SOURCE retention, nothing
 * enforces them at run time.
 */
package com.sf.tbp.lib.zalsatia.domain;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({EnvType.SIT, EnvType.UAT, EnvType.PRD})
@Retention(RetentionPolicy.SOURCE)
public @interface EnvType {
    /**
     * SIT环境
     */
    String SIT = "sit";
    /**
     * UAT环境
     */
    String UAT = "uat";
    /**
     *生产环境
     */
    String PRD = "prd";
}
