/*
 * Completes the binding of an enterprise bank card that was verified on the add-card screen. The
 * binding id arrives as an intent extra, and initData asks EntAddBankCardPresenter to load the
 * stored card details. showBindingInfo then displays them read-only. The user enters an amount in
 * etReceiveMoney, and verify sends it to bindCard together with the binding id. The presenter then
 * calls showBindSuccess, which shows a toast and closes the screen, or showVerifyMessage, which
 * shows a failure dialog.
 */
package com.sf.trtms.component.tocwallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.BindingCardInfo;
import com.sf.trtms.component.tocwallet.contract.EntAddBankCardContract;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityEntBindBankCardBinding;
import com.sf.trtms.component.tocwallet.presenter.EntAddBankCardPresenter;
import com.sf.trtms.component.tocwallet.view.widget.RoundBackgroundDialog;
import com.sf.trtms.lib.base.base.DataBindingActivity;
import com.sf.trtms.lib.widget.dialog.BaseDialog;

import app.base.text.SimpleTextWatcher;
import d.j.i.c.j.util.ToastUtil;

public class EntBindBankCardActivity
        extends DataBindingActivity<EntAddBankCardPresenter, TocwalletActivityEntBindBankCardBinding>
        implements EntAddBankCardContract.View {
    public static final String TAG = "EntBindBankCardActivity";

    /**
     * navigate and onParseIntent both use this key, and they must match for the id to arrive.
     */
    public static final String BINDING_ID_EXTRA = "binding_id";

    public static void navigate(Context context, long bindingId) {
        Intent intent = new Intent(context, EntBindBankCardActivity.class);
        intent.putExtra(BINDING_ID_EXTRA, bindingId);
        context.startActivity(intent);
    }

    public long bindingId;

    @Override
    public void initView() {

        binding.navigatorBar.setTitle(R.string.tocwallet_add_bank_card_str);
    }

    @Override
    public void initData() {
        // Uses bindingId, which onParseIntent fills from the intent; it is 0 when the extra is
        // missing.
        presenter.loadBindingInfo(bindingId);
    }

    @Override
    public void onParseIntent(Intent intent, Bundle savedInstanceState) {
        super.onParseIntent(intent, savedInstanceState);
        bindingId = intent.getLongExtra(BINDING_ID_EXTRA, 0);
    }

    @Override
    public void bindEvents() {
        binding.btnVerify.setOnClickListener(v -> {
            // The text is sent unparsed; updateVerifyButton only makes sure it is not empty.
            presenter.bindCard(getReceiveMoney(), bindingId);
        });

        binding.etReceiveMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateVerifyButton();
            }
        });
    }

    private String getReceiveMoney() {
        return binding.etReceiveMoney.getText().toString();
    }

    private void updateVerifyButton() {
        // The button is enabled as soon as any text is present; no amount format is checked here.
        binding.btnVerify.setEnabled(!TextUtils.isEmpty(getReceiveMoney()));
    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_ent_bind_bank_card;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void showBindingInfo(BindingCardInfo cardInfo) {
        // Every field comes from the loaded BindingCardInfo, so all five views show the stored
        // record rather than editable input.
        binding.tvEntName.setText(cardInfo.memberName);
        binding.tvCreditCode.setText(cardInfo.credentialNumber);
        binding.tvOpenBank.setText(cardInfo.bankName);
        binding.tvCardNum.setText(cardInfo.bankCardNumber);
        binding.tvPhoneNum.setText(cardInfo.mobile);
    }

    @Override
    public void showVerifyMessage(String errorMsg) {
        showErrorDialog(errorMsg);
    }

    private void showErrorDialog(String content) {
        // Failure dialog with a single acknowledge button; both listeners only dismiss, so the
        // user can correct the amount and retry.
        new RoundBackgroundDialog().setContext(this)
                .setTips(R.string.tocwallet_add_card_fail)
                .setContent(content)
                .setShowCancel(false)
                .setOkStr(R.string.tocwallet_already_known)
                .setNegativeClickListener(BaseDialog::dismiss)
                .setPositiveClickListener(BaseDialog::dismiss)
                .show(getSupportFragmentManager());
    }

    @Override
    public void showBindSuccess() {
        ToastUtil.showLong(R.string.tocwallet_add_card_success);
        // Finishing returns to the screen underneath, since the add-card screen already finished
        // itself before opening this one.
        finish();
    }

}
