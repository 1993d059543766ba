/*
 * Shows the frozen-balance account flows as a paged list with pull-to-refresh and load-more.
 * initData, refresh and load-more all go through loadData, which asks the presenter for the
 * current page number. handleResult takes a received page, advances the page counter, and either
 * replaces or extends the list. It then passes the whole response to the callback stored by
 * setCallback, so setCallback must be called before the first result arrives. The shared page
 * field is what links one request to the next.
 */
package com.sf.trtms.component.tocwallet.view;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.FlowListBean;
import com.sf.trtms.component.tocwallet.databinding.TocwalletFragmentFrozenBalanceBinding;
import com.sf.trtms.component.tocwallet.presenter.WalletFrozenBalancePresenter;
import com.sf.trtms.lib.base.base.DataBindingFragment;
import com.sf.trtms.lib.widget.NavigatorBar;
import com.sf.trtms.lib.widget.recyclerview.adapter.databinding.SimpleOneTypeBindingAdapter;
import com.sf.trtms.lib.widget.recyclerview.listener.OnItemClickListener;

import app.config.SpConfig;
import com.sf.trtms.component.tocwallet.BR;
import app.wallet.driver.FlowListCallback;
import d.j.i.c.j.util.ToastUtil;
import wallet.navigation.WalletNavigator;

import java.util.ArrayList;
import java.util.List;

public class WalletFrozenBalanceFragment extends DataBindingFragment<WalletFrozenBalancePresenter, TocwalletFragmentFrozenBalanceBinding> {
    public List<FlowListBean.AccountFlowBean> list = new ArrayList<>();
    /**
     * Next page number to request. A fresh load resets it to 1, and handleResult increments it
     * after each page it receives.
     */
    public int page = 1;

    /**
     * isAppend false restarts at page 1 so a refresh replaces the list; showLoading is passed
     * through to the presenter unchanged.
     */
    private void loadData(boolean isAppend, boolean showLoading){
        if (!isAppend){
            page = 1;
        }
        presenter.loadFrozenFlows(isAppend, showLoading, page);
    }

    public SimpleOneTypeBindingAdapter<FlowListBean.AccountFlowBean> adapter;

    @Override
    public void initData() {
        // The first load is a fresh, replacing load of page 1 and does not ask for a loading
        // indicator.
        loadData(false, false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_fragment_frozen_balance;
    }

    @Override
    public void initView() {
        adapter = new SimpleOneTypeBindingAdapter<>(list, R.layout.tocwallet_item_frozen_balance, BR.item);
        binding.srrvFrozenBalanceDetail.setEnableLoadMore(true);
        binding.srrvFrozenBalanceDetail.setEnableRefresh(true);
        // This call overrides the one above, so pull-to-refresh is enabled only when
        // SpConfig.hasToken() returns true.
        binding.srrvFrozenBalanceDetail.setEnableRefresh(SpConfig.hasToken());
        binding.srrvFrozenBalanceDetail.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        binding.srrvFrozenBalanceDetail.setEmptyImageResDrawable(ContextCompat.getDrawable(getContext(),R.drawable.tocwallet_icon_content_empty));
        binding.srrvFrozenBalanceDetail.setEmptyText(R.string.tocwallet_default_empty);
        binding.srrvFrozenBalanceDetail.setAdapter(adapter);
    }

    @Override
    public boolean showNavigatorBar() {
        return false;
    }

    @Override
    public void bindNavigatorBar(NavigatorBar navigatorBar) {

    }

    @Override
    public void parseArguments(Bundle savedInstanceState) {
    }

    @Override
    public void bindEvents() {
        // Load-more requests the next page and appends it; refresh resets to page 1 and replaces
        // the list. Both ask for a loading indicator.
        binding.srrvFrozenBalanceDetail.setOnLoadMoreListener(refreshLayout -> {
            loadData(true, true);
        });
        binding.srrvFrozenBalanceDetail.setOnRefreshListener(refreshLayout -> {
            loadData(false, true);
        });
        binding.srrvFrozenBalanceDetail.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FlowListBean.AccountFlowBean item = adapter.getItem(position);
                // Only flows whose canNavigate() is true open a screen, chosen by the flow item id
                // and business type.
                if (item.canNavigate()) {
                    WalletNavigator.openIntentByType(getContext(),item.getFlowItemId(), item.getBusinessType());
                }
            }
        });
    }

    /**
     * noMore true ends the load-more state, otherwise the refresh state is ended.
     */
    public void finishLoading(boolean noMore) {
        if (noMore){
            binding.srrvFrozenBalanceDetail.finishLoadMore();
        }else {
            binding.srrvFrozenBalanceDetail.finishRefresh();
        }
    }

    public void handleResult(boolean isAppend, FlowListBean flowListBean) {
        List<FlowListBean.AccountFlowBean> freezingFlowWaters = flowListBean.getAccountFreezingFlowWaters();
        // The counter advances before the list changes, so once page 1 arrives a later load-more
        // asks for page 2.
        page++;
        // a page with fewer than 10 entries is the last one
        binding.srrvFrozenBalanceDetail.setNoMoreData(10 > freezingFlowWaters.size());
        if (isAppend) {
            list.addAll(freezingFlowWaters);
            adapter.notifyDataSetChanged();
        }else {
            // A fresh load takes the response's own list as the backing list, so later appends add
            // to that list object.
            list = freezingFlowWaters;
            adapter.setData(list);
        }
        // Hands on the whole response, including the balance totals, not just the flow rows.
        flowListCallback.onFlowList(flowListBean);
    }

    public FlowListCallback flowListCallback;
    public void setCallback(FlowListCallback flowListCallback) {
        this.flowListCallback = flowListCallback;
    }

    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }
}
