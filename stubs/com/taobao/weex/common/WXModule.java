package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

/**
 * Stand-in for the Weex module base class: the host sets {@code mWXSDKInstance} when it creates
 * the module and forwards its activity results to {@link #onActivityResult}.
 */
public class WXModule {

    public WXSDKInstance mWXSDKInstance;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
