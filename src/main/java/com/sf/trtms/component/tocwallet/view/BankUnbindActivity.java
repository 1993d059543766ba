/*
 * Lists the user's bound bank cards with pull-to-refresh and paged load-more, and lets the user
 * unbind a card or start adding one. The presenter answers through the contract callbacks.
 * showBankCards fills or extends the adapter and advances currentPage, showUnbindResult reloads
 * the first page after a successful unbind, and showBindingCard routes to the enterprise add or
 * bind flow. Unbinding goes through a PayFragment check, whose result is sent together with the
 * card selected at tap time. deleteMode, toggled from the title bar menu, controls whether the
 * adapter shows delete buttons.
 */
package com.sf.trtms.component.tocwallet.view;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.BankCardInfo;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;
import com.sf.trtms.component.tocwallet.contract.BankUnbindContract;
import com.sf.trtms.component.tocwallet.presenter.BankUnbindPresenter;
import com.sf.trtms.component.tocwallet.view.adapter.BankUnbindAdapter;
import com.sf.trtms.component.tocwallet.view.widget.RoundBackgroundDialog;
import com.sf.trtms.lib.base.base.BaseActivity;
import com.sf.trtms.lib.widget.refreshview.StatusRefreshRecycleView;
import com.sf.walletlibrary.view.PayFragment;

import d.j.i.c.j.util.ToastUtil;
import wallet.config.WalletContextHolder;

import java.util.List;

public class BankUnbindActivity extends BaseActivity<BankUnbindPresenter> implements BankUnbindContract.View {


    /**
     * 银行卡列表RecycleView
     */
    public StatusRefreshRecycleView bankRecycleView;
    /**
     * 银行卡列表适配器
     */
    public BankUnbindAdapter bankCardAdapter;
    /**
     * 当前选中的银行卡
     */
    public BankCardInfo selectedBankCard;
    /**
     * 添加银行卡按钮
     */
    public Button addBankButton;

    /**
     * 首页页码
     */
    public final int firstPage = 1;
    /**
     * 当前页面
     */
    public int currentPage = firstPage;

    /**
     * True while the list shows delete buttons; it is applied to the adapter again after each load
     * so that new rows match.
     */
    public boolean deleteMode;

    /**
     * Created on the first unbind tap and reused afterwards; its check result is delivered to
     * deleteCard.
     */
    public PayFragment payFragment;

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_bank_unbind;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void initView() {
        initTitleBar();

        addBankButton = findViewById(R.id.btn_add_bank);

        bankRecycleView = findViewById(R.id.bank_recycle_view);

        bankRecycleView.setEnableRefresh(true);
        bankRecycleView.setEnableLoadMore(true);
        bankRecycleView.setEnableHeaderTranslationContent(true);
        bankRecycleView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        bankRecycleView.setEmptyImageResDrawable(null);
        bankRecycleView.setEmptyText("");

        createAdapter();
        bankRecycleView.setAdapter(bankCardAdapter);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Both a new Intent and resume reload page 1, so cards added in other screens appear on
        // return.
        super.onNewIntent(intent);
        refreshBankList(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBankList(false);
    }

    /**
     * 设置顶部标题栏
     */
    private void initTitleBar() {
        navigatorBar.setTitle(R.string.tocwallet_bank_card);
        navigatorBar.setShowMenu(true);
        navigatorBar.setMenuText(R.string.tocwallet_delete);
        navigatorBar.setMenuClickListener(() -> {
            // Entering delete mode is ignored while the list is empty, but leaving it is always
            // allowed.
            if (!deleteMode && bankCardAdapter.getItemCount() == 0) {
                return;
            }

            deleteMode = !deleteMode;
            bankCardAdapter.setShowDelete(deleteMode);
            navigatorBar.setMenuText(deleteMode ? R.string.tocwallet_delete_finish : R.string.tocwallet_delete);
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindEvents() {
        bankRecycleView.setOnLoadMoreListener(refreshLayout -> {
            refreshBankList(true);
        });

        bankRecycleView.setOnRefreshListener(refreshLayout -> {
            refreshBankList(false);
        });

        addBankButton.setOnClickListener(view -> {
            // Non-driver wallets first ask the presenter for an unfinished binding, which is
            // answered in showBindingCard; other users go straight to AddBankCardActivity.
            if (WalletContextHolder.getInstance().getUserInfo().isNotDriverWallet()) {
               presenter.loadBindingCard();
            } else {
                AddBankCardActivity.navigate(this);
            }
        });

        bankCardAdapter.setUnbindListener(position -> {
            // The selected card is kept in a field because deleteCard reads its id only when the
            // check result arrives.
            selectedBankCard = bankCardAdapter.getCard(position);
            if (selectedBankCard != null) {
                if (payFragment == null) {
                    payFragment = PayFragment.show(getSupportFragmentManager(), "", this::deleteCard);
                }
                payFragment.startCheckForCheckResult(getString(R.string.tocwallet_delete_bank_card), getString(R.string.tocwallet_pls_input_for_check_tips));
            }
        });
    }

    public void refreshBankList(boolean isLoadMore) {
        // Load-more asks for currentPage, and a refresh always asks for firstPage. For example, a
        // refresh loads page 1 and currentPage becomes 2, so the next load-more requests page 2
        // and then sets it to 3.
        requestBankList(isLoadMore, isLoadMore ? currentPage : firstPage);
    }

    /**
     * 调用接口请求银行卡列表
     */
    public void requestBankList(boolean isLoadMore, int page) {
        presenter.loadBankCards(isLoadMore, page);
    }

    /**
     * 创建适配器对象
     */
    public void createAdapter() {
        bankCardAdapter = new BankUnbindAdapter(this);
    }

    /**
     * 判断是否最后一页
     */
    public boolean isLastPage(List<BankCardInfo> bankCardInfos) {
        // A page shorter than DEFAULT_PAGE_SIZE counts as the last one; a full page keeps
        // load-more enabled even if nothing follows, and the next request returns the short or
        // empty page.
        return bankCardInfos.size() < BankUnbindPresenter.DEFAULT_PAGE_SIZE;
    }

    private void deleteCard(String checkResult) {
        presenter.unbind(selectedBankCard.id, checkResult);
    }

    @Override
    public void showBankCardsError(boolean isLoadMore, String err) {
        // Ends whichever gesture started the request, marked as failed, before showing the
        // message.
        if (isLoadMore) {
            bankRecycleView.finishLoadMore(false);
        } else {
            bankRecycleView.finishRefresh(false);
        }

        ToastUtil.showLong(err);
    }

    @Override
    public void showError(String err) {
        // An empty message falls back to the generic unbind failure text.
        if (TextUtils.isEmpty(err)) {
            ToastUtil.showLong(R.string.tocwallet_unbind_fail);
            return;
        }
        ToastUtil.showLong(err);
    }

    @Override
    public void showUnbindResult(boolean result) {
        if (result) {
            ToastUtil.showLong(R.string.tocwallet_unbind_success);
            refreshBankList(false);
        } else {
            ToastUtil.showLong(R.string.tocwallet_unbind_fail);
        }
    }

    @Override
    public void showBankCards(boolean isLoadMore, List<BankCardInfo> cards) {
        boolean isLastPage = isLastPage(cards);
        bankRecycleView.setNoMoreData(isLastPage);

        if (isLoadMore) {
            bankRecycleView.finishLoadMore(true);
            bankCardAdapter.addCards(cards);
        } else {
            // A refresh replaces the list and restarts paging from firstPage; the shared increment
            // below then points currentPage at the next page in both branches.
            currentPage = firstPage;
            bankRecycleView.finishRefresh(true);
            bankCardAdapter.setCards(cards);
        }
        currentPage++;
        bankCardAdapter.setShowDelete(deleteMode);
    }

    @Override
    public void showBindingCard(ExistBindingCardBean result) {
        if (result != null) {
            // When an unfinished binding exists, the user may continue it using its id or start a
            // new enterprise binding; a null result, or no existing binding, goes straight to a
            // new one.
            if (result.exist) {
                new RoundBackgroundDialog()
                        .setContext(this)
                        .setTips(R.string.tocwallet_go_finish_bind)
                        .setShowCancel(true)
                        .setCancelStr(R.string.tocwallet_bind_again)
                        .setOkStr(R.string.tocwallet_go_finish)
                        .setNegativeClickListener(dialog -> {
                            dialog.dismiss();
                            EntAddBankCardActivity.navigate(BankUnbindActivity.this);
                        })
                        .setPositiveClickListener(dialog -> {
                            dialog.dismiss();
                            EntBindBankCardActivity.navigate(this, result.id);
                        })
                        .show(getSupportFragmentManager());
            }else {
                EntAddBankCardActivity.navigate(this);
            }
        }else {
            EntAddBankCardActivity.navigate(this);
        }
    }
}
