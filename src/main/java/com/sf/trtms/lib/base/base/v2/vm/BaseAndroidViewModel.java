/*
 * Android-aware v2 base ViewModel that keeps the Application handed to its constructor and returns
 * it, cast to whatever Application subtype the caller asks for.
 */
package com.sf.trtms.lib.base.base.v2.vm;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

/**
 * 带上下文的ViewModel基类
 */
public class BaseAndroidViewModel extends BaseViewModel {
    @SuppressLint("StaticFieldLeak")
    public Application application;

    public BaseAndroidViewModel(@NonNull Application application) {
        this.application = application;
    }

    /**
     * 获取Application
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
