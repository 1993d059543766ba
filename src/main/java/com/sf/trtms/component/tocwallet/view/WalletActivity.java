/*
 * Runs the wallet home screen. It loads the profile, the pending amount and the monthly income
 * through the view model, both on start and on pull-to-refresh, and shows the top tip on any load
 * error. The pendingLoadCount field counts successful loads so the tip can be hidden once all
 * three have arrived, and certInfo caches certification data for the oil-card and add-card paths.
 * Withdraw taps start a binding-card or available-card query, and the LiveData results of those
 * queries open a dialog or the withdraw screen.
 */
package com.sf.trtms.component.tocwallet.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.AvailableBankCardBean;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;
import com.sf.trtms.component.tocwallet.bean.MonthlyIncomeBean;
import com.sf.trtms.component.tocwallet.bean.PendingAccountAmountBean;
import com.sf.trtms.component.tocwallet.bean.WalletCertInfo;
import com.sf.trtms.component.tocwallet.bean.WalletProfileBean;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityWalletBinding;
import com.sf.trtms.component.tocwallet.presenter.WalletViewModel;
import com.sf.trtms.component.tocwallet.view.widget.RoundBackgroundDialog;
import com.sf.trtms.lib.base.base.v2.BaseBindingActivity;
import com.sf.trtms.lib.widget.NavigatorBar;
import com.sf.trtms.lib.widget.dialog.BaseDialog;

import app.config.SpConfig;
import app.util.ActivityNavigator;
import app.util.DecimalUtil;
import app.util.NumberUtil;
import wallet.config.UrlUtil;
import wallet.config.WalletContextHolder;
import wallet.navigation.WalletNavigator;

/**
 * 钱包
 *
 */
public class WalletActivity extends BaseBindingActivity<WalletViewModel, TocwalletActivityWalletBinding> {

    /**
     * 提现申请请求码
     */
    public static final int withdrawRequestCode = 0X00A1;

    /**
     * 待加载次数
     */
    public int pendingLoadCount = 0;

    /**
     * 待加载分区数
     */
    public static final int requiredLoadCount = 3;

    /**
     * 油卡余额
     */
    public String oilAccountBalance;

    /**
     * 认证状态
     */
    public WalletCertInfo certInfo;

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_wallet;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public WalletViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so it outlives
        // configuration changes.
        return ViewModelProviders.of(this).get(WalletViewModel.class);
    }

    @Override
    public void setupNavigatorBar(NavigatorBar navigatorBar) {
        navigatorBar.setTitle(R.string.tocwallet_my_wallet);
        navigatorBar.setShowMenu(true);
        navigatorBar.setMenuText(R.string.tocwallet_bank_card);
        navigatorBar.setMenuClickListener(() -> startActivity(new Intent(WalletActivity.this, BankUnbindActivity.class)));
    }

    @Override
    public void initView() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        // The flag is inverted: passing true hides the group B views, so non-driver wallets hide
        // them and driver wallets show them.
        setGroupBVisible(WalletContextHolder.getInstance().getUserInfo().isNotDriverWallet());
    }

    @Override
    public void bindEvents() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh requests all three sections again; reloadAll attaches no new
            // observers.
            reloadAll();
        });
        binding.freightTv.setOnClickListener(v -> openTransportFee());
        binding.freightTitle.setOnClickListener(v -> openTransportFee());
        binding.guaranteeTv.setOnClickListener(v -> openDepositList());
        binding.guaranteeTitle.setOnClickListener(v -> openDepositList());
        binding.oilCardTv.setOnClickListener(v -> openOilCardPage());
        binding.oilCardTitle.setOnClickListener(v -> openOilCardPage());
        binding.pendingAccountTv.setOnClickListener(v -> openPendingAccountList());
        binding.monthlyIncomeTv.setOnClickListener(v -> openIncome());
        binding.tvWithdraw.setOnClickListener(v -> {
            //提现操作
            if (WalletContextHolder.getInstance().getUserInfo().isNotDriverWallet()) {
                viewModel.refreshExistBindingCards();
            } else {
                viewModel.refreshAvailableBankCards();
            }
        });
        binding.rlRechargeStrategy.setOnClickListener(v -> openRechargeStrategy());
        binding.topInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top area is clickable only for non-driver wallets; for drivers the tap does
                // nothing.
                if (WalletContextHolder.getInstance().getUserInfo().isNotDriverWallet()) {
                    openTransportFee();
                }
            }
        });

        //业务订阅
        viewModel.getAvailableBankCards().observe(this, this::handleAvailableBankCard);
        viewModel.getExistBindingCards().observe(this, this::handleExistBindingCard);
    }

    @Override
    public void initData() {
        //加载钱包主页信息
        viewModel.loadProfile().observeWithError(this, this::showWalletProfile, error -> showLoadError());
        viewModel.loadPendingAmount().observeWithError(this, this::showPendingAccount, error -> showLoadError());
        viewModel.loadMonthlyIncome().observeWithError(this, this::showMonthlyIncome, error -> showLoadError());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == withdrawRequestCode) {
            //提现成功，主动刷新
            viewModel.loadProfile();
        }
    }

    /**
     * 刷新加载全部数据
     */
    private void reloadAll() {
        // Reset so the three upcoming successes can count 1, 2, 3 and reach requiredLoadCount
        // again.
        pendingLoadCount = 0;
        viewModel.loadProfile();
        viewModel.loadPendingAmount();
        viewModel.loadMonthlyIncome();
    }

    /**
     * 设置 B 主体可见性
     *
     * @param visible 为 true 时隐藏 B 组模块
     */
    private void setGroupBVisible(boolean visible) {
        //B 组的可见性
        binding.groupBNeedGone.setVisibility(visible ? View.GONE : View.VISIBLE);
        binding.groupBTabNeedGone.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示加载错误
     */
    private void showLoadError() {
        binding.refreshLayout.finishRefresh(false);
        binding.topTipView.setVisibility(View.VISIBLE);
    }

    /**
     * 事件加载完毕
     */
    private void onSectionLoaded() {
        //TODO:部分加载失败，部分加载成功的部分情况未被处理。
        pendingLoadCount++;
        // The check is for equality, so the tip is hidden only on the call that brings the count
        // to exactly 3. Example: after a refresh the count goes 0→1 (profile), 2 (pending), 3
        // (income), and the tip is hidden.
        if (pendingLoadCount == requiredLoadCount) {
            //加载全部成功，隐藏顶部提示；
            binding.topTipView.setVisibility(View.GONE);
        }
    }

    private void showWalletProfile(WalletProfileBean profileBean) {
        onSectionLoaded();
        binding.refreshLayout.finishRefresh(true);
        // An empty value leaves the previous text in place, and the field keeps its previous
        // enabled state.
        if (!TextUtils.isEmpty(profileBean.getTotalAccountBalance())) {
            binding.totalAmountTv.setText(profileBean.getTotalAccountBalance());
        }

        if (!TextUtils.isEmpty(profileBean.getBaseAccountBalance())) {
            // The freight field and title become clickable only once a balance has arrived.
            binding.freightTv.setEnabled(true);
            binding.freightTitle.setEnabled(true);
            binding.freightTv.setText(profileBean.getBaseAccountBalance());
        }

        if (!TextUtils.isEmpty(profileBean.getBondAccountBalance())) {
            binding.guaranteeTv.setEnabled(true);
            binding.guaranteeTitle.setEnabled(true);
            binding.guaranteeTv.setText(profileBean.getBondAccountBalance());
        }

        oilAccountBalance = profileBean.getOilAccountBalance();
        // A zero oil balance shows the card only if the certification qualifies; any other balance
        // shows it directly. Example: "0.00" parses to 0 and takes the cert path, while "12.5"
        // goes straight to showOilCard.
        if (DecimalUtil.isEqual(NumberUtil.parseDouble(oilAccountBalance), 0D)) {
            //认证账号
            if (certInfo != null) {
                showOilCardIfEligible();
            } else {
                viewModel.loadCertInfo().observeWithError(this, wallet -> {
                    certInfo = wallet;
                    showOilCardIfEligible();
                }, error -> showLoadError());
            }
        } else {
            showOilCard();
        }
    }

    /**
     * 显示油卡信息
     */
    private void showOilCard() {
        // The platform check decides visibility regardless of balance; an empty balance is shown
        // as "--".
        if (SpConfig.isSupportedPlatform()) {
            binding.oilCardTv.setVisibility(View.VISIBLE);
            binding.oilCardTitle.setVisibility(View.VISIBLE);
            binding.oilCardTv.setText(TextUtils.isEmpty(oilAccountBalance) ? "--" : oilAccountBalance);
        } else {
            binding.oilCardTv.setVisibility(View.GONE);
            binding.oilCardTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 显示油卡（如果满足条件）
     */
    private void showOilCardIfEligible() {
        if (certInfo == null) {
            return;
        }
        // Qualifies when the driver is a fuel-card driver or the account is double-authenticated.
        // Otherwise the views are left unchanged, so a card shown earlier stays visible.
        boolean oilCardEligible = (certInfo.getDriver() != null && certInfo.getDriver().isFuelCardDriver()) || certInfo.isDoubleAuth();
        if (oilCardEligible) {
            showOilCard();
        }
    }

    /**
     * 展示待入账信息
     *
     * @param pendingAccountAmountBean 待入账信息
     */
    private void showPendingAccount(PendingAccountAmountBean pendingAccountAmountBean) {
        binding.refreshLayout.finishRefresh(true);
        onSectionLoaded();
        //待入账余额
        if (!TextUtils.isEmpty(pendingAccountAmountBean.getStayIncomeBalance())) {
            binding.pendingAccountTv.setEnabled(true);
            binding.pendingAccountTv.setText(pendingAccountAmountBean.getStayIncomeBalance());
        }
    }

    /**
     * 展示月收入
     *
     * @param monthlyIncomeBean 月收入
     */
    private void showMonthlyIncome(MonthlyIncomeBean monthlyIncomeBean) {
        binding.refreshLayout.finishRefresh(true);
        onSectionLoaded();
        //月收益
        if (!TextUtils.isEmpty(monthlyIncomeBean.getAmount())) {
            binding.monthlyIncomeTv.setEnabled(true);
            binding.monthlyIncomeTv.setText(monthlyIncomeBean.getAmount());
            // The month is inserted into the formatted monthly-income label only when an amount is
            // present.
            binding.currentMonthTv.setText(getString(R.string.tocwallet_monthly_income, monthlyIncomeBean.getMonth()));
        }
    }

    /**
     * 打开运费页面
     */
    private void openTransportFee() {
        startActivity(new Intent(WalletActivity.this, TransportFeeActivity.class));
    }

    /**
     * 打开保证金明细列表
     */
    private void openDepositList() {
        startActivity(new Intent(WalletActivity.this, DepositListActivity.class));
    }

    /**
     * 打开收益明细
     */
    private void openIncome() {
        startActivity(new Intent(WalletActivity.this, IncomeActivity.class));
    }

    /**
     * 打开油卡页面
     */
    private void openOilCardPage() {
        // The fuel-card screen is reached through a navigator-built intent rather than a direct
        // class reference.
        ActivityNavigator.startActivity(this, WalletNavigator.fuelCardIntent());
    }

    /**
     * 打开待入账明细列表
     */
    private void openPendingAccountList() {
        startActivity(new Intent(WalletActivity.this, PendingAccountListActivity.class));
    }

    /**
     * 展示绑卡警告
     */
    private void showWithdrawCardWarning() {
        //已绑定银行卡，无可用银行卡
        new RoundBackgroundDialog()
                .setContext(this)
                .setTips(R.string.tocwallet_withdraw_card_warning)
                .setShowCancel(true)
                .setCancelStr(R.string.tocwallet_cancel)
                .setOkStr(R.string.tocwallet_add_card)
                .setNegativeClickListener(BaseDialog::dismiss)
                .setPositiveClickListener(dialog -> {
                    dialog.dismiss();
                    // Non-driver wallets go to the enterprise add-card screen; drivers go through
                    // openAddBankCard, which first makes sure certInfo is loaded.
                    if (WalletContextHolder.getInstance().getUserInfo().isNotDriverWallet()) {
                        EntAddBankCardActivity.navigate(this);
                    } else {
                        //调起添加银行卡
                        openAddBankCard();
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * 打开添加银行卡
     */
    private void openAddBankCard() {
        if (certInfo == null) {
            // Cert info is fetched and cached before navigating, and oil-card eligibility is
            // re-checked now that it is known; on error the add-card screen is not opened and the
            // top tip is shown.
            viewModel.loadCertInfo().observeWithError(this, certInfoBean -> {
                this.certInfo = certInfoBean;
                showOilCardIfEligible();
                AddBankCardActivity.navigate(this);
            }, error -> showLoadError());
        } else {
            AddBankCardActivity.navigate(this);
        }
    }

    /**
     * 处理可用银行卡查询结果
     *
     * @param bankCardBean 银行卡资料
     */
    public void handleAvailableBankCard(AvailableBankCardBean bankCardBean) {
        // A null result is ignored silently, so the withdraw tap has no visible effect in that
        // case.
        if (bankCardBean != null) {
            if (bankCardBean.exists) {
                //获取到可用银行卡，打开提现页面；
                Intent intent = new Intent(this, TocWalletWithdrawActivity.class);
                intent.putParcelableArrayListExtra("key_bank_card_list", bankCardBean.bankList);
                // Started for a result so that a successful withdrawal reloads the profile in
                // onActivityResult.
                startActivityForResult(intent, withdrawRequestCode);
            } else {
                showWithdrawCardWarning();
            }
        }
    }

    /**
     * Handles the non-driver pre-check. If a card is still binding, a dialog offers binding again
     * (cancel button opens enterprise add-card) or finishing (OK opens the binding screen with the
     * card id). If no card is binding, or the result is null, the available-card query runs and
     * reports to handleAvailableBankCard.
     */
    public void handleExistBindingCard(ExistBindingCardBean existBindingCardBean) {
        if (existBindingCardBean != null) {
            if (existBindingCardBean.exist) {
                //企业存在绑定中银行卡
                new RoundBackgroundDialog()
                        .setContext(this)
                        .setTips(R.string.tocwallet_go_finish_bind)
                        .setShowCancel(true)
                        .setCancelStr(R.string.tocwallet_bind_again)
                        .setOkStr(R.string.tocwallet_go_finish)
                        .setNegativeClickListener(dialog -> {
                            dialog.dismiss();
                            EntAddBankCardActivity.navigate(this);
                        })
                        .setPositiveClickListener(dialog -> {
                            dialog.dismiss();
                            EntBindBankCardActivity.navigate(this, existBindingCardBean.id);
                        }).show(getSupportFragmentManager());
            } else {
                //不存在绑定中卡片，直接查询可用银行卡；
                viewModel.refreshAvailableBankCards();
            }
        } else {
            viewModel.refreshAvailableBankCards();
        }
    }

    /**
     * 打开充值策略
     */
    private void openRechargeStrategy() {
        // Opens the recharge strategy H5 page, built from a relative path, with the strategy
        // title.
        WalletNavigator.openWebPage(this, UrlUtil.H5Urls.getH5Url("/agreement/rechargeStrategy.html"),
                this.getString(R.string.tocwallet_recharge_strategy), true);
    }

}
