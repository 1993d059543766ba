/*
 * Collects the data needed to add an enterprise bank card. The company name and credit code come
 * from the wallet user info, while the user types the card number and phone and picks the bank.
 * Each input change reruns refreshVerifyButton, which enables verify only when every field is
 * acceptable. Tapping verify builds an EntAddCardSubmitBean for EntAddBankCardPresenter, which
 * answers through showResult or showError. On success the user goes to EntBindBankCardActivity
 * with the returned id, and this screen closes.
 */
package com.sf.trtms.component.tocwallet.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.EntAddCardResultBean;
import com.sf.trtms.component.tocwallet.bean.EntAddCardSubmitBean;
import com.sf.trtms.component.tocwallet.bean.WalletBankInfoBean;
import com.sf.trtms.component.tocwallet.contract.EntAddBankCardContract;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityEntAddBankCardBinding;
import com.sf.trtms.component.tocwallet.presenter.EntAddBankCardPresenter;
import com.sf.trtms.component.tocwallet.view.widget.RoundBackgroundDialog;
import com.sf.trtms.lib.base.base.DataBindingActivity;
import com.sf.trtms.lib.widget.dialog.BaseDialog;

import app.base.text.SimpleTextWatcher;
import wallet.config.WalletContextHolder;

public class EntAddBankCardActivity
        extends DataBindingActivity<EntAddBankCardPresenter, TocwalletActivityEntAddBankCardBinding>
        implements EntAddBankCardContract.View {

    public static final String TAG = "EntAddBankCardActivity";

    public static void navigate(Context context) {
        context.startActivity(new Intent(context, EntAddBankCardActivity.class));
    }

    /**
     * Request code for TocSelectBankActivity, checked again in onActivityResult.
     */
    public static final int SELECT_BANK_REQUEST_CODE = 0x38; // 56

    /**
     * Null until the selection screen returns a bank; verify stays disabled while it is null.
     */
    public WalletBankInfoBean selectedBank;

    public boolean bankSelected;

    @Override
    public void initView() {
        binding.navigatorBar.setTitle(R.string.tocwallet_add_bank_card_str);
    }

    @Override
    public void initData() {
        // Both header values are read once here, and refreshVerifyButton requires them to be
        // non-empty, so an empty company name or id keeps verify disabled.
        binding.tvEntName.setText(WalletContextHolder.getInstance().getUserInfo().getCompanyName());
        binding.tvCreditCode.setText(WalletContextHolder.getInstance().getUserInfo().getCompanyId());
    }

    @Override
    public void bindEvents() {
        // Card input refreshes on onTextChanged and phone input on afterTextChanged, so the button
        // state follows every edit either way.
        binding.etCardNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshVerifyButton();
            }
        });
        binding.etPhoneNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshVerifyButton();
            }
        });

        binding.btnVerify.setOnClickListener(v -> {

            EntAddCardSubmitBean beanParam = new EntAddCardSubmitBean();
            beanParam.bankCardNumber = getCardNumber();
            beanParam.mobile = getPhoneNumber();
            // selectedBank is non-null here, because refreshVerifyButton only enables the button
            // once a bank is chosen.
            beanParam.superOnlineBankNo = selectedBank.superOnlineBank;
            beanParam.bankName = selectedBank.bankShortName;

            presenter.submitCard(beanParam);
        });

        binding.tvOpenBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(EntAddBankCardActivity.this, TocSelectBankActivity.class), SELECT_BANK_REQUEST_CODE);
            }
        });
    }

    private boolean isPhoneValid() {
        // Checks only the length, 8 to 11 characters inclusive: a 7-character entry fails and
        // 12345678 passes.
        return getPhoneNumber().length() >= 8 && getPhoneNumber().length() <= 11;
    }

    private String getCardNumber() {
        // Spaces are stripped first, so an entry like 6222 0000 1111 is submitted and measured as
        // 622200001111, which is 12 characters.
        return binding.etCardNum.getText().toString().replaceAll(" ", "");
    }

    private String getCreditCode() {
        return binding.tvCreditCode.getText().toString();
    }

    private String getEntName() {
        return binding.tvEntName.getText().toString();
    }

    private String getPhoneNumber() {
        return binding.etPhoneNum.getText().toString();
    }


    private void refreshVerifyButton() {
        int cardNumLength = getCardNumber().length();

        // All five conditions must hold; the card number only has to be non-empty once spaces are
        // stripped.
        boolean isValidate = !TextUtils.isEmpty(getEntName())
                && !TextUtils.isEmpty(getCreditCode())
                && cardNumLength > 0
                && isPhoneValid()
                && selectedBank != null;

        binding.btnVerify.setEnabled(isValidate);
    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_ent_add_bank_card;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void showResult(EntAddCardResultBean result) {
        // The success dialog has no cancel button; its one action dismisses the dialog, opens the
        // binding screen with result.id and finishes this activity, so back does not return here.
        new RoundBackgroundDialog().setContext(this)
                .setTips(R.string.tocwallet_verify_success)
                .setContent(getString(R.string.tocwallet_verify_success_tips, result.effectiveTime))
                .setShowCancel(false)
                .setOkStr(R.string.tocwallet_go_fill_in)
                .setPositiveClickListener((dialog) -> {
                    dialog.dismiss();
                    EntBindBankCardActivity.navigate(this, result.id);
                    finish();
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void showError(String error) {
        // Both dialog buttons only dismiss, which keeps the entered data in place for another
        // attempt.
        new RoundBackgroundDialog().setContext(this)
                .setTips(R.string.tocwallet_verify_fail)
                .setContent(error)
                .setShowCancel(false)
                .setOkStr(R.string.tocwallet_already_known)
                .setNegativeClickListener(BaseDialog::dismiss)
                .setPositiveClickListener(BaseDialog::dismiss)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled or failed selection leaves the current bank
        // untouched.
        if (resultCode != -1) {
            return;
        }

        if (requestCode == SELECT_BANK_REQUEST_CODE && data != null) {
            // The chosen bank arrives as the serializable select_bank extra; its short name is
            // shown and the button state is checked again.
            selectedBank = (WalletBankInfoBean) data.getSerializableExtra("select_bank");
            binding.tvOpenBank.setText(selectedBank.bankShortName);
            refreshVerifyButton();
        }
    }
}
