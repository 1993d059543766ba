/*
 * Reads a public static field from the SDK's BuildConfig class by reflection and returns its
 * value. If the class or field is missing or inaccessible, it returns an empty string instead.
 * Every lookup is printed to standard output.
 */
package com.gardaro.sdk.united.internal.utils;

import java.lang.reflect.Field;

/**
 * 获取配置参数
 * <p>
 */
public class BuildConfigUtils {
    public static Object getBuildConfigValue(String property) {

        Object value = "";
        try {
            Class<?> clzz = Class.forName("com.gardaro.sdk.united.BuildConfig");
            Field result = clzz.getField(property);
            value = result.get(null);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        System.out.println("BuildConfig:property {" + property + ", "
                + value + "}");
        return value;
    }
}
