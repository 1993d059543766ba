/*
 * Calls the init methods of DirUtil, SharedPreferenceUtil and ToastUtil in that order with the
 * given context, and passes channelId to DirUtil alone.
 */
package app.util;

import android.content.Context;

import d.j.i.c.j.util.DirUtil;
import d.j.i.c.j.util.SharedPreferenceUtil;
import d.j.i.c.j.util.ToastUtil;

public class ChannelUtil {

    /**
     * 初始化多个 channel 共用的工具类
     */
    public static void init(Context context, String channelId) {
        DirUtil.init(context,channelId);
        SharedPreferenceUtil.init(context);
        ToastUtil.init(context);
    }
}
