/*
 * Lint-checked upload category values that differ from the constant names. For example,
 * INFORMATION_CERTIFICATION is "carrierPhoto" and TASK_ABNORMAL_REPORT is "appTaskAbnormalReport",
 * so compare against the constants, not the names.
 */
package com.sf.tbp.lib.zalsatia.domain;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({ImageUploadFirstDir.DRIVER_FACE, ImageUploadFirstDir.INFORMATION_CERTIFICATION,ImageUploadFirstDir.TASK_ABNORMAL_REPORT})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageUploadFirstDir {
  /**
   * 司机活体图像
   */
  String DRIVER_FACE = "driverFace";
  /**
   * 信息认证 车辆认证图片
   */
  String INFORMATION_CERTIFICATION = "carrierPhoto";
  /**
   * 运单异常上传
   */
  String TASK_ABNORMAL_REPORT = "appTaskAbnormalReport";
}
