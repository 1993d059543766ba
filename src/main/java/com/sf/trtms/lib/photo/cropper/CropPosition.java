/*
 * Source-only int constants for the four corners of the crop frame; @IntDef lets lint flag values
 * other than 0–3 where a CropPosition is expected.
 */
package com.sf.trtms.lib.photo.cropper;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 裁剪框的四个角
 */
@IntDef({CropPosition.TOP_LEFT, CropPosition.TOP_RIGHT, CropPosition.BOTTOM_LEFT, CropPosition.BOTTOM_RIGHT})
@Retention(RetentionPolicy.SOURCE)
public @interface CropPosition {
    int TOP_LEFT = 0;
    int TOP_RIGHT = 1;
    int BOTTOM_LEFT = 2;
    int BOTTOM_RIGHT = 3;
}
