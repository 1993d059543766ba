/*
 * ID-card photo settings that add top and bottom hint texts and a drawable mask id; the implicit
 * super() still runs the base defaults, including the generated file path.
 */
package com.sf.trtms.lib.photo.config;

import androidx.annotation.DrawableRes;

/**
 * 身份证照片配置
 */
public class IDPhotoConfig extends PhotoConfig {
    public String topTips;
    public String bottomTips;
    @DrawableRes
    public int maskResId;

    public IDPhotoConfig() {
        this("", "", -1);
    }

    public IDPhotoConfig(String topTips, String bottomTips, @DrawableRes int maskResId) {
        this.topTips = topTips;
        this.bottomTips = bottomTips;
        this.maskResId = maskResId;
    }

}
