/*
 * Second step of adding a bank card: it shows the card and holder details passed in through the
 * Intent, lets the user request a verification code for a phone number, and then submits that
 * code. Three observed view model results drive the screen. A successful code request starts a
 * 60-second countdown on the get-code button, and a successful code check or card activation opens
 * the success page. Error codes decide between an H5 verification page, an activation dialog, a
 * toast or a message dialog. Holder name and ID number stay masked until the eye icon toggles
 * numbersVisible.
 */
package com.sf.trtms.component.tocwallet.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.sf.tbp.lib.zalsatia.network.SfBusinessException;
import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.CheckBankBean;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityAddCardStepTwoBinding;
import com.sf.trtms.component.tocwallet.presenter.AddBankCardViewModel;
import com.sf.trtms.component.tocwallet.view.widget.RoundBackgroundDialog;
import com.sf.trtms.lib.base.base.v2.BaseBindingActivity;
import com.sf.trtms.lib.logger.Logger;

import app.util.StringUtils;
import d.j.i.c.j.util.ToastUtil;
import app.base.text.SimpleTextWatcher;
import app.web.fragment.dialog.ClientConfig;
import zalsatia.util.MaskUtil;
import wallet.config.UrlUtil;
import wallet.navigation.WalletNavigator;

public class AddBankCardStepTwoActivity extends BaseBindingActivity<AddBankCardViewModel, TocwalletActivityAddCardStepTwoBinding> {
    public static final String TAG = "AddBankCardStepTwoActiv";

    /**
     * Intent extra keys read in initData; the caller must put the CheckBankBean under
     * KEY_CHECK_BANK_BEAN as a Serializable.
     */
    public static final String KEY_CHECK_BANK_BEAN = "checkBankBean";
    public static final String KEY_NAME = "name";
    public static final String KEY_USER_NUM = "userNum";
    /**
     * 进入人工校验的提示
     */
    public static final String ERROR_INFO_VERIFICATION_FAIL = "ERR111";

    /**
     * 需要激活卡片
     */
    public static final String ERROR_ACTIVE_REQUIRED = "ERR238";

    public String cardHolderName;
    public String userIdNum;
    public CheckBankBean checkBankBean;
    /**
     * When false, the name and ID number are shown masked; the eye icon flips it and both views
     * are refreshed.
     */
    public boolean numbersVisible = false;
    /**
     * Built on the first successful code request and reused for every later one.
     */
    public ValueAnimator countdownAnimator;

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_add_card_step_two;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public AddBankCardViewModel createViewModel() {
        return createActivityViewModel(this, AddBankCardViewModel.class);
    }

    /**
     * Drives the loading dialog from the ClientConfig status: enabled shows it, while disabled or
     * null hides it, so a null status never leaves the dialog on screen.
     */
    @Override
    public void onChanged(@Nullable ClientConfig status) {
        if (status == null) {
            dismissLoadingDialog();
            return;
        }
        if (status.isEnabled()) {
            showLoadingDialog(getSupportFragmentManager());
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void initView() {
        binding.navigatorBar.setTitle(R.string.tocwallet_add_bank_card_str);
        updateVisibilityIcon();
    }

    @Override
    public void initData() {
        // All three extras are read before showBankInfo, which dereferences checkBankBean and
        // cardHolderName, so both must be present in the Intent.
        checkBankBean = (CheckBankBean) getIntent().getSerializableExtra(KEY_CHECK_BANK_BEAN);
        cardHolderName = getIntent().getStringExtra(KEY_NAME);
        userIdNum = getIntent().getStringExtra(KEY_USER_NUM);
        showBankInfo();
    }

    @Override
    public void bindEvents() {
        observeResults();

        // The add button is enabled only while both fields hold text; each watcher checks its own
        // new text and the trimmed text of the other field. For example, typing into the phone
        // field while the code field is empty leaves the button disabled, and clearing either
        // field disables it at once.
        binding.etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    binding.btnAdd.setEnabled(false);
                } else if (s.length() != 0 && binding.etVerify.getText().toString().trim().length() != 0) {
                    binding.btnAdd.setEnabled(true);
                }
            }
        });

        binding.etVerify.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    binding.btnAdd.setEnabled(false);
                } else if (s.length() != 0 && binding.etPhone.getText().toString().trim().length() != 0) {
                    binding.btnAdd.setEnabled(true);
                }
            }
        });

        // Requesting a code needs a non-empty trimmed phone number; the request goes through
        // addBankCard, whose success result starts the countdown in onSendCodeSuccess.
        binding.tvVerifyGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                    ToastUtil.showLong(getString(R.string.tocwallet_input_phone_first));
                    return;
                }
                viewModel.addBankCard(cardHolderName, userIdNum, binding.etPhone.getText().toString().trim(), checkBankBean);
            }
        });

        binding.btnAdd.setOnClickListener(v -> {
            submitBankCard();
        });

        // Flipping visibility must refresh both the icon and the masked texts so they stay in
        // step.
        binding.ivVisible.setOnClickListener(v -> {
            numbersVisible = !numbersVisible;

            updateVisibilityIcon();
            updateMaskedInfo();
        });
    }

    /**
     * RESULT_BIND_SUCCESS is set before finish so the activity that started this one receives it,
     * and the success page opens in its place.
     */
    private void goToSuccessPage() {
        setResult(AddBankCardActivity.RESULT_BIND_SUCCESS);
        startActivity(new Intent(AddBankCardStepTwoActivity.this, AddBankCardSucActivity.class));
        finish();
    }

    private void submitBankCard() {
        viewModel.verifyPhoneCode(cardHolderName, userIdNum, binding.etPhone.getText().toString().trim(), binding.etVerify.getText().toString().trim(), checkBankBean);
    }

    private void observeResults() {
        // Result of the code request: ERR111 (compared ignoring case) opens the H5 manual
        // verification page, ERR238 asks the user to activate the card, and any other failure is
        // shown as a toast.
        viewModel.getAddCardResult().observeWithError(this, this::onSendCodeSuccess, err -> {
            Logger.e(TAG, err);

            if (err instanceof SfBusinessException) {
                SfBusinessException exce = (SfBusinessException) err;
                if (ERROR_INFO_VERIFICATION_FAIL.equalsIgnoreCase(exce.getErrorCode())) {
                    // 进入人工校验的H5
                    WalletNavigator.openWebPage(this, UrlUtil.H5Urls.getH5Url("/operation/infoVerification/infoVerificationFail.html"), "", true);
                    return;
                } else if (ERROR_ACTIVE_REQUIRED.equalsIgnoreCase(exce.getErrorCode())) {
                    showActiveDialog();
                    return;
                }
            }
            ToastUtil.showLong(err.getMessage());
        });

        // Result of submitting the code: success opens the success page, ERR238 offers activation,
        // and other errors appear in a dismiss-only dialog rather than a toast.
        viewModel.getVerifyResult().observeWithError(this, this::onAddSuccess, err -> {
            Logger.e(TAG, err);

            if (err instanceof SfBusinessException && ERROR_ACTIVE_REQUIRED.equalsIgnoreCase(((SfBusinessException) err).getErrorCode())){
                showActiveDialog();
                return;
            }

            showMessageDialog(err.getMessage());
        });

        // Result of the activation started from showActiveDialog; success also leads to the
        // success page.
        viewModel.getStatusResult().observeWithError(this, this::onActiveSuccess, err -> {
            Logger.e(TAG, err);
            showMessageDialog(err.getMessage());
        });
    }

    private void showBankInfo() {
        updateMaskedInfo();
        binding.tvCard.setText(checkBankBean.bankCardNumber);
        binding.tvOpenBank.setText(checkBankBean.bankName);
    }

    private void updateVisibilityIcon() {
        binding.ivVisible.setImageResource(numbersVisible ? R.drawable.tocwallet_open_eyes : R.drawable.tocwallet_close_eyes);
    }

    private void updateMaskedInfo() {
        // The name is masked with '*' over the range 0 to length - 1, and the ID number goes
        // through the middle-mask helper.
        binding.tvName.setText(numbersVisible ? cardHolderName : MaskUtil.maskRange(cardHolderName, '*', 0, cardHolderName.length() - 1));
        binding.tvIdNum.setText(numbersVisible ? userIdNum : MaskUtil.maskMiddle(userIdNum));
    }

    private void showActiveDialog() {
        new RoundBackgroundDialog()
                .setContext(this)
                .setTips(getString(R.string.tocwallet_card_active))
                .setShowCancel(true)
                .setCancelStr(R.string.tocwallet_cancel)
                .setOkStr(R.string.tocwallet_sure_active)
                .setPositiveClickListener(dialog -> {
                    dialog.dismiss();
                    // Activation sends the card number as shown in tvCard, which showBankInfo
                    // filled from checkBankBean.bankCardNumber; its outcome arrives through
                    // getStatusResult.
                    viewModel.verifyBankCard(cardHolderName, userIdNum, binding.tvCard.getText().toString().trim());
                })
                .setNegativeClickListener(dialog -> {
                    dialog.dismiss();
                })
                .show(getSupportFragmentManager());
    }

    private void showMessageDialog(String err) {
        new RoundBackgroundDialog()
                .setContext(this)
                .setTips(err)
                .setShowCancel(false)
                .setOkStr(R.string.tocwallet_already_known)
                .setPositiveClickListener(dialog -> {
                    dialog.dismiss();
                })
                .show(getSupportFragmentManager());
    }

    public void onSendCodeSuccess(Boolean result) {
        startCountdown();
    }

    public void onAddSuccess(Boolean result) {
        goToSuccessPage();
    }

    public void onActiveSuccess(Boolean result) {
        goToSuccessPage();
    }

    /**
     * The animator runs from 60 to 0 over 60,000 ms with a linear interpolator, so the value drops
     * by about one per second. For example, 30 seconds in, the button shows the countdown string
     * formatted with 30. The button is disabled at the start and gets its original label back at
     * the end.
     */
    private void startCountdown() {
        if (countdownAnimator == null) {
            countdownAnimator = ValueAnimator.ofInt(60, 0);
            countdownAnimator.setDuration(60 * 1000);
            countdownAnimator.setInterpolator(new LinearInterpolator());

            // Listeners are attached only when the animator is first built, so repeated starts do
            // not add duplicate listeners.
            countdownAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    binding.tvVerifyGet.setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.tvVerifyGet.setEnabled(true);
                    binding.tvVerifyGet.setText(getString(R.string.tocwallet_verification_code_get));
                }
            });

            countdownAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                binding.tvVerifyGet.setText(getString(R.string.tocwallet_verification_count_down, value));
            });
        }
        countdownAnimator.start();
    }
}
