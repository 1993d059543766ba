/*
 * Hosts the H5 set-payment-password page inside the shared web activity, with the same
 * session-storage setup as the forgot-password screen. A setPasswordSuccess call from the page
 * finishes with RESULT_OK, and PasswordJsHandler adds the other JS actions.
 */
package com.sf.walletlibrary.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sf.tbp.lib.zalsatia.view.ZalsaTiaWebActivity;
import com.sf.trtms.lib.base.base.BaseWebFragment;

import app.config.SpConfig;
import wallet.config.UrlUtil;
import wallet.config.WalletContextHolder;
import app.core.wallet.password.PasswordJsHandler;

import java.util.HashMap;

/**
 * Description: 设置支付密码web页面
 */
public class PasswordSettingWebActivity extends ZalsaTiaWebActivity {

    /**
     * Starts without a result; the Fragment variant below is the one PayFragment uses, so it can
     * continue to password entry.
     */
    public static void navigate(Activity activity) {

        HashMap<String, String> items = new HashMap<>(2);
        items.put("orderSource", "3");
        String webUrl = UrlUtil.H5Urls.buildH5Url("/operation/oilProject/setPassword.html", items);
        Intent intent = new Intent(activity, PasswordSettingWebActivity.class);
        intent.putExtra("web_view_url", webUrl);
        activity.startActivity(intent);

    }


    public static final String SET_PASSWORD_SUCCESS_ACTION = "setPasswordSuccess";

    @Override
    public void onWebHandlersReady(HashMap<String, BaseWebFragment.JsResponseCallback> webHandlers) {
        // Base handlers are registered first, so any put here with the same name replaces them.
        super.onWebHandlersReady(webHandlers);
        webHandlers.put(SET_PASSWORD_SUCCESS_ACTION, json -> {
            setResult(RESULT_OK);
            finish();
        });
        PasswordJsHandler.register(webHandlers, webFragment);
    }

    @Override
    public void onPrepareIntent() {
        //h5 通用配备参数
        Bundle bundle = new Bundle();

        // The token, API version and current user type go to the page as session storage;
        // getUserInfo must be non-null at this point.
        HashMap<String, String> items = new HashMap<>(8);
        items.put("token", SpConfig.getToken());
        items.put("apiVersion", "7.7");
        items.put("billUserType", String.valueOf(WalletContextHolder.getInstance().getUserInfo().getUserType()));
        bundle.putSerializable("session_storage", items);
        getIntent().putExtras(bundle);
    }


    /**
     * RESULT_OK from this page reaches the fragment under requestCode; PayFragment passes
     * REQUEST_CODE_SET_PASSWORD.
     */
    public static void navigate(Fragment fragment, int requestCode) {
        HashMap<String, String> items = new HashMap<>(2);
        items.put("orderSource", "3");
        String webUrl = UrlUtil.H5Urls.buildH5Url("/operation/oilProject/setPassword.html", items);
        Intent intent = new Intent(fragment.getContext(), PasswordSettingWebActivity.class);
        intent.putExtra("web_view_url", webUrl);
        fragment.startActivityForResult(intent, requestCode);
    }

}
