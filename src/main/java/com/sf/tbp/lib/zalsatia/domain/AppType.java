/*
 * App-kind codes for lint-checked int values; 0, 2, 5 and 6 are not contiguous, and other integers
 * are rejected only by lint.
 */
package com.sf.tbp.lib.zalsatia.domain;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({AppType.MANAGER, AppType.CLIENT, AppType.CLIENT_NEW, AppType.DRIVER})
@Retention(RetentionPolicy.SOURCE)
public @interface AppType {
  /**
   * 管理端，老
   */
  int MANAGER = 0;
  /**
   *客户端，老
   */
  int CLIENT = 2;
  /**
   * 客户端，新
   */
  int CLIENT_NEW = 5;
  /**
   * 司机端，新
   */
  int DRIVER = 6;
}
