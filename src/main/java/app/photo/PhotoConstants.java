/*
 * Shared constants for the photo library: the log tag, two mode values, five style indices
 * numbered 0 to 4, string keys for capture settings, and a default 4:3 aspect ratio.
 */
package app.photo;

import com.sf.trtms.lib.photo.widget.AspectRatio;

public interface PhotoConstants {
    /**
     * Also used as the log tag by CameraController.
     */
    String TAG = "SfPhotoLib";
    int MODE_PHOTO = 0;
    int MODE_ALBUM = 1;

    //*************************界面样式*************************
    /** 默认样式 */
    int STYLE_DEFAULT = 0;
    /** 第二套样式 */
    int STYLE_ALT = 1;
    /** 第三套样式 */
    int STYLE_THIRD = 2;
    /** 第四套样式 */
    int STYLE_FOURTH = 3;
    /** 第五套样式 */
    int STYLE_FIFTH = 4;

    //*************************扫描，拍照的配置信息*************************
    /** 拍照 可以从图库选择还是只能拍照 */
    String KEY_CAN_USE_ALBUM = "can_use_album";
    /** 照片路径 */
    String KEY_PHOTO_PATH = "photo_path";

    /** 是否需要压缩 */
    String KEY_NEED_COMPRESSION = "need_compression";
    String KEY_IDENTIFY_SHADE = "identify_shade";
    /** 提示语句文案 */
    String KEY_IDENTIFY_TOP_TIPS = "identify_top_tips";
    /** 提示语句文案 */
    String KEY_IDENTIFY_BOTTOM_TIPS = "identify_bottom_tips";
    /** 可裁剪 */
    String KEY_IDENTIFY_CAN_CROP = "identify_can_crop";
    /** 最大图片数 */
    String KEY_PHOTO_MAX_SIZE = "photo_max_size";

    /** 水印是否打开 */
    String KEY_WATER_MARKER_ENABLE = "water_marker_enable";
    /** 水印位置信息 */
    String KEY_WATER_MARKER_LOCATION = "water_marker_location";

    /** 拍照页面 模式 */
    String KEY_PHOTO_CONFIG = "photo_config";

    /**
     * 默认宽高比 4:3
     */
    AspectRatio defaultAspectRatio = AspectRatio.of(4, 3);
}
