/*
 * Runs a payment screen started for result with a JSON parameter string: it parses the parameters,
 * shows the amount, loads the available methods, lets the user pick balance or WeChat, and
 * submits. Balance payments go through PayFragment, whose encrypted password comes back into
 * submitPayment; WeChat payments submit at once and hand the server result to WechatPayHelper. The
 * shared field paymentType drives button state, submission and result handling. Success and
 * failure both set RESULT_OK with source, businessOrder and an isSucceed flag of 1 or 0.
 */
package com.sf.walletlibrary.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;
import com.sf.tbp.lib.slwidget.widget.dialog.MessageResultDialog;
import com.sf.trtms.lib.base.base.DataBindingActivity;
import com.sf.trtms.lib.logger.Logger;
import com.sf.walletlibrary.R;
import com.sf.walletlibrary.bean.CommonPayResult;
import com.sf.walletlibrary.bean.PayMethodBalanceResult;
import com.sf.walletlibrary.contract.CommonPayContract;
import com.sf.walletlibrary.databinding.TocwalletActivityCommonPayBinding;
import com.sf.walletlibrary.domain.PaymentType;
import com.sf.walletlibrary.presenter.CommonPayPresenter;

import app.net.SfRequestManager;
import app.util.NumberUtil;
import app.util.RepeatChecker;
import wallet.config.UrlUtil;
import wallet.navigation.WalletNavigator;
import wallet.navigation.WechatPayHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 通用支付界面
 */
public class CommonPayActivity extends DataBindingActivity<CommonPayPresenter, TocwalletActivityCommonPayBinding>
        implements CommonPayContract.CommonPayView, WechatPayHelper.PayResultListener {

    public static final String TAG = "CommonPayActivity";
    public static final int REQUEST_CODE_PAY = 2;
    /**
     * 支付参数
     */
    public JSONObject payParams;
    /**
     * 支付金额
     */
    public String amount;
    /***
     * 业务单号
     */
    public String businessOrder;
    /**
     * 来源
     */
    public int source;
    public static final int NO_SOURCE = 0;
    public static final int DEFAULT_SOURCE = 1;

    /**
     * Created on the first confirm click and reused afterwards, so its password callback stays
     * bound to submitPayment.
     */
    public PayFragment payFragment;

    /**
     * 当前选择的支付方式
     */
    public int paymentType;
    /**
     * 当前用户余额
     */
    public String balance;


    /**
     * 显示支付成功界面
     */
    private void showSuccessDialog() {
        // The success result is set and the screen closed only when the dialog's callback fires,
        // not when the dialog appears.
        new MessageResultDialog().setCallbackDelegate(() -> {

            Intent intent = new Intent();
            intent.putExtra("source", source);
            intent.putExtra("isSucceed", 1);
            // 业务单号
            intent.putExtra("businessOrder", businessOrder);
            setResult(RESULT_OK, intent);
            finish();
        }).showSuccessWithText(getSupportFragmentManager(), getString(R.string.tocwallet_pay_success));
    }

    /**
     * Needs an Activity because it starts for result with REQUEST_CODE_PAY; the raw parameter
     * string is also logged.
     */
    public static void navigate(Activity context, String payParams) {
        Intent intent = new Intent(context, CommonPayActivity.class);
        intent.putExtra("pay_params", payParams);

        context.startActivityForResult(intent, REQUEST_CODE_PAY);
        Logger.i(TAG, payParams);
    }

    /**
     * 执行支付提交操作
     */
    private void submitPayment(String password) {
        if (payParams != null) {
            try {
                // paymentMethod carries the numeric PaymentType code, e.g. 2 for balance or 1 for
                // WeChat.
                payParams.put("paymentMethod", paymentType);
                if (isWeChatSelected()) {
                    payParams.put("appPackage", ZalsaTiaContext.getInstance().getPackageName());
                }
                // WeChat submits with an empty password, so the password key is only added for
                // balance payments, whose value arrives already encrypted from PayFragment.
                if (!TextUtils.isEmpty(password)) {
                    payParams.put("password", password);
                }
                payParams.remove("token");
                // payParams is changed in place, so a retry after a wrong password reuses the same
                // object and put overwrites paymentMethod and password.
                presenter.handlePayInfo(payParams);
            } catch (JSONException e) {
                Logger.e(TAG, e);
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_common_pay;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void onParseIntent(Intent intent, Bundle savedInstanceState) {
        super.onParseIntent(intent, savedInstanceState);
        // A missing or malformed string leaves payParams null, and initData then returns without
        // showing an amount or loading methods.
        String payParams = intent.getStringExtra("pay_params");
        if (!TextUtils.isEmpty(payParams)) {
            try {
                this.payParams = new JSONObject(payParams);
            } catch (JSONException e) {
                Logger.e(TAG, e);
            }
        }
    }

    @Override
    public void initData() {
        if (payParams == null) return;
        // optString and optInt yield an empty string or 0 for missing keys, so a missing source
        // equals NO_SOURCE.
        amount = payParams.optString("amount");
        businessOrder = payParams.optString("businessOrder");
        source = payParams.optInt("source");
        int payerUserType = payParams.optInt("payerUserType");
        // The payer's user type is placed in the billUserType header before the method query is
        // issued.
        SfRequestManager.getInstance().addHeader("billUserType", String.valueOf(payerUserType));
        binding.tvNeedPayAmount.setText(amount);
        // source doubles as the sceneType sent to the method query.
        presenter.selectPayMethod(source);
    }

    @Override
    public void initView() {
        initTitle();
    }

    @Override
    public void bindEvents() {
        // The two option rows act as a radio pair: each click checks one indicator, unchecks the
        // other, stores the PaymentType code and recomputes the button state.
        binding.llFeeLeft.setOnClickListener(view -> {
            binding.imgFeeLeftSelected.setChecked(true);
            binding.imgWechatPaySelected.setChecked(false);
            paymentType = PaymentType.Balance.getType();
            updatePayButtons();
        });
        binding.llWechatPay.setOnClickListener(view -> {
            binding.imgFeeLeftSelected.setChecked(false);
            binding.imgWechatPaySelected.setChecked(true);
            paymentType = PaymentType.WeChat.getType();
            updatePayButtons();
        });
        binding.btnConfirmPay.setOnClickListener(v -> {
            if (RepeatChecker.isRepeat()) {
                return;
            }
            // The fragment is attached before either branch, so WeChat payments also have it,
            // because showPasswordCheck later needs it for error handling.
            if (payFragment == null) {
                payFragment = PayFragment.show(getSupportFragmentManager(), "", password -> submitPayment(password));
            }
            // If neither option is selected, paymentType is still 0 and the click does nothing.
            if (isWeChatSelected()) {
                submitPayment("");
            } else if (isBalanceSelected()) {
                // A balance payment first checks through PayFragment that a password exists; the
                // entered password later returns through the callback into submitPayment.
                payFragment.startPayCheck(amount, PaymentType.getPaymentName(paymentType).getPayName());
            }


        });
        binding.tvGoRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String h5Url = UrlUtil.H5Urls.getH5Url("/agreement/rechargeStrategy.html");
                WalletNavigator.openWebPage(CommonPayActivity.this, h5Url,
                        getString(R.string.tocwallet_recharge_strategy), true);

            }
        });
    }

    private void initTitle() {
        navigatorBar.setTitle(R.string.tocwallet_immediate_pay);
    }

    /**
     * This callback and the next three come from WechatPayHelper after showPayResult passes it the
     * server's order.
     */
    @Override
    public void onPayStarted() {
        showLoading();
    }

    @Override
    public void onPayAborted() {
        hideLoading();
    }


    @Override
    public void onPaySuccess() {
        showSuccessDialog();
    }

    @Override
    public void onPayFailure(String errorMsg ,String errorCode) {
        // A WeChat failure closes the screen with isSucceed 0 and the reported code and message.
        finishWithError(errorMsg, errorCode);

    }

    @Override
    public void showPasswordCheck(String errMsg, String errCode) {
        // PayFragment maps the code to a dialog or a toast; 106, 107 and 108 are its
        // wrong-password, restricted and too-many-tries codes.
        payFragment.showPasswordError(getSupportFragmentManager(), errMsg, errCode);
        // For those three codes the screen stays open so the user can retry or reset the password;
        // any other code, including the empty code of a network error, closes it with an error
        // result.
        boolean noReturn = "106".equals(errCode) || "107".equals(errCode) || "108".equals(errCode);
        if (!noReturn) {
            finishWithError(errMsg, errCode);
        }
    }

    @Override
    public void showPayResult(CommonPayResult payResult) {
        // A balance payment is complete once the server accepts it; WeChat still needs
        // WechatPayHelper, whose outcome arrives through onPaySuccess or onPayFailure.
        if (isBalanceSelected()) {
            showSuccessDialog();
            return;
        }
        if (isWeChatSelected()) {
            WechatPayHelper.getInstance().setListener(this).pay(this, payResult);
        }
    }


    @Override
    public void showPayMethods(List<PayMethodBalanceResult> methods) {
        //默认选中一项
        int size = methods.size();
        // Each listed method reveals its row. Balance is preselected when it is the only method or
        // when it covers the amount, e.g. balance 50 against amount 30. WeChat is preselected only
        // when it is the only method.
        for (int i = 0; i < methods.size(); i++) {
            boolean isBalancePay = methods.get(i).paymentMethod == PaymentType.Balance.type;
            if (isBalancePay) {
                balance = methods.get(i).balance;
                binding.llFeeLeft.setVisibility(View.VISIBLE);
                binding.tvFeeLeft.setText(getString(R.string.tocwallet_balance_pay_with_left, balance));
                if (size == 1 || NumberUtil.parseDouble(balance) >= NumberUtil.parseDouble(amount)) {
                    // callOnClick runs the same listener as a tap, so the checked state,
                    // paymentType and button state stay consistent.
                    binding.llFeeLeft.callOnClick();
                }
            }

            // 微信支付
            boolean isWXPay = methods.get(i).paymentMethod == PaymentType.WeChat.type;
            if (isWXPay) {
                binding.llWechatPay.setVisibility(View.VISIBLE);
                if (size == 1) {
                    binding.llWechatPay.callOnClick();
                }
            }
        }

    }

    /**
     * 关闭当前界面 且返回错误信息
     */
    private void finishWithError(String errorMsg, String errorCodeCopy) {
        // Failure also returns RESULT_OK; callers tell the outcome apart by isSucceed 0 and read
        // errorCode and errorMessage.
        Intent intent = new Intent();
        intent.putExtra("source", source);
        intent.putExtra("isSucceed", 0);
        // 业务单号
        intent.putExtra("businessOrder", businessOrder);
        intent.putExtra("errorCode", errorCodeCopy);
        intent.putExtra("errorMessage", errorMsg);
        setResult(RESULT_OK, intent);
        finish();
    }

    private boolean isWeChatSelected() {
        return paymentType == PaymentType.WeChat.getType();
    }

    private boolean isBalanceSelected() {
        return paymentType == PaymentType.Balance.getType();
    }

    /**
     * 是否显示 余额不足
     * 微信支付 显示可支付按钮
     * 余额充足时，展示可支付按钮；
     * 余额不足时，禁用可支付按钮，展示充值按钮。
     */
    private void updatePayButtons() {
        if (isWeChatSelected()) {
            binding.btnConfirmPay.setEnabled(true);
            binding.llGoRecharge.setVisibility(View.GONE);
        } else if (isBalanceSelected()) {
            // 余额不足
            if (NumberUtil.parseDouble(balance) < NumberUtil.parseDouble(amount)) {
                binding.llGoRecharge.setVisibility(View.VISIBLE);
                binding.btnConfirmPay.setEnabled(false);
            } else {
                // 余额充足时
                binding.llGoRecharge.setVisibility(View.GONE);
                binding.btnConfirmPay.setEnabled(true);
            }
        } else {
            binding.btnConfirmPay.setEnabled(false);
            binding.llGoRecharge.setVisibility(View.GONE);
        }
    }

}
