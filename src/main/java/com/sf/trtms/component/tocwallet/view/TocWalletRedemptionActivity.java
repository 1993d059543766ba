/*
 * Lists the guarantee deposit records of one account page by page, and lets the user select some
 * and ask for their refund after a payment check. The account id comes from the intent.
 * refreshList asks the presenter for a page, and showFlowList or showRefreshResult report back,
 * with pageIndex holding the next page to request. Selection lives in GuaranteeListAdapter, which
 * calls onSelectionChanged. updateDrawbackState then enables the refund button and shows the
 * summed balance. The refund button opens a reused PayFragment, whose callback sends the
 * comma-joined ids to the presenter, and showDrawbackResult and showMessage handle the outcome.
 */
package com.sf.trtms.component.tocwallet.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.WalletGuaranteeFlowBean;
import com.sf.trtms.component.tocwallet.bean.WalletGuaranteeListBean;
import com.sf.trtms.component.tocwallet.contract.WalletGuaranteeListContract;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityRedemptionBinding;
import com.sf.trtms.component.tocwallet.presenter.WalletGuaranteeFlowListPresenter;
import com.sf.trtms.component.tocwallet.view.adapter.GuaranteeListAdapter;
import com.sf.trtms.component.tocwallet.widget.dialog.WalletDialog;
import com.sf.trtms.lib.base.base.DataBindingActivity;
import com.sf.walletlibrary.view.PayFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.RepeatChecker;
import d.j.i.c.j.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TocWalletRedemptionActivity
        extends DataBindingActivity<WalletGuaranteeFlowListPresenter, TocwalletActivityRedemptionBinding>
        implements WalletGuaranteeListContract.View, GuaranteeListAdapter.GuaranteeActionListener, View.OnClickListener {

    public List<WalletGuaranteeListBean> guaranteeList = new ArrayList<>();

    /**
     * 当前页码
     */
    public int pageIndex = 1;

    /**
     * Read from EXTRA_ACCOUNT_ID and 0 when the extra is absent, which onClick treats as no
     * account to reload.
     */
    public long accountId;

    public static final int FIRST_PAGE = 1;

    /**
     * Created on the first refund tap and reused for later taps. showMessage dereferences it, so
     * it expects a refund tap to have happened first.
     */
    public PayFragment payFragment;

    public GuaranteeListAdapter adapter;

    /**
     * 显示退保证金的alert框
     * */
    private void showRedemptionSuccessDialog() {
        // A single-button notice shown after a successful refund. Its OK button only dismisses it.
        new WalletDialog().setContext(this)
                .setHeaderStr(R.string.tocwallet_redemption_deposit)
                .setMessage(getString(R.string.tocwallet_redemption_success_tip))
                .setShowCancel(false)
                .setOkStr(getString(R.string.tocwallet_already_known))
                .setPositiveClickListener(dialog -> dialog.dismiss())
                .show(getSupportFragmentManager());
    }

    @Override
    public void showMessage(String key, String message) {
        // Passes the presenter's keyed message to the pay fragment so the fragment can show it in
        // its own UI.
        payFragment.showPasswordError(getSupportFragmentManager(),key,message);
    }

    @Override
    public void bindEvents() {
        //退保证金
        binding.btnDrawbackDeposits.setOnClickListener(this);
        binding.llNoGuaranteeDetail.setOnClickListener(this);
        //全选
        binding.cbSelectAll.setOnClickListener(this);
        binding.refreshRecycleView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多
                refreshList(true,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//重新刷新列表
                refreshList(false,true);
            }
        });

        //全选
        binding.cbSelectAll.setOnClickListener(v -> {
            if (binding.cbSelectAll.isChecked()) {
                adapter.setAllSelected(true);
            } else {
                adapter.setAllSelected(false);
            }
            updateDrawbackState();
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_redemption;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }


    @Override
    public void onSelectionChanged() {
        updateDrawbackState();
        // Checked only when every selectable item is selected and at least one exists. Without the
        // second test, an empty list would pass 0 == 0 and show as all selected.
        binding.cbSelectAll.setChecked(adapter.getSelectList().size() == adapter.getSelectableCount() && adapter.getSelectableCount() != 0);
    }

    @Override
    public void onParseIntent(Intent getIntent, Bundle savedInstanceState) {
        accountId = getIntent.getLongExtra(EXTRA_ACCOUNT_ID, 0);

    }

    @Override
    public void initData() {
        // The first load asks for page 1 with neither the load-more flag nor the reset flag.
        refreshList(false,false);
    }

    @Override
    public void initView() {
        binding.navigatorBar.setTitle(R.string.tocwallet_redemption);
        binding.refreshRecycleView.setEnableRefresh(true);
        binding.refreshRecycleView.setEnableLoadMore(true);
        // Auto load-more requests the next page when the list is scrolled to its end, using
        // pageIndex through refreshList(true,false).
        binding.refreshRecycleView.setEnableAutoLoadMore(true);
        binding.refreshRecycleView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.refreshRecycleView.setEmptyImageResId(R.drawable.tocwallet_task_executing_empty);
        binding.refreshRecycleView.setEmptyText(R.string.tocwallet_default_empty);

        adapter = new GuaranteeListAdapter(guaranteeList,this).setContext(this);
        binding.refreshRecycleView.setAdapter(adapter);

        binding.tvTips.setText(buildTipsText());
    }

    private SpannableString buildTipsText() {
        String tips = getString(R.string.tocwallet_deposit_tips);
        SpannableString spannableString = new SpannableString(tips);
        int length = tips.length();
        // The last five characters of the tip are blue and the rest use the main text colour. The
        // string must have at least five characters, or the span end goes negative. For example, a
        // 20-character tip gets the main colour on 0–15 and blue on 15–20.
        spannableString.setSpan(mainTextColorSpan(), 0, length - 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(blueColorSpan(), length - 5, tips.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private ForegroundColorSpan blueColorSpan() {
        return new ForegroundColorSpan(ContextCompat.getColor(this, R.color.wallet_color_blue));
    }

    private ForegroundColorSpan mainTextColorSpan() {
        return new ForegroundColorSpan(ContextCompat.getColor(this, R.color.wallet_color_main_text));
    }

    @Override
    public void showFlowList(boolean isLoadMore, WalletGuaranteeFlowBean accountFlow) {
        // A page with fewer than 10 rows is taken as the last one. For example, a refresh
        // returning 10 rows keeps load-more on, and a later load-more returning 4 sets
        // no-more-data.
        boolean isLastPage = accountFlow.getAccountFlowWaters().size() < 10;
        binding.refreshRecycleView.setNoMoreData(isLastPage);
        if (isLoadMore){//加载更多
            binding.refreshRecycleView.finishLoadMore(true);
            adapter.addData(accountFlow.getAccountFlowWaters());
        } else {//刷新
            // Reset to page 1 and then incremented below, so the next load-more asks for page 2.
            // After loading page 2 it becomes 3.
            pageIndex = FIRST_PAGE;
            binding.refreshRecycleView.finishRefresh(true);
            adapter.setData(accountFlow.getAccountFlowWaters());
        }
        pageIndex++;
        if (adapter.getItemCount() == 0){//返回为空 显示无交易明细
            toggleDetailViews(false);
            binding.llSelectAll.setVisibility(View.GONE);
        } else {
            toggleDetailViews(true);
            // toggleDetailViews(true) has just made the select-all row visible, so this must come
            // after it to hide the row when no item can be selected.
            binding.llSelectAll.setVisibility(adapter.hasSelectableItem() ? View.VISIBLE : View.GONE);
            binding.cbSelectAll.setChecked(false);
            // New data clears any previous selection, so the button is disabled and the total
            // shows zero until the user selects again.
            adapter.setAllSelected(false);
            updateDrawbackState();
        }
    }

    private void updateDrawbackState() {
        // The button is enabled only when something is selected, which the refund callback relies
        // on when it reads the first selected item.
        binding.btnDrawbackDeposits.setEnabled(!adapter.getSelectList().isEmpty());
        updateSelectedCount();
    }

    private void updateSelectedCount() {
        binding.tvSelectedCount.setText(String.format(getString(R.string.tocwallet_all_count), getSelectedTotalAmount()));
    }

    private double getSelectedTotalAmount() {
        double total = 0;
        for (int i = 0; i < adapter.getSelectList().size(); i++) {
            // Each paymentBalance string is parsed as a double and summed. For example, "100.5"
            // and "20" give 120.5. A non-numeric balance throws NumberFormatException.
            double value = Double.parseDouble(adapter.getSelectList().get(i).paymentBalance);
            total += value;
        }
        return total;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_drawback_deposits){
            //判断是不是快速点击
            if (RepeatChecker.isRepeat())return;
            //退保证金
            if (payFragment == null){
                payFragment =
                PayFragment.show(getSupportFragmentManager(),
                getString(R.string.tocwallet_redemption_deposit),
                s -> {
                    // The selection is read when the callback runs, not when the fragment was
                    // created, so the reused fragment still sends the current selection.
                    List<WalletGuaranteeListBean> guaranteeList = adapter.getSelectList();
                    // Joins the ids with commas. For example, ids 7, 9 and 12 become "7,9,12".
                    StringBuilder ids = new StringBuilder(guaranteeList.get(0).id);
                    if (guaranteeList.size() > 1){
                        for (int i = 1;i< guaranteeList.size();i++){
                            ids.append(",");
                            ids.append(guaranteeList.get(i).id);
                        }
                    }
                    presenter.loadGuaranteeFlows(ids.toString(),s);
                });
            }
            // Every tap, including the first, starts the pay check with the current selected total
            // as a string.
            payFragment.startPayCheck(String.valueOf(getSelectedTotalAmount()),"");

        } else if (v.getId() == R.id.ll_no_guarantee_detail){
            // Retrying from the empty placeholder only happens when an account id was passed.
            if (accountId != 0L){
                refreshList(false,true);
            }
        }
    }

    @Override
    public void showRefreshResult(boolean isLoadMore, String errorMessage) {
        if (isLoadMore){
            binding.refreshRecycleView.finishLoadMore(false);
        } else {
            binding.refreshRecycleView.finishRefresh(false);
        }
    }

    @Override
    public void showDrawbackResult(boolean isSuccess) {
        if (isSuccess){
            binding.btnDrawbackDeposits.setEnabled(false);
            //退保证金成功 刷新列表
            refreshList(false,false);
            showRedemptionSuccessDialog();
            // RESULT_OK tells the caller, when this activity finishes, that a refund went through.
            setResult(RESULT_OK);

        } else {
            ToastUtil.showLong(R.string.tocwallet_drawback_fail);
        }
    }

    /**
     * canLoadNext picks pageIndex over FIRST_PAGE, and resetPage is passed through unchanged. For
     * example, pull-to-refresh sends (false, true, accountId, 1), and load-more with pageIndex 3
     * sends (true, false, accountId, 3).
     */
    private void refreshList(boolean canLoadNext,boolean resetPage){
        int index = FIRST_PAGE;
        if (canLoadNext){
            index = pageIndex;
        }
        presenter.loadFlowPage(canLoadNext,resetPage,accountId,index);
    }

    /**
     * The detail list and the empty placeholder are always shown opposite each other. The
     * placeholder's click handler retries the load.
     */
    private void toggleDetailViews(boolean isShow) {
        binding.llTradeDetail.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.llNoGuaranteeDetail.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.llSelectAll.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Intent extra key read in onParseIntent for the account whose deposits are listed.
     */
    public static final String EXTRA_ACCOUNT_ID = "accountID";
}
