/*
 * Shows a searchable list of banks and returns the one the user taps to the calling screen.
 * initData asks the presenter for the banks. showBankList keeps the full list in bankList and
 * copies it into mFirstQueryBankList, which the adapter displays. Each edit of the search box
 * rebuilds mFirstQueryBankList from bankList by substring match, so bankList stays the unfiltered
 * source. Pull-to-refresh starts off and is turned on only after a failed load or an empty result,
 * so the user can retry.
 */
package com.sf.trtms.component.tocwallet.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.WalletBankInfoBean;
import com.sf.trtms.component.tocwallet.contract.TocSelectBankContract;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivitySelectBankBinding;
import com.sf.trtms.component.tocwallet.presenter.TocSelectBankPresenter;
import com.sf.trtms.lib.base.base.DataBindingActivity;
import com.sf.trtms.lib.widget.recyclerview.adapter.databinding.SimpleOneTypeBindingAdapter;
import com.sf.trtms.lib.widget.recyclerview.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.base.text.SimpleTextWatcher;
import com.sf.trtms.component.tocwallet.BR;
import d.j.i.c.j.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TocSelectBankActivity
        extends DataBindingActivity<TocSelectBankPresenter, TocwalletActivitySelectBankBinding>
        implements TocSelectBankContract.View, View.OnClickListener {

    /**
     * 银行列表
     */
    public List<WalletBankInfoBean> bankList = new ArrayList<>();

    /**
     * Built in initView over bankList, then switched to mFirstQueryBankList by setData, so click
     * positions index whichever list it was last given.
     */
    public SimpleOneTypeBindingAdapter<WalletBankInfoBean> adapter;

    /**
     * 当前显示（按关键字过滤后）的银行列表
     */
    public List<WalletBankInfoBean> mFirstQueryBankList = new ArrayList<>();

    @Override
    public void bindEvents() {
        binding.refreshRecycleView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The position indexes the filtered list, so the returned bank is the row under
                // the tap. The cast requires the bean to be Serializable, or it throws
                // ClassCastException.
                intent.putExtra(SELECT_BANK_EXTRA, (Serializable) adapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // 银行搜索框设置监听
        binding.etBankName.addTextChangedListener(new SimpleTextWatcher() {
            // The clear button shows only when the trimmed keyword is non-empty, so a box holding
            // only spaces keeps it hidden.
            @Override
            public void afterTextChanged(Editable editable) {
                //此时有搜索框有数据，将清除输入文字按钮设置为可见
                binding.ivClearSearch.setVisibility(TextUtils.isEmpty(getSearchKeyword()) ? View.GONE : View.VISIBLE);
                //过滤
                filterBanks();
            }
        });

        // 点击清除输入文字按钮
        binding.ivClearSearch.setOnClickListener(this);

        // Reached only after showError or an empty showBankList has enabled refresh, since
        // initView turns it off.
        binding.refreshRecycleView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadBankList();
            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_select_bank;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void initData() {
        presenter.loadBankList();
    }

    @Override
    public void initView() {
        setupToolbar();
        // The list loads once from initData and has no paging, so refresh and load-more both start
        // disabled.
        binding.refreshRecycleView.setEnableRefresh(false);
        binding.refreshRecycleView.setEnableLoadMore(false);
        binding.refreshRecycleView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.refreshRecycleView.setEmptyImageResId(R.drawable.tocwallet_task_executing_empty);
        binding.refreshRecycleView.setEmptyText(R.string.tocwallet_no_data);
        adapter = new SimpleOneTypeBindingAdapter<>(bankList, R.layout.tocwallet_bank_search_item, BR.bank);
        binding.refreshRecycleView.setAdapter(adapter);
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtil.showLong(errorMessage);
        // Ends the refresh animation as failed and enables pull-to-refresh so the user can retry
        // the load.
        binding.refreshRecycleView.finishRefresh(false);
        binding.refreshRecycleView.setEnableRefresh(true);
    }

    @Override
    public void onClick(View view) {
        //清除输入
        if (view.getId() == R.id.iv_clear_search) {
            // Clearing the text fires afterTextChanged, which hides this button and refilters with
            // an empty keyword, bringing back the full list.
            binding.etBankName.setText("");
        }
    }

    @Override
    public void showBankList(List<WalletBankInfoBean> bankInfoBeanList) {
        binding.refreshRecycleView.finishRefresh(true);
        // Refresh stays available only when nothing came back. An empty result lets the user pull
        // again, while a non-empty one disables it.
        binding.refreshRecycleView.setEnableRefresh(bankInfoBeanList.isEmpty());
        this.bankList = bankInfoBeanList;
        mFirstQueryBankList.addAll(bankInfoBeanList);
        adapter.setData(mFirstQueryBankList);//设置数据
    }

    private void setupToolbar() {
        navigatorBar.setTitle(R.string.tocwallet_select_bank);
        navigatorBar.setShowBack(true);
    }

    /**
     * 过滤银行列表
     */
    private void filterBanks() {
        mFirstQueryBankList.clear();
        for (int i = 0; i < bankList.size(); i++) {
            // String.contains is case-sensitive, and contains("") is true, so an empty keyword
            // keeps every bank.
            if (bankList.get(i).bankShortName.contains(getSearchKeyword())) {
                mFirstQueryBankList.add(bankList.get(i));
            }
        }
        adapter.setData(mFirstQueryBankList);
    }

    /**
     * 提取搜索关键字
     */
    private String getSearchKeyword() {
        // Trimming makes " abc " filter the same as "abc".
        return binding.etBankName.getText().toString().trim();
    }

    /**
     * Intent extra key under which the tapped bank is handed back to the caller.
     */
    public static final String SELECT_BANK_EXTRA = "select_bank";
}
