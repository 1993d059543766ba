/*
 * Logout reasons as contiguous int codes 0 to 4, checked by lint through @IntDef; MANUAL_EXIT is
 * 0, so an int field left at its default reads as a manual exit.
 */
package com.sf.tbp.lib.zalsatia.domain;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({LogoutType.MANUAL_EXIT, LogoutType.TOKEN_INVALID, LogoutType.MULTI_ALIAS,LogoutType.UN_LOGIN,LogoutType.CANCELLATION})
@Retention(RetentionPolicy.SOURCE)
public @interface LogoutType {
  /** 手动退出登出*/
  int MANUAL_EXIT = 0;
  /** token失效登出*/
  int TOKEN_INVALID = 1;
  /** 多处登录登出*/
  int MULTI_ALIAS = 2;
  /** loginCallBack未登录*/
  int UN_LOGIN = 3;
  /** cancellation 取消*/
  int CANCELLATION = 4;
}
