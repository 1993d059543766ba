/*
 * Computes a check value as the MD5 of app id, secret code and time joined as text, so a time of
 * 42 is appended as "42". Any exception yields an empty string.
 */
package com.sf.gather.utils;

import com.sf.gather.gather.Gather;

import sdk.report.Md5Util;

/**
 * 上报校验
 */
public class SecurityUtils {

    /**
     * app_key：应用密钥加上事件时间的 MD5，服务端用同一时间复算
     */
    public static String computeSaltedMd5(long time, Gather gather) {
        try {
            return Md5Util.md5(gather.getAppId() + gather.getSecretCode() + time);
        } catch (Exception e) {
            return "";
        }
    }
}
