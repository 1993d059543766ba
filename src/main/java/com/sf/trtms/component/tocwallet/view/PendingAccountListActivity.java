/*
 * Shows the pending account balance and a paged list of pending entries, with pull-to-refresh and
 * manual load-more. initData subscribes to the balance and first-page loads with success and error
 * callbacks. reloadList and loadNextPage later call the same view model methods without
 * subscribing again. The fields page, loadingMore and loadedCount are shared by those calls and
 * the callbacks: they pick the page to request, decide whether a result replaces or extends the
 * list and control when the top tip is hidden.
 */
package com.sf.trtms.component.tocwallet.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.PendingAccountListBean;
import com.sf.trtms.component.tocwallet.presenter.PendingAccountListViewModel;
import com.sf.trtms.lib.base.base.v2.BaseActivity;
import com.sf.trtms.lib.widget.NavigatorBar;
import com.sf.trtms.lib.widget.recyclerview.adapter.databinding.SimpleOneTypeBindingAdapter;
import com.sf.trtms.lib.widget.recyclerview.listener.OnItemClickListener;
import com.sf.trtms.lib.widget.refreshview.StatusRefreshRecycleView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import wallet.config.UrlUtil;
import wallet.navigation.WalletNavigator;
import com.sf.trtms.component.tocwallet.BR;

import java.util.ArrayList;
import java.util.List;

public class PendingAccountListActivity extends BaseActivity<PendingAccountListViewModel> {

    /**
     * The number of successful loads, the balance and the first list page, that must arrive before
     * the top tip is hidden.
     */
    public static final int LOAD_COMPLETE_COUNT = 2;

    public List<PendingAccountListBean> accounts = new ArrayList<>();
    public SimpleOneTypeBindingAdapter<PendingAccountListBean> adapter;
    public TextView topTipView;
    public TextView balanceTextView;
    public StatusRefreshRecycleView refreshView;

    /**
     * Pages are 1-based, and reloadList sets this back to 1.
     */
    public int page = 1;
    public int loadedCount = 0;
    /**
     * Set to true by loadNextPage and false by reloadList, and tells the callbacks whether a
     * result belongs to a refresh or to a load-more.
     */
    public boolean loadingMore;

    @Override
    public PendingAccountListViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PendingAccountListViewModel.class);
    }

    @Override
    public void bindEvents() {
        refreshView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PendingAccountListBean bean = adapter.getItem(position);
                // Rows that do not allow navigation ignore taps.
                if (bean.canNavigate()) {
                    WalletNavigator.openIntentByType(PendingAccountListActivity.this, bean.getFlowItemId(), bean.getBusinessType());
                }
            }
        });

        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadList();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_pending_account_list;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void setupNavigatorBar(NavigatorBar navigatorBar) {
        navigatorBar.setTitle(R.string.tocwallet_pending_account);
        navigatorBar.setShowMenu(true);
        navigatorBar.setMenuText(R.string.tocwallet_withhold_repay_strategy);
        navigatorBar.setMenuClickListener(() ->
                WalletNavigator.openWebPage(PendingAccountListActivity.this, UrlUtil.H5Urls.getH5Url("/agreement/deductRepayStrategy.html"), getString(R.string.tocwallet_withhold_repay_strategy), true));
    }

    @Override
    public void initView() {
        topTipView = findViewById(R.id.topTipView);
        balanceTextView = findViewById(R.id.pendingAccountTv);

        adapter = new SimpleOneTypeBindingAdapter<>(accounts, R.layout.tocwallet_item_pending_account, BR.pendingAccount);

        refreshView = findViewById(R.id.recyclerView);
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadMore(true);
        // Automatic load-more is off, so the next page loads only when the user pulls past the end
        // of the list.
        refreshView.setEnableAutoLoadMore(false);
        refreshView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        refreshView.setEmptyImageResId(R.drawable.tocwallet_icon_content_empty);
        refreshView.setEmptyText(R.string.tocwallet_default_empty);
        refreshView.setAdapter(adapter);
        // The empty state shows until the first page arrives.
        refreshView.showEmpty();
    }

    @Override
    public void initData() {
        //账户余额
        mViewModel.loadPendingAmount().observeWithError(this, bean -> onBalanceLoaded(bean.getStayIncomeBalance()), error -> showTopTip());
        //账户明细
        mViewModel.loadPendingAccounts(page).observeWithError(this, this::onListLoaded, error -> onLoadFailed());
    }

    private void onBalanceLoaded(String balance) {
        hideTopTipIfReady();
        if (!TextUtils.isEmpty(balance)) {
            balanceTextView.setText(balance);
        }
    }

    private void onListLoaded(List<PendingAccountListBean> list) {
        // A page with fewer than 10 items marks the list as complete.
        if (list.size() < 10) {
            refreshView.setNoMoreData(true);
        } else {
            refreshView.setNoMoreData(false);
        }

        // A load-more result is appended, while a refresh result replaces the data and counts
        // toward hiding the tip.
        if (loadingMore) {
            refreshView.finishLoadMore(true);
            adapter.addData(list);
        } else {
            refreshView.finishRefresh(true);
            adapter.setData(list);
            hideTopTipIfReady();
        }
    }

    /**
     * A failed refresh leaves page unchanged and shows the tip; a failed load-more steps the page
     * back.
     */
    private void onLoadFailed() {
        if (loadingMore) {
            page--;
            refreshView.finishLoadMore(false);
        } else {
            refreshView.finishRefresh(false);
            showTopTip();
        }
    }

    private void reloadList() {
        // Resetting loadedCount means the tip is hidden again only after both the balance and the
        // first page succeed.
        loadingMore = false;
        page = 1;
        loadedCount = 0;
        mViewModel.loadPendingAmount();
        mViewModel.loadPendingAccounts(page);
    }

    private void loadNextPage() {
        loadingMore = true;
        // The page is advanced before the request and is rolled back when it fails, so a retry
        // asks for the same page.
        page++;
        mViewModel.loadPendingAccounts(page);
    }

    private void showTopTip() {
        topTipView.setVisibility(View.VISIBLE);
    }

    // The tip is hidden only after both the balance and the first page have loaded.
    private void hideTopTipIfReady() {
        // Pre-increment: the first success makes the count 1 and the second makes it 2, which
        // hides the tip; later calls do nothing.
        if (++loadedCount == LOAD_COMPLETE_COUNT) {
            topTipView.setVisibility(View.GONE);
        }
    }
}
