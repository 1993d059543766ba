package com.sf.walletlibrary.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sf.tbp.lib.zalsatia.view.ZalsaTiaWebActivity;
import com.sf.trtms.lib.base.base.BaseWebFragment;

import app.config.SpConfig;
import app.core.wallet.password.PasswordJsHandler;
import wallet.config.UrlUtil;
import wallet.config.WalletContextHolder;

import java.util.HashMap;

/**
 * Description: 忘记支付密码web页面
 */
public class ForgetPasswordWebActivity extends ZalsaTiaWebActivity {

    /**
     * Opens the identity check page with orderSource 3, without waiting for a result. Use the
     * Fragment overload when the outcome matters.
     */
    public static void navigation(Context activity) {

        HashMap<String, String> h5param = new HashMap<>(2);
        h5param.put("orderSource", "3");
        String url = UrlUtil.H5Urls.buildH5Url("/operation/oilProject/verifyIDCard.html", h5param);
        Intent intent = new Intent(activity, ForgetPasswordWebActivity.class);
        intent.putExtra("web_view_url", url);
        intent.putExtra("web_view_url", url);
        activity.startActivity(intent);

    }

    public static final String GET_PAY_PWD_ACTION = "getPayPwd";

    public static final String SET_PASSWORD_SUCCESS_ACTION = "setPasswordSuccess";

    private void registerJsHandlers(HashMap<String, BaseWebFragment.JsResponseCallback> webHandlers, BaseWebFragment fragment) {
        // The page sends the plain password under "passWord"; it comes back encrypted through
        // payPwdResult as "payPwd", as on the set-password page.
        PasswordJsHandler.register(webHandlers, fragment);
    }

    @Override
    public void onWebHandlersReady(HashMap<String, BaseWebFragment.JsResponseCallback> webHandlers) {
        super.onWebHandlersReady(webHandlers);
        // The page reports a successful reset. The RESULT_OK here is what makes PayFragment reopen
        // password input.
        webHandlers.put(SET_PASSWORD_SUCCESS_ACTION, json -> {
            setResult(RESULT_OK);
            finish();
        });
        // Registered after the base handlers, so this action name overrides any base handler with
        // the same key.
        registerJsHandlers(webHandlers, webFragment);
    }

    @Override
    public void onPrepareIntent() {
        //h5 通用配备参数
        Bundle bundle = new Bundle();

        // These values are handed to the page as session storage. The token and user type are read
        // at launch, so the page does not see a later login change.
        HashMap<String, String> items = new HashMap<>(8);
        items.put("token", SpConfig.getToken());
        items.put("apiVersion", "7.7");
        items.put("billUserType", String.valueOf(WalletContextHolder.getInstance().getUserInfo().getUserType()));
        bundle.putSerializable("session_storage", items);
        getIntent().putExtras(bundle);
    }


    /**
     * The request code comes back to the fragment's onActivityResult, not the host activity's.
     */
    public static void navigation(Fragment fragment, int requestCode) {
        HashMap<String, String> h5param = new HashMap<>(2);
        h5param.put("orderSource", "3");
        String url = UrlUtil.H5Urls.buildH5Url("/operation/oilProject/verifyIDCard.html", h5param);
        Intent intent = new Intent(fragment.getContext(), ForgetPasswordWebActivity.class);
        intent.putExtra("web_view_url", url);
        fragment.startActivityForResult(intent, requestCode);
    }
}
