/*
 * Shows the paged transaction flow of one account, whose type comes from the "account_type"
 * argument, together with a button that withdraws for base accounts and redeems for other types.
 * The presenter reports through the AccountFlowContract.View callbacks. showFlowList updates
 * accountId, availableBalance, the button state and the page counter, then passes the result to
 * flowLoadListener. Refresh requests page 1, load-more requests currentPage, and each successful
 * result advances currentPage by one. Results from the withdraw and redemption screens reload the
 * first page.
 */
package com.sf.trtms.component.tocwallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.trtms.component.tocwallet.BR;
import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.AvailableBankCardBean;
import com.sf.trtms.component.tocwallet.bean.CUserInfoBean;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;
import com.sf.trtms.component.tocwallet.bean.FlowListBean;
import com.sf.trtms.component.tocwallet.bean.WalletCertInfo;
import com.sf.trtms.component.tocwallet.contract.AccountFlowContract;
import com.sf.trtms.component.tocwallet.databinding.TocwalletFragmentBalanceFlowBinding;
import com.sf.trtms.component.tocwallet.domain.AccountType;
import com.sf.trtms.component.tocwallet.presenter.AccountFlowPresenter;
import com.sf.trtms.component.tocwallet.view.widget.RoundBackgroundDialog;
import com.sf.trtms.lib.base.base.DataBindingFragment;
import com.sf.trtms.lib.widget.NavigatorBar;
import com.sf.trtms.lib.widget.dialog.BaseDialog;
import com.sf.trtms.lib.widget.recyclerview.adapter.databinding.SimpleOneTypeBindingAdapter;
import com.sf.trtms.lib.widget.recyclerview.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.wallet.driver.FlowListCallback;
import app.wallet.driver.DriverVehicleQueryHandler;
import d.j.i.c.j.util.ToastUtil;
import app.util.NumberUtil;
import wallet.config.WalletContextHolder;
import wallet.navigation.WalletNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额账号流水列表
 *
 */
public class WalletBalanceFlowListFragment extends DataBindingFragment<AccountFlowPresenter, TocwalletFragmentBalanceFlowBinding>
        implements AccountFlowContract.View {
    /**
     * 赎回申请请求码
     */
    public static final int redemptionRequestCode = 0X009E;
    /**
     * 提现请求码
     */
    public static final int withdrawRequestCode = 0X009F;

    /**
     * Pages are numbered from 1; refresh and the empty-placeholder retry always request this page.
     */
    public static final int firstPageIndex = 1;

    /**
     * Starts at 0, so initData disables the button until the first flow result arrives.
     */
    public double availableBalance = 0;
    /**
     * 账户id
     */
    public long accountId;
    /**
     * Next page to request on load-more.
     */
    public int currentPage = firstPageIndex;
    public List<FlowListBean.AccountFlowBean> flowItems = new ArrayList<>();
    /**
     * Wraps flowItems, so adapter data changes show up in this list.
     */
    public SimpleOneTypeBindingAdapter<FlowListBean.AccountFlowBean> flowAdapter;
    /**
     * 流水加载完毕回调
     */
    public FlowListCallback flowLoadListener;

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_fragment_balance_flow;
    }

    @Override
    public boolean showNavigatorBar() {
        return false;
    }

    @Override
    public void parseArguments(Bundle argument) {

    }

    @Override
    public void bindNavigatorBar(NavigatorBar navigatorBar) {

    }

    @Override
    public void initView() {
        binding.refreshRecycleView.setEnableRefresh(true);
        binding.refreshRecycleView.setEnableLoadMore(true);
        binding.refreshRecycleView.setEnableAutoLoadMore(true);
        binding.refreshRecycleView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        binding.refreshRecycleView.setEmptyImageResId(R.drawable.tocwallet_task_executing_empty);
        binding.refreshRecycleView.setEmptyText(R.string.tocwallet_default_empty);
        // 构造适配器
        flowAdapter = new SimpleOneTypeBindingAdapter<>(
                flowItems,
                R.layout.tocwallet_item_view_balance_list,
                BR.wallet);
        binding.refreshRecycleView.setAdapter(flowAdapter);

        // Any type other than the two handled keeps the button text from the layout.
        int type = getAccountType();
        if (type == AccountType.BASE_ACCOUNT) {
            binding.btnWithdrawDeposits.setText(getString(R.string.tocwallet_withdraw_deposits));
        } else if (type == AccountType.GUARANTEE_ACCOUNT) {
            binding.btnWithdrawDeposits.setText(getString(R.string.tocwallet_redemption));
        }
    }

    @Override
    public void initData() {
        // Applies the zero starting balance (button disabled, no-balance text) before requesting
        // the first page.
        refreshWithdrawButton();
        loadFlows(false);
    }

    @Override
    public void bindEvents() {
        binding.btnWithdrawDeposits.setOnClickListener(v -> {
            // Base accounts: non-driver wallets check the binding card, whose result goes to
            // showBindingCard, and drivers call loadFlowPage(1, 20). Every other type, including 0
            // when no type is given, opens redemption.
            if (getAccountType() == AccountType.BASE_ACCOUNT) {
                if (WalletContextHolder.getInstance().getUserInfo().isNotDriverWallet()) {
                    presenter.loadBindingCard();
                } else {
                    //司机提现
                    presenter.loadFlowPage(1, 20);
                }
            } else {
                //赎回申请
                Intent withdrawIntent = new Intent(getContext(), TocWalletRedemptionActivity.class);
                // Uses the accountId from the latest flow result; it is 0 if no result has arrived
                // yet.
                withdrawIntent.putExtra("accountID", accountId);
                startActivityForResult(withdrawIntent, redemptionRequestCode);
            }
        });

        binding.llNoTradeDetail.setOnClickListener(v -> {
            // Tapping the empty placeholder retries the first page.
            loadFlows(false);
        });

        binding.refreshRecycleView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFlows(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadFlows(true);
            }
        });

        binding.refreshRecycleView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FlowListBean.AccountFlowBean flowItem = flowAdapter.getItem(position);
                // Only items that report canNavigate open a detail screen, chosen by item id and
                // business type.
                if (flowItem.canNavigate()) {
                    //可跳转账明细跳转
                    WalletNavigator.openIntentByType(getContext(), flowItem.getFlowItemId(), flowItem.getBusinessType());
                }
            }
        });
    }

    private int getAccountType() {
        // Returns 0 without an arguments bundle, and Bundle.getInt also returns 0 for a missing
        // key.
        return getArguments() == null ? 0 : getArguments().getInt("account_type");
    }

    @Override
    public void showError(String message) {
        ToastUtil.showLong(message);
    }

    @Override
    public void showFlowError(String message, boolean isRefresh) {
        // A false flag means a load-more failed, so that indicator is stopped instead of the
        // refresh one.
        if (!isRefresh) {
            binding.refreshRecycleView.finishLoadMore(false);
        } else {
            binding.refreshRecycleView.finishRefresh(false);
        }
        ToastUtil.showLong(message);
    }

    @Override
    public void showFlowList(boolean isRefresh, FlowListBean flowListBean) {
        accountId = flowListBean.getAccountId();
        // refreshWithdrawButton below sets enabled again from the balance, so the balance decides
        // the final state.
        binding.btnWithdrawDeposits.setEnabled(flowListBean.getStatus() == 0);
        availableBalance = NumberUtil.parseDouble(flowListBean.getAvailableBalance());
        refreshWithdrawButton();
        // A page shorter than the requested size of 10 is treated as the last one. Example: 7
        // items stop load-more; exactly 10 items allow one more request, which may come back
        // empty.
        boolean noMoreData = flowListBean.getQueryAccountFlowWater().size() < 10;
        binding.refreshRecycleView.setNoMoreData(noMoreData);
        if (!isRefresh) {
            binding.refreshRecycleView.finishLoadMore(true);
            flowAdapter.addData(flowListBean.getQueryAccountFlowWater());
        } else {
            // A refresh resets the counter to 1, and the increment below makes it 2, so the next
            // load-more asks for page 2.
            currentPage = firstPageIndex;
            binding.refreshRecycleView.finishRefresh(true);
            flowAdapter.setData(flowListBean.getQueryAccountFlowWater());
        }
        currentPage++;

        // The empty placeholder is chosen from the adapter's total count, not from this page's
        // size.
        if (flowAdapter.getItemCount() == 0) {
            setTradeDetailVisible(false);
        } else {
            setTradeDetailVisible(true);
        }
        // Throws if setFlowLoadListener was not called first.
        flowLoadListener.onFlowList(flowListBean);
    }

    @Override
    public void showBindingCard(ExistBindingCardBean existBindingCardBean) {
        // Same choice as the wallet screen: finish or redo a card still binding; a null or
        // negative result calls loadFlowPage(1, 20).
        if (existBindingCardBean != null) {
            if (existBindingCardBean.exist) {
                //企业存在绑定中银行卡
                new RoundBackgroundDialog()
                        .setContext(getContext())
                        .setTips(R.string.tocwallet_go_finish_bind)
                        .setShowCancel(true)
                        .setCancelStr(R.string.tocwallet_bind_again)
                        .setOkStr(R.string.tocwallet_go_finish)
                        .setNegativeClickListener(dialog -> {
                            dialog.dismiss();
                            EntAddBankCardActivity.navigate(getContext());
                        })
                        .setPositiveClickListener(dialog -> {
                            dialog.dismiss();
                            EntBindBankCardActivity.navigate(getContext(), existBindingCardBean.id);
                        }).show(getFragmentManager());
            } else {
                //不存在绑定中卡片，直接查询可用银行卡；
                presenter.loadFlowPage(1, 20);
            }
        } else {
            presenter.loadFlowPage(1, 20);
        }
    }

    @Override
    public void showAvailableBanks(AvailableBankCardBean bankCardBean) {
        // A null result is ignored; otherwise the withdraw screen opens with the bank list, or the
        // add-card warning is shown.
        if (bankCardBean != null) {
            if (bankCardBean.exists) {
                //获取到可用银行卡，打开提现页面；
                Intent intent = new Intent(getContext(), TocWalletWithdrawActivity.class);
                intent.putParcelableArrayListExtra("key_bank_card_list", bankCardBean.bankList);
                startActivityForResult(intent, withdrawRequestCode);
            } else {
                showWithdrawCardWarning();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Both request codes reload the first page, which refreshes the balance, accountId and
        // list.
        if (requestCode == redemptionRequestCode || requestCode == withdrawRequestCode) {
            loadFlows(false);
        }
    }

    private void setTradeDetailVisible(boolean visible) {
        binding.llTradeDetail.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.llNoTradeDetail.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void refreshWithdrawButton() {
        // Strictly positive: a balance of 0, such as "0.00", disables the button and shows the
        // no-balance text.
        if (availableBalance > 0) {
            binding.btnWithdrawDeposits.setEnabled(true);
            binding.tvErrorDescription.setText(R.string.tocwallet_default_empty);
        } else {
            binding.btnWithdrawDeposits.setEnabled(false);
            binding.tvErrorDescription.setText(R.string.tocwallet_no_balance);
        }
    }

    /**
     * 展示绑卡警告
     */
    private void showWithdrawCardWarning() {
        //已绑定银行卡，无可用银行卡
        new RoundBackgroundDialog()
                .setContext(getContext())
                .setTips(R.string.tocwallet_withdraw_card_warning)
                .setShowCancel(true)
                .setCancelStr(R.string.tocwallet_cancel)
                .setOkStr(R.string.tocwallet_add_card)
                .setNegativeClickListener(BaseDialog::dismiss)
                .setPositiveClickListener(dialog -> {
                    dialog.dismiss();
                    // Non-driver wallets go to the enterprise add-card screen; drivers first run
                    // the driver-vehicle query.
                    if (WalletContextHolder.getInstance().getUserInfo().isNotDriverWallet()) {
                        EntAddBankCardActivity.navigate(getContext());
                    } else {
                        //调起添加银行卡
                        verifyIdentityThenAddCard();
                    }
                }).show(getFragmentManager());
    }

    /**
     * 跳转添加银行卡
     * */
    private void verifyIdentityThenAddCard() {
        // Both the user-info and driver-info callbacks open the add-card screen, and errors are
        // shown as a toast with the exception message.
        DriverVehicleQueryHandler driverVehicleQueryHandler = new DriverVehicleQueryHandler();
        driverVehicleQueryHandler.setListener(new DriverVehicleQueryHandler.HandlerListener() {
            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showLong(throwable.getMessage());
            }

            @Override
            public void onUserInfo(CUserInfoBean info) {
                AddBankCardActivity.navigate(getContext());
            }

            @Override
            public void onDriverInfo(WalletCertInfo certInfo) {
                AddBankCardActivity.navigate(getContext());
            }
        }).queryDriverVehicle();
    }

    /**
     * 加载数据
     *
     * @param isLoadMore 是否加载更多
     */
    private void loadFlows(boolean isLoadMore) {
        // The page size of 10 matches the last-page check in showFlowList; !isLoadMore is passed
        // as the first argument, true for a refresh.
        int page = isLoadMore ? currentPage : firstPageIndex;
        presenter.loadFlowList(!isLoadMore, getAccountType(), page, 10);
    }

    public void setFlowLoadListener(FlowListCallback flowLoadListener) {
        this.flowLoadListener = flowLoadListener;
    }
}
