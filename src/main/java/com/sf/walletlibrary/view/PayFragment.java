/*
 * Drives the password part of a payment as a fragment added without a view to the host's
 * FragmentManager. A check first asks the server whether a payment password exists: if it does,
 * WalletPayActivity opens for entry; if not, the set-password page opens, and a successful set or
 * reset loops back to entry. The entered password is encrypted and handed to the PasswordCallback.
 * checkBean carries the scene, amount, pay way or check texts to the entry screen, and
 * showPasswordError turns server error codes into retry or restriction dialogs.
 */
package com.sf.walletlibrary.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sf.trtms.lib.logger.Logger;
import com.sf.trtms.lib.util.EncryptUtil;
import com.sf.walletlibrary.R;
import com.sf.walletlibrary.bean.PasswordCheckBean;
import com.sf.walletlibrary.model.CheckPasswordSetViewModel;
import com.sf.walletlibrary.widget.dialog.PasswordErrorDialog;
import com.sf.walletlibrary.widget.dialog.PasswordRestrictDialog;

import d.j.i.c.j.util.ToastUtil;
import app.core.wallet.password.ForgetPasswordListener;

/**
 * description: 支付流程逻辑抽象，使用该类进行统一支付流程
 *
 * @see CheckPasswordSetViewModel
 */
public class PayFragment extends Fragment {

    public static final int REQUEST_CODE_INPUT_PASSWORD = 17;
    public static final int REQUEST_CODE_SET_PASSWORD = 18;
    public static final int REQUEST_CODE_FORGET_PASSWORD = 19;

    /**
     * Server error codes that showPasswordError turns into dialogs; any other code only shows a
     * toast.
     */
    public static final String ERROR_WRONG_PASSWORD = "106";
    public static final String ERROR_RESTRICTED = "107";

    public static final String ERROR_TOO_MANY_TIMES = "108";

    public static final String CHECK_BEAN_KEY = " check_bean";
    public static final String TAG = PayFragment.class.getName();

    public CheckPasswordSetViewModel checkPasswordViewModel = new CheckPasswordSetViewModel();
    public PasswordCallback passwordCallback;
    /**
     * Both check methods only fill their own fields, so values set by an earlier call stay in this
     * bean for later calls.
     */
    public PasswordCheckBean checkBean = new PasswordCheckBean();

    public interface PasswordCallback {
        /**
         * 回调密码输入结果
         *
         * @param encryptedPassword 加密后的密码结果
         */
        void onPasswordInput(String encryptedPassword);
    }

    /**
     * The scene goes into checkBean so that the entry screen receives it.
     */
    public static PayFragment newInstance(String scene, PasswordCallback callback) {
        PayFragment fragment = new PayFragment();
        fragment.checkBean.scene = scene;
        fragment.passwordCallback = callback;
        return fragment;
    }

    /**
     * Forgot-password starts for result with REQUEST_CODE_FORGET_PASSWORD, so a successful reset
     * leads straight back to password entry.
     */
    public ForgetPasswordListener forgetPasswordListener = () -> ForgetPasswordWebActivity.navigation(PayFragment.this, REQUEST_CODE_FORGET_PASSWORD);

    /**
     * 跳转至密码输入页面
     */
    private void gotoPasswordInput() {
        Intent intent = new Intent(getContext(), WalletPayActivity.class);
        intent.putExtra(CHECK_BEAN_KEY, checkBean);
        // REORDER_TO_FRONT brings an already running entry screen forward instead of stacking a
        // second one, for example on retry.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Logger.d(TAG, "pay " + "gotoPasswordInput");
        PayFragment.this.startActivityForResult(intent, REQUEST_CODE_INPUT_PASSWORD);
    }

    /**
     * 通过查询密码设置结果 跳转相关界面
     */
    public void startCheckForCheckResult(String title, String checkDesc) {
        checkBean.isPay = false;
        checkBean.checkTitle = title;
        checkBean.checkDesc = checkDesc;
        checkPasswordViewModel.checkPassword();
    }

    /**
     * The check methods only fill checkBean and query the server; the next step is taken by the
     * observer registered in onCreate.
     */
    public void startPayCheck(String amount, String payWay) {
        checkBean.amount = amount;
        checkBean.payWay = payWay;
        checkPasswordViewModel.checkPassword();
    }


    /**
     * The transaction commits asynchronously; because LiveData hands its latest value to a new
     * observer, a check started right after show is still seen once onCreate observes it.
     */
    public static PayFragment show(FragmentManager localFragmentManager, String scene, PasswordCallback callback) {
        PayFragment fragment = newInstance(scene, callback);
        localFragmentManager.beginTransaction()
                .add(fragment, PayFragment.TAG).commit();
        return fragment;
    }

    /**
     * 回调
     *
     * @param requestCode 密码操作type
     * @param resultCode  成功和失败code
     * @param data        返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled results are ignored, and the payment waits for another confirm.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_INPUT_PASSWORD:
                    if (data != null) {
                        String password = data.getStringExtra("password");
                        // An empty password or a missing callback drops the result silently.
                        if (!TextUtils.isEmpty(password) && passwordCallback != null) {
                            Logger.e(TAG, "input password finish");
                            // Only the encrypted form leaves this fragment.
                            String encryptedPassword = EncryptUtil.encryptForServer(password);
                            passwordCallback.onPasswordInput(encryptedPassword);
                        }
                    }
                    break;
                case REQUEST_CODE_SET_PASSWORD:
                case REQUEST_CODE_FORGET_PASSWORD:
                    gotoPasswordInput();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // true opens password entry; false opens the set-password page for result, which on
        // success returns to entry through onActivityResult.
        checkPasswordViewModel.getCheckResult().observe(this, result -> {
            if (result) {
                gotoPasswordInput();
            } else {
                PasswordSettingWebActivity.navigate(PayFragment.this, REQUEST_CODE_SET_PASSWORD);
            }
        });

        // Messages from the HTTP view model are toasted, using the text from getBaseUrl.
        checkPasswordViewModel.getMessages().observe(this, s -> {
            if (s != null && !TextUtils.isEmpty(s.getBaseUrl())) {
                ToastUtil.showLong(s.getBaseUrl());
            }
        });
    }

    public void showPasswordError(FragmentManager fragmentManager, String errMsg, String errCode) {
        // A switch on a null String would throw, so a null code only shows the message as a toast.
        if (errCode == null) {
            ToastUtil.showLong(errMsg);
            return;
        }

        switch (errCode) {
            // A wrong password offers retry, which reopens entry, or forgot-password; the two
            // restriction codes offer only forgot-password and show the server message as tips.
            case ERROR_WRONG_PASSWORD:
                new PasswordErrorDialog()
                        .setOnRetryListener(PayFragment.this::gotoPasswordInput)
                        .setOnForgetPasswordListener(forgetPasswordListener)
                        .show(fragmentManager);
                break;
            case ERROR_RESTRICTED:
                new PasswordRestrictDialog().setTitleStr(getString(R.string.tocwallet_password_try_restrict))
                        .setTipsStr(errMsg).setOnForgetPasswordListener(forgetPasswordListener).show(fragmentManager);

                break;
            case ERROR_TOO_MANY_TIMES:
                new PasswordRestrictDialog().setTitleStr(getString(R.string.tocwallet_password_try_to_many_times))
                        .setTipsStr(errMsg).setOnForgetPasswordListener(forgetPasswordListener).show(fragmentManager);
                break;
            default:
                ToastUtil.showLong(errMsg);
                break;
        }
    }
}
