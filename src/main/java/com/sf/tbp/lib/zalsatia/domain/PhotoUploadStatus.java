/*
 * Upload states 0 to 2 for lint-checked int values; PENDING is 0, which matches an unset int
 * field.
 */
package com.sf.tbp.lib.zalsatia.domain;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({PhotoUploadStatus.PENDING, PhotoUploadStatus.SUCCESS, PhotoUploadStatus.FAILED})
@Retention(RetentionPolicy.SOURCE)
public @interface PhotoUploadStatus {

  int PENDING = 0; //待上传
  int SUCCESS = 1; //上传成功
  int FAILED = 2; //上传失败
}
