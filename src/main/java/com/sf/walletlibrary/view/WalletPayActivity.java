/*
 * Screen for entering a six-digit payment password. onCreate reads a PasswordCheckBean from the
 * intent, or uses a default bean when it is missing, and shows either the pay block or the check
 * block depending on isPay. It wires the number pad to the password box. When six digits are in,
 * the activity returns RESULT_OK with them and finishes; the close button finishes without setting
 * a result, so the caller gets RESULT_CANCELED.
 */
package com.sf.walletlibrary.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.sf.walletlibrary.R;
import com.sf.walletlibrary.bean.PasswordCheckBean;
import com.sf.walletlibrary.databinding.TocwalletActivityWalletPayBinding;
import com.sf.walletlibrary.widget.NumberKeyboardView;

/**
 * Payment password input, started by PayFragment for REQUEST_CODE_INPUT_PASSWORD: shows the
 * amount and payment way (or a check's title and description), takes six digits on the number
 * pad and returns them as the "password" extra; PayFragment encrypts them.
 */
public class WalletPayActivity extends AppCompatActivity {

    public TocwalletActivityWalletPayBinding binding;
    public PasswordCheckBean checkBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tocwallet_activity_wallet_pay);
        checkBean = (PasswordCheckBean) getIntent().getSerializableExtra(PayFragment.CHECK_BEAN_KEY);
        // A missing extra falls back to a new bean, so the views are still filled instead of
        // failing; that bean's isPay decides which block shows.
        if (checkBean == null) {
            checkBean = new PasswordCheckBean();
        }
        binding.tvTitle.setText(R.string.tocwallet_input_pay_password);
        // The two containers are exclusive: exactly one of them is visible.
        binding.rlPayContainer.setVisibility(checkBean.isPay ? View.VISIBLE : View.GONE);
        binding.rlCheckContainer.setVisibility(checkBean.isPay ? View.GONE : View.VISIBLE);
        if (checkBean.isPay) {
            binding.tvPayScene.setText(checkBean.scene);
            binding.tvMoney.setMoney(checkBean.amount);
            binding.tvPayWay.setText(checkBean.payWay);
        } else {
            binding.tvCheckTitle.setText(checkBean.checkTitle);
            binding.tvCheckDescription.setText(checkBean.checkDesc);
        }
        binding.ivClose.setOnClickListener(v -> finish());
        // Opens the reset page without finishing this screen.
        binding.tvForgetPassword.setOnClickListener(v -> ForgetPasswordWebActivity.navigation(this));
        binding.keyBoard.setOnKeyPressListener(new NumberKeyboardView.OnKeyPressListener() {
            @Override
            public void onNumber(String number) {
                binding.passwordView.addNumber(number);
            }

            @Override
            public void onDelete() {
                binding.passwordView.deleteNumber();
            }
        });
        // setResult must come before finish, or the caller would not receive the digits.
        binding.passwordView.setOnPasswordCompleteListener(password -> {
            Intent data = new Intent();
            data.putExtra("password", password);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    /**
     * Brought back by FLAG_ACTIVITY_REORDER_TO_FRONT on a retry: starts with an empty box.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The reused instance still holds the previous six digits, and PasswordView ignores input
        // once full, so without this clear nothing could be typed.
        binding.passwordView.clear();
    }
}
