package com.gardaro.sdk.united;

/**
 * Build settings of the unified-pay SDK; LogUtils reads {@code isLogEnable} by reflection.
 */
public final class BuildConfig {
    public static final boolean isLogEnable = false;
}
