/*
 * Immutable pair of a photo's source type code and its file path, exposed both as public final
 * fields and through getters.
 */
package com.sf.trtms.lib.photo.config;

/**
 * 一张照片：来源类型与文件路径
 */
public class Photo {
    public final int type;
    public final String path;

    public Photo(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
