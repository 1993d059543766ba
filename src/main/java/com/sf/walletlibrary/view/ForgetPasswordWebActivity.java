/*
 * Hosts the H5 forgot-password flow inside the shared web activity. navigation builds the page
 * URL; onPrepareIntent seeds session storage with the token, API version and user type;
 * onWebHandlersReady registers the JS actions. The page can ask for a password to be encrypted for
 * the server, and it can report success, which finishes the screen with RESULT_OK.
 */
package com.sf.walletlibrary.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sf.tbp.lib.zalsatia.view.ZalsaTiaWebActivity;
import com.sf.trtms.lib.base.base.BaseWebFragment;
import com.sf.trtms.lib.util.EncryptUtil;
import com.sf.trtms.lib.util.JsonUtil;

import app.config.SpConfig;
import wallet.config.UrlUtil;
import wallet.config.WalletContextHolder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 忘记支付密码web页面
 */
public class ForgetPasswordWebActivity extends ZalsaTiaWebActivity {

    /**
     * Starts the page without expecting a result, unlike the Fragment overload below.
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

    /**
     * The getPayPwd action reads passWord from the page's JSON, encrypts it with encryptForServer
     * and sends it back to the page as payPwd through the payPwdResult JS function.
     */
    private void registerJsHandlers(HashMap<String, BaseWebFragment.JsResponseCallback> webHandlers, BaseWebFragment fragment) {
        webHandlers.put(GET_PAY_PWD_ACTION, json -> {
            String pwd = JsonUtil.optJsonString(json, "passWord");
            pwd = EncryptUtil.encryptForServer(pwd);
            JSONObject returnData = new JSONObject();
            try {
                returnData.put("payPwd", pwd);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            fragment.callJsFunctionWithArg("payPwdResult", returnData.toString());
        });
    }

    @Override
    public void onWebHandlersReady(HashMap<String, BaseWebFragment.JsResponseCallback> webHandlers) {
        // super runs first, so these puts replace any base handler registered under the same
        // action name.
        super.onWebHandlersReady(webHandlers);
        webHandlers.put(SET_PASSWORD_SUCCESS_ACTION, json -> {
            setResult(RESULT_OK);
            finish();
        });
        registerJsHandlers(webHandlers, webFragment);
    }

    /**
     * The values are stored under session_storage in this screen's own intent extras; getUserInfo
     * must already be non-null, or reading the user type fails.
     */
    @Override
    public void onPrepareIntent() {
        //h5 通用配备参数
        Bundle bundle = new Bundle();

        HashMap<String, String> items = new HashMap<>(8);
        items.put("token", SpConfig.getToken());
        items.put("apiVersion", "7.7");
        items.put("billUserType", String.valueOf(WalletContextHolder.getInstance().getUserInfo().getUserType()));
        bundle.putSerializable("session_storage", items);
        getIntent().putExtras(bundle);
    }


    /**
     * Starts for result, so the fragment's onActivityResult receives requestCode when the page
     * reports success; PayFragment passes REQUEST_CODE_FORGET_PASSWORD.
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
