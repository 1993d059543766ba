/*
 * Single-letter side codes for lint-checked Strings: the driver side is "C" and the client side is
 * "B".
 */
package com.sf.tbp.lib.zalsatia.domain;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({ClientType.DRIVER, ClientType.CLIENT})
@Retention(RetentionPolicy.SOURCE)
public @interface ClientType {
  /**
   * 司机端
   */
  String DRIVER = "C";
  /**
   * 客户端
   */
  String CLIENT = "B";
}
