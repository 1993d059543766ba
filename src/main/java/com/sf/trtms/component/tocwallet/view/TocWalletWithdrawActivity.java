/*
 * Runs a balance-withdrawal screen: the user types an amount, picks a bound bank card and confirms
 * with a payment password. The presenter loads the balance and the cards and reports back through
 * showBalance and showBankCards. Those callbacks fill the shared fields balance, accountId,
 * bankCardList and selectedBankCard, which the click handlers later read. The submit button is
 * re-evaluated after every edit and every card refresh. A confirmed password goes to one of two
 * presenter requests, chosen by isNotDriverWallet. Returning from the card add or unbind screens
 * reloads the card list.
 */
package com.sf.trtms.component.tocwallet.view;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.BankCardInfo;
import com.sf.trtms.component.tocwallet.bean.CUserInfoBean;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;
import com.sf.trtms.component.tocwallet.bean.WalletBalanceBean;
import com.sf.trtms.component.tocwallet.bean.WalletCertInfo;
import com.sf.trtms.component.tocwallet.bean.WalletWithdrawRequestBean;
import com.sf.trtms.component.tocwallet.contract.TocWalletWithdrawContract;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityWithdrawBinding;
import com.sf.trtms.component.tocwallet.presenter.TocWalletWithdrawPresenter;
import com.sf.trtms.component.tocwallet.view.widget.RoundBackgroundDialog;
import com.sf.trtms.component.tocwallet.view.widget.SelectBankCardPopupWindow;
import com.sf.trtms.component.tocwallet.widget.dialog.WalletDialog;
import com.sf.trtms.lib.base.base.DataBindingActivity;
import com.sf.trtms.lib.logger.Logger;
import com.sf.walletlibrary.view.PayFragment;

import zalsatia.util.MaskUtil;
import app.wallet.driver.DriverVehicleQueryHandler;
import app.base.text.SimpleTextWatcher;
import app.util.RepeatChecker;
import app.util.StringUtils;
import app.util2.StringUtil;
import d.j.i.c.j.util.ToastUtil;
import wallet.config.WalletContextHolder;

import java.util.List;

/**
 * @Describe 余额提现
 */
public class TocWalletWithdrawActivity extends DataBindingActivity<TocWalletWithdrawPresenter, TocwalletActivityWithdrawBinding>
        implements TocWalletWithdrawContract.View {

    /**
     * Request codes for startActivityForResult; onActivityResult reloads the cards when either
     * screen returns.
     */
    public static final int REQUEST_UNBIND_BANK_CARD = 18;
    public static final int REQUEST_ADD_BANK_CARD = 19;

    /**
     * Intent extra key that initView reads for a card list passed in by the caller.
     */
    public static final String BANK_CARD_LIST_KEY = "key_bank_card_list";

    public static final String TAG = "TocWalletWithdrawActivity";
    public PayFragment payFragment;
    /**
     * Available balance, clamped to at least 0 in showBalance; it stays 0.0 until the presenter
     * reports, so hasEnoughBalance rejects any positive amount before then.
     */
    public double balance;
    public List<BankCardInfo> bankCardList;

    /**
     * Created on the first popup open and reused; showBankCards pushes each new list into it.
     */
    public SelectBankCardPopupWindow bankCardPopup; //选择银行卡的pop

    /**
     * 被选择的银行卡
     */
    public BankCardInfo selectedBankCard;
    /**
     * Account id from the balance response; only the driver-wallet request bean uses it.
     */
    public long accountId;
    /**
     * Full, unmasked name used in the driver request; while it is empty, submit stays disabled.
     */
    public String accountName;

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_withdraw;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void bindEvents() {
        binding.etWithdrawDepositMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the amount at two decimals, e.g. "12.345": the '.' is at index 2, 6-1-2=3 >
                // 2, so the text is cut to subSequence(0,5)="12.34" with the cursor at the end.
                // setText re-enters this watcher, so each branch must leave text that no longer
                // matches it.
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    binding.etWithdrawDepositMoney.setText(s);
                    binding.etWithdrawDepositMoney.setSelection(s.length());
                }
                // A lone "." becomes "0." with the cursor after both characters (index 2).
                if (".".equals(s.toString().trim())) {
                    s = "0" + s;
                    binding.etWithdrawDepositMoney.setText(s);
                    binding.etWithdrawDepositMoney.setSelection(2);
                }
                // Drops a leading zero that is not followed by '.', e.g. "05" is reset to "0",
                // while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!".".equals(s.toString().substring(1, 2))) {
                        binding.etWithdrawDepositMoney.setText(s.subSequence(0, 1));
                        binding.etWithdrawDepositMoney.setSelection(1);
                    }
                }
                // count is the number of characters this change inserted, so the clear icon shows
                // after typing or pasting and hides after a deletion.
                if (count > 0) {
                    binding.ivInputDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.ivInputDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs after the programmatic setText calls above, so corrected text is what
                // gets validated.
                refreshSubmitState();
            }
        });
        binding.btnWithdrawDeposits.setOnClickListener(v -> {
            // Ignores a repeated tap on the same view id that RepeatChecker treats as a repeat.
            if (RepeatChecker.isRepeat(R.id.btn_withdraw_deposits)) {
                return;
            }
            if (hasEnoughBalance()) {
                // The PayFragment is built once and kept; later taps only start a new check. Its
                // callback passes the entered password to requestWithdraw.
                if (payFragment == null) {
                    payFragment = PayFragment.show(getSupportFragmentManager(), getString(R.string.tocwallet_withdraw_deposit_money), password -> {
                        requestWithdraw(password);
                    });
                    Logger.d(TAG, "pay create PayFragment");
                }
                Logger.d(TAG, "pay checkPayPassword");
                // Uses the parsed double, so typed "12.50" is sent to the check as "12.5".
                payFragment.startPayCheck(String.valueOf(getWithdrawAmount()), "");

            } else {
                ToastUtil.showLong(R.string.tocwallet_balance_not_enough);
            }
        });

        // Fills the field with the balance in the resource's format; the watcher then trims
        // decimals and refreshes the button.
        binding.tvWithdrawAll.setOnClickListener(v -> binding.etWithdrawDepositMoney.setText(String.format(getString(R.string.tocwallet_money_without_unit), balance)));

        binding.ivInputDelete.setOnClickListener(v -> {
            binding.etWithdrawDepositMoney.setText("");
            // Disabled directly; the empty text would also give an amount of 0 in
            // afterTextChanged.
            binding.btnWithdrawDeposits.setEnabled(false);
        });

        binding.selectBackCardTv.setOnClickListener(v -> showBankCardPopup());
    }

    private void showBankCardPopup() {
        // The popup keeps the list it was created with until showBankCards calls updateCards.
        if (bankCardPopup == null) {
            bankCardPopup = new SelectBankCardPopupWindow(this, bankCardList, new SelectBankCardPopupWindow.OnBankCardSelectListener() {
                @Override
                public void onBankCardSelected(BankCardInfo card) {
                    //更改选中状态
                    selectedBankCard = card;
                    binding.selectBackCardTv.setText(selectedBankCard.getCombineBankName());
                }

                @Override
                public void onAddCardClick() {
                    //先验证业务
                    if (WalletContextHolder.getInstance().getUserInfo().isNotDriverWallet()) {
                        presenter.checkWithdrawable();
                    } else {
                        Intent intent = new Intent(TocWalletWithdrawActivity.this, AddBankCardActivity.class);
                        startActivityForResult(intent, REQUEST_ADD_BANK_CARD);
                    }
                }

                @Override
                public void onDismiss() {
                    restoreWindowAlpha();
                }
            });
        }
        // The window is dimmed to 0.5 after showing; onDismiss calls restoreWindowAlpha to undo
        // it.
        bankCardPopup.show(binding.getRoot());

        //背景变灰
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void initData() {
        // Non-driver wallets show the company name unmasked and retitle the label; drivers load
        // the name asynchronously in fetchAccountName.
        if (WalletContextHolder.getInstance().getUserInfo().isNotDriverWallet()) {
            accountName = WalletContextHolder.getInstance().getUserInfo().getCompanyName();
            binding.etAccountName.setText(accountName);
            binding.tvNameTitle.setText(R.string.tocwallet_enterprise_name);
            refreshSubmitState();
        } else {
            fetchAccountName();
        }

        //加载余额
        presenter.loadBalance();

        //加载银行卡
        if (bankCardList == null || bankCardList.size() == 0) {
            // Only loads when bankCardList holds no cards, so a list already filled, e.g. from the
            // intent extra, skips this request.
            presenter.loadBankCards();
        }
    }

    @Override
    public void initView() {
        // Null when the caller passed no list under this key.
        bankCardList = getIntent().getParcelableArrayListExtra(BANK_CARD_LIST_KEY);
        if (bankCardList != null && !bankCardList.isEmpty()) {
            selectDefaultBankCard();
        }

        // Shows the balance field's current value, 0.0 unless already set; showBalance rewrites
        // this text once loaded.
        binding.tvBalanceShow.setText(String.format(getString(R.string.tocwallet_most_withdraw_deposit_count), balance));
        //银行卡管理
        initToolbar();
    }

    private void initToolbar() {
        navigatorBar.setTitle(R.string.tocwallet_withdraw_deposits);
        navigatorBar.setMenuText(R.string.tocwallet_bank_card);
        navigatorBar.setMenuClickListener(() -> startActivityForResult(new Intent(TocWalletWithdrawActivity.this, BankUnbindActivity.class), REQUEST_UNBIND_BANK_CARD));
    }


    /**
     * 选择默认的银行卡
     */
    private void selectDefaultBankCard() {
        // Always takes index 0, so callers check the list is non-empty first; isChecked marks it
        // for the popup.
        selectedBankCard = bankCardList.get(0);
        selectedBankCard.isChecked = true;
        binding.selectBackCardTv.setText(selectedBankCard.getCombineBankName());
    }

    private void refreshSubmitState() {
        binding.btnWithdrawDeposits.setEnabled(isWithdrawEnabled());
    }

    private boolean isWithdrawEnabled() {
        // Enabled only when all three hold: a non-empty name, an amount other than 0 and at least
        // one card.
        if (StringUtil.isEmpty(accountName)) {
            return false;
        }

        if (getWithdrawAmount() == 0) {
            return false;
        }

        if (bankCardList == null || bankCardList.size() == 0) {
            return false;
        }

        return true;
    }

    private boolean hasEnoughBalance() {
        // An amount equal to the balance is allowed; the balance is checked on click, not when
        // enabling the button.
        return getWithdrawAmount() <= balance;
    }

    private void fetchAccountName() {
        new DriverVehicleQueryHandler().setListener(new DriverVehicleQueryHandler.HandlerListener() {
            @Override
            public void onUserInfo(CUserInfoBean userInfo) {
                accountName = userInfo.name;
                // The field shows a masked form while accountName keeps the full name for the
                // request bean.
                binding.etAccountName.setText(MaskUtil.maskRange(accountName, '*', 0, accountName.length() - 1));
                refreshSubmitState();
            }

            @Override
            public void onDriverInfo(WalletCertInfo driverInfo) {
                accountName = driverInfo.getDriver().getName();
                binding.etAccountName.setText(MaskUtil.maskRange(accountName, '*', 0, accountName.length() - 1));
                refreshSubmitState();
            }

            @Override
            public void onError(Throwable e) {
                // accountName is left as it was, so the button stays disabled if no name was set
                // before.
                ToastUtil.showLong(R.string.tocwallet_withdraw_name_fail_tips);
            }
        }).queryDriverVehicle();
    }

    private double getWithdrawAmount() {
        // Empty or non-numeric text counts as 0.0, which keeps submit disabled.
        return StringUtils.isNumber(binding.etWithdrawDepositMoney.getText().toString()) ? Double.parseDouble(binding.etWithdrawDepositMoney.getText().toString()) : 0.0;
    }

    private String getAmountText() {
        return binding.etWithdrawDepositMoney.getText().toString();
    }

    @Override
    public void showBalance(WalletBalanceBean walletBalanceBean) {
        if (walletBalanceBean != null) {
            // A negative available balance is shown and compared as 0.
            balance = Math.max(0, walletBalanceBean.getAvailableBalance());
            binding.tvBalanceShow.setText(String.format(getString(R.string.tocwallet_most_withdraw_deposit_count), balance));
            accountId = walletBalanceBean.getAccountId();
        }
    }

    @Override
    public void showWithdrawResult(String msg) {
        // Only writes the message to the error log.
        Logger.e(TAG, "get balance info fail: " + msg);
    }

    @Override
    public void showBankCards(List<BankCardInfo> bankCardList) {
        // Selection rules: on first load with cards, pick the first; if the previous selection's
        // id is in the new list, keep it; if it is missing or nothing was selected, pick the
        // first.
        boolean needSelectFirst = false;
        if (bankCardList.size() == 0) {
            //无绑定银行卡
            binding.selectBackCardTv.setText("");
            binding.selectBackCardTv.setEnabled(false);
            selectedBankCard = null;
        } else {
            //有银行卡可以点击
            binding.selectBackCardTv.setEnabled(true);
            // this.bankCardList still holds the previous list here, so null means this is the
            // first load.
            if (this.bankCardList == null) {//第一次加载时，默认选择第一张
                needSelectFirst = true;
            }
        }

        if (selectedBankCard != null) {//更新选中状态

            boolean isSelected = false;
            for (BankCardInfo bankCard : bankCardList) {
                // Matched by id because the new list holds different objects; the matching new
                // entry is marked checked for the popup.
                if (bankCard.id == selectedBankCard.id) {
                    bankCard.isChecked = true;
                    isSelected = true;
                    break;
                }
            }

            if (!isSelected) {// 没找到被选中状态的银行卡，默认第一张
                needSelectFirst = true;
            }
        } else {
            needSelectFirst = true;
        }

        // An existing popup gets the new list before the field is replaced.
        if (bankCardPopup != null) {
            bankCardPopup.updateCards(bankCardList);
        }
        this.bankCardList = bankCardList;


        // E.g. selected card id 7 was unbound and the new list is [3, 9]: no match sets
        // needSelectFirst, and card 3 becomes selected.
        if (needSelectFirst && bankCardList.size() > 0) {
            selectDefaultBankCard();
        }

        refreshSubmitState();
    }

    @Override
    public void handleWithdrawResult(boolean isShow) {
        if (isShow) {
            showWithdrawSuccessDialog();
            // RESULT_OK is set now, but the screen closes only when the success dialog's button is
            // tapped.
            setResult(RESULT_OK);
        } else {
            ToastUtil.showLong(R.string.tocwallet_withdraw_fail);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showLong(msg);
    }

    @Override
    public void showWithdrawError(String errorMsg, String errorCode) {
        // Password errors are shown in the PayFragment created on the submit click.
        payFragment.showPasswordError(getSupportFragmentManager(), errorMsg, errorCode);
    }

    private void requestWithdraw(String password) {
        // Non-driver wallets send card, amount text and password to presenter.withdraw; drivers
        // build a bean with accountId, the raw amount text, the card's bank code, name and id, and
        // the full account name.
        if (WalletContextHolder.getInstance().getUserInfo().isNotDriverWallet()) {
            presenter.withdraw(selectedBankCard, getAmountText(), password);
        } else {
            WalletWithdrawRequestBean requestBean = new WalletWithdrawRequestBean(accountId, getAmountText(), selectedBankCard.bankCode, selectedBankCard.bankName, accountName, password, selectedBankCard.id);
            presenter.submitWithdraw(requestBean);
        }

    }

    @Override
    public void showBindingCard(ExistBindingCardBean bindingCardBean) {
        if (bindingCardBean != null) {
            // When a binding exists, the dialog offers a fresh enterprise bind or continuing the
            // existing one by its id; in every other case the add-card screen opens.
            if (bindingCardBean.exist) {
                new RoundBackgroundDialog()
                        .setContext(this)
                        .setTips(R.string.tocwallet_go_finish_bind)
                        .setShowCancel(true)
                        .setCancelStr(R.string.tocwallet_bind_again)
                        .setOkStr(R.string.tocwallet_go_finish)
                        .setNegativeClickListener(dialog -> {
                                    dialog.dismiss();
                                    //重新绑卡
                                    EntAddBankCardActivity.navigate(this);
                                }
                        )
                        .setPositiveClickListener(dialog -> {
                            dialog.dismiss();
                            //继续绑卡
                            EntBindBankCardActivity.navigate(this, bindingCardBean.id);
                        })
                        .show(getSupportFragmentManager());

            } else {
                //跳转到绑定银行卡
                EntAddBankCardActivity.navigate(this);
            }
        } else {
            //调转到绑定银行卡
            EntAddBankCardActivity.navigate(this);
        }
    }

    /**
     * 恢复背景透明度
     */
    private void restoreWindowAlpha() {
        //背景由灰色恢复正常
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Undoes the 0.5 alpha set in showBankCardPopup.
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever resultCode is, so leaving those screens without a change also
        // refreshes.
        if (requestCode == REQUEST_UNBIND_BANK_CARD || requestCode == REQUEST_ADD_BANK_CARD) {
            //刷新银行卡列表
            presenter.loadBankCards();

        }
    }

    /**
     * 提现后显示的弹窗
     */
    private void showWithdrawSuccessDialog() {
        // The dialog cannot be cancelled, so its OK button, which also finishes the activity, is
        // the only way out.
        new WalletDialog()
                .setContext(this)
                .setHeaderStr(R.string.tocwallet_balance_withdraw)
                .setMessage(R.string.tocwallet_withdraw_success_tip)
                .setShowCancel(false)
                .setOkStr(getString(R.string.tocwallet_already_known))
                .setCanCancel(false)
                .setPositiveClickListener(dialog -> {
                    dialog.dismiss();
                    finish();
                })
                .show(getSupportFragmentManager());
    }

}
