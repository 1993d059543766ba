/*
 * Collects a bank card number for the current user, showing the name and ID number masked until
 * the eye icon is toggled. initData queries the driver through DriverVehicleQueryHandler, and
 * either its user-info or its cert-info callback stores userName and userIdNum and refreshes the
 * display. A text watcher regroups the typed digits in fours and re-evaluates the Next button.
 * Next sends the bare digits to the view model, whose check result either opens step two for a
 * result or shows an error dialog. RESULT_BIND_SUCCESS coming back from step two closes this
 * screen, and back press asks for confirmation first.
 */
package com.sf.trtms.component.tocwallet.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.CUserInfoBean;
import com.sf.trtms.component.tocwallet.bean.CheckBankBean;
import com.sf.trtms.component.tocwallet.bean.WalletCertInfo;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityAddBankCardBinding;
import com.sf.trtms.component.tocwallet.presenter.AddBankCardViewModel;
import com.sf.trtms.component.tocwallet.view.widget.RoundBackgroundDialog;
import com.sf.trtms.lib.base.base.v2.BaseBindingActivity;
import com.sf.trtms.lib.logger.Logger;
import com.sf.trtms.lib.widget.dialog.BaseDialog;

import zalsatia.util.MaskUtil;
import app.wallet.driver.DriverVehicleQueryHandler;
import app.base.text.SimpleTextWatcher;
import app.web.fragment.dialog.ClientConfig;
import d.j.i.c.j.util.ToastUtil;

/**
 * 添加银行卡页面
 */
public class AddBankCardActivity extends BaseBindingActivity<AddBankCardViewModel, TocwalletActivityAddBankCardBinding> {
    public static final String TAG = "AddBankCardActivity";
    public static final int REQUEST_CODE_STEP_TWO = 100;
    /**
     * Only this exact result code finishes this activity; any other result, including a cancel,
     * leaves the user here.
     */
    public static final int RESULT_BIND_SUCCESS = 18;
    /**
     * Set just before the watcher's own setText so that the change it causes is skipped once;
     * without it the reformatting would re-enter itself.
     */
    public boolean cardNumChanging;
    /**
     * false means the name and ID number are shown masked.
     */
    public boolean numberVisible = false;
    public String userName;
    public String userIdNum;
    public CheckBankBean checkBankBean;


    /**
     * 查询车辆信息回调数据
     */
    private void applyCertInfo(WalletCertInfo wCertInfo) {
        userName = wCertInfo.getDriver().getName();
        userIdNum = wCertInfo.getDriver().getIdCardNum();
        refreshDisplayedInfo();
    }

    private void observeErrors() {
        // 检查失败的事件
        viewModel.getCheckBankResult().observeWithError(this, this::goToStepTwo, error -> {
            Logger.e(TAG, error);
            new RoundBackgroundDialog()
                    .setContext(this)
                    .setTips(error.getMessage())
                    .setShowCancel(false)
                    .setOkStr(R.string.tocwallet_already_known)
                    .setPositiveClickListener(BaseDialog::dismiss).show(getSupportFragmentManager());
        });
    }

    private void submitCard() {
        // 去除空格进行检验
        String cardNum = binding.etCard.getText().toString().replaceAll(" ", "");
        viewModel.queryBankCard(this.userName, this.userIdNum, cardNum);
    }

    private void applyUserInfo(CUserInfoBean cUserInfo) {
        userName = cUserInfo.name;
        userIdNum = cUserInfo.userCard;
        refreshDisplayedInfo();
    }

    private void updateNextButtonState() {
        String cardNum = binding.etCard.getText().toString().replaceAll(" ", "");
        // Next needs a known name and ID and at least 12 digits, so 11 digits keeps it disabled
        // and 12 enables it.
        boolean visible = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userIdNum) && cardNum.length() >= 12;
        binding.btnNext.setEnabled(visible);
    }

    private void updateVisibleIcon() {
        binding.ivVisible.setImageResource(numberVisible ? R.drawable.tocwallet_open_eyes : R.drawable.tocwallet_close_eyes);
    }

    private void refreshDisplayedInfo() {
        // A null value is shown as is; otherwise, while hidden, the name is masked over the range
        // 0 to length - 1.
        binding.tvName.setText(this.numberVisible || this.userName == null ? this.userName : MaskUtil.maskRange(this.userName, '*', 0, this.userName.length() - 1));
        binding.tvIdNum.setText(this.numberVisible || this.userIdNum == null ? this.userIdNum : MaskUtil.maskMiddle(this.userIdNum));
        // The button is re-evaluated here as well, because the name and ID may have just arrived
        // from the query.
        updateNextButtonState();
    }

    /**
     * 跳转入口
     */
    public static void navigate(Context context) {
        context.startActivity(new Intent(context, AddBankCardActivity.class));
    }

    /**
     * 跳转到第二步
     */
    public void goToStepTwo(CheckBankBean checkBankBean) {
        this.checkBankBean = checkBankBean;
        Intent intent = new Intent(this, AddBankCardStepTwoActivity.class);
        intent.putExtra("name", userName);
        intent.putExtra("userNum", userIdNum);
        intent.putExtra("checkBankBean", this.checkBankBean);
        // The answer comes back in onActivityResult, which checks only the result code.
        startActivityForResult(intent, REQUEST_CODE_STEP_TWO);
    }

    @Override
    public AddBankCardViewModel createViewModel() {
        return createActivityViewModel(this, AddBankCardViewModel.class);
    }

    @Override
    public void onChanged(@Nullable ClientConfig components) {
        // A null config is handled like a disabled one, so the loading dialog is dismissed.
        if (components == null) {
            dismissLoadingDialog();
        } else {
            if (components.isEnabled()) {
                showLoadingDialog(getSupportFragmentManager());
            } else {
                dismissLoadingDialog();
            }
        }
    }

    @Override
    public void bindEvents() {
        observeErrors();

        binding.etCard.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This call comes from the setText below; clearing the flag lets the next user
                // edit be formatted again.
                if (cardNumChanging) {
                    cardNumChanging = false;
                    return;
                }
                // 银行卡最长为19位
                String cardNum = s.toString()
                        .replaceAll(" ", "");
                // Digits beyond 19 are dropped, so pasting 20 digits keeps the first 19.
                if (cardNum.length() > 19) {
                    cardNum = cardNum.substring(0, 19);
                }
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < cardNum.length(); i++) {
                    // A space goes before every group of four, and trim removes the leading one:
                    // "1234567890" builds " 1234 5678 90" and becomes "1234 5678 90".
                    if (i % 4 == 0) {
                        builder.append(" ");
                    }
                    builder.append(cardNum.charAt(i));
                }
                String fancyCardNum = builder.toString().trim();
                cardNumChanging = true;
                binding.etCard.setText(fancyCardNum);
                // Replacing the text would otherwise move the cursor, so it is put back at the
                // end.
                binding.etCard.setSelection(fancyCardNum.length());
                binding.ivDelete.setVisibility(TextUtils.isEmpty(fancyCardNum) ? View.GONE : View.VISIBLE);
                updateNextButtonState(); // 更新按钮状态
            }
        });

        // Clearing fires the watcher, which hides this icon and disables Next.
        binding.ivDelete.setOnClickListener(v -> binding.etCard.setText(""));

        binding.btnNext.setOnClickListener(v -> submitCard());

        binding.ivVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberVisible = !numberVisible;
                updateVisibleIcon();
                refreshDisplayedInfo();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_add_bank_card;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void initView() {
        binding.navigatorBar.setTitle(R.string.tocwallet_add_bank_card_str);
        updateVisibleIcon();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_BIND_SUCCESS) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // The positive button only closes the dialog, keeping the user here; the negative button
        // calls the default back handling to leave the screen.
        new RoundBackgroundDialog()
                .setContext(this)
                .setTips(R.string.tocwallet_give_up_bind)
                .setShowCancel(true)
                .setCancelStr(R.string.tocwallet_exist)
                .setOkStr(R.string.tocwallet_continue_bind)
                .setPositiveClickListener(BaseDialog::dismiss)
                .setNegativeClickListener(dialog -> {
                    super.onBackPressed();
                })
                .show(getSupportFragmentManager());


    }

    /**
     * 当前场景 初始化数据
     */
    @Override
    public void initData() {
        // Errors are shown as a long toast; user info and driver cert info both fill the same name
        // and ID fields.
        new DriverVehicleQueryHandler().setListener(new DriverVehicleQueryHandler.HandlerListener() {
            @Override
            public void onError(Throwable t) {
                ToastUtil.showLong(t.getMessage());
            }

            @Override
            public void onUserInfo(CUserInfoBean userInfoBean) {
                AddBankCardActivity.this.applyUserInfo(userInfoBean);
            }

            @Override
            public void onDriverInfo(WalletCertInfo wCertInfo) {
                AddBankCardActivity.this.applyCertInfo(wCertInfo);
            }
        }).queryDriverVehicle();

    }
}
