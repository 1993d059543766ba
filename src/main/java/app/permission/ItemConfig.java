/*
 * Holds one permission result: the name string plus two flags, which the Permission constructor
 * fills from granted and shouldShowRequestPermissionRationale. When the name holds commas, it is
 * also split into tags.
 */
package app.permission;

import com.tbruyelle.rxpermissions2.Permission;

import java.util.Arrays;
import java.util.Collections;

/**
 * 权限配置
 */

public class ItemConfig {
    /** 分隔符 */
    public static final String SEPARATOR = ",";
    /** 权限名称 */
    public final String names;
    /**
     * 去掉空格、按逗号拆分并倒序后的权限名称
     */
    public String[] tags;

    public final boolean primary;

    public final boolean secondary;

    public ItemConfig(Permission option) {
        this(option.name, option.granted, option.shouldShowRequestPermissionRationale);
    }

    private void splitAndReverse() {
        if (names.contains(SEPARATOR)) {
            //逗号隔开的配置，需要将逗号去掉
            tags = names.replace(" ", "").split(SEPARATOR);
            // Arrays.asList is backed by tags, so this reverses tags itself; for example "a, b,c"
            // becomes ["c", "b", "a"]. Without a comma, tags stays null.
            Collections.reverse(Arrays.asList(tags));
        }
    }

    public ItemConfig(String names, boolean primary, boolean secondary) {
        this.names = names;
        this.primary = primary;
        this.secondary = secondary;


        splitAndReverse();
    }
}
