/*
 * Shows the detail of one pending-entry deduction record, identified by the order number that
 * navigation() puts in the launching Intent under "deduct_order_no". initView reads that number
 * back and sets up the payment list. initData relies on it having been read there first when it
 * asks the view model to load the detail. onCreateFinished observes the loaded bean, fills the
 * header binding and the list, and keeps the business order id that decides whether tapping the
 * deduction-order field opens the linked deal page.
 */
package com.sf.trtms.component.tocwallet.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.AccountStayEntryDetailBean;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityAccountStayEntryDetailBinding;
import com.sf.trtms.component.tocwallet.presenter.AccountStayEntryDetailViewModel;
import com.sf.trtms.lib.base.base.v2.BaseBindingActivity;
import com.sf.trtms.lib.widget.recyclerview.adapter.databinding.SimpleOneTypeBindingAdapter;

import app.config.SpConfig;
import app.util.ActivityNavigator;
import com.sf.trtms.component.tocwallet.BR;
import wallet.navigation.WalletNavigator;

public class AccountStayEntryDetailActivity extends BaseBindingActivity<AccountStayEntryDetailViewModel, TocwalletActivityAccountStayEntryDetailBinding> {
    public SimpleOneTypeBindingAdapter<AccountStayEntryDetailBean.PaymentBean> paymentAdapter;
    public String deductOrderNo;
    /**
     * Stays 0 until a detail with baseInfo arrives, and 0 is treated as no linked order.
     */
    public long businessOrderId;

    public static void navigation(Context context, String deductOrderNo) {
        Intent intent = new Intent(context, AccountStayEntryDetailActivity.class);
        intent.putExtra("deduct_order_no", deductOrderNo);
        context.startActivity(intent);
    }

    private void openDeductionOrder() {
        // Both a non-zero linked order and a supported platform are required; otherwise the tap
        // does nothing.
        if (businessOrderId != 0 && SpConfig.isSupportedPlatform()) {
            // 跳转抵扣订单详情页面
            ActivityNavigator.startActivity(this,
                    WalletNavigator.tocDealDetailIntent(businessOrderId));
        }
    }

    @Override
    public void bindEvents() {
        binding.tvDeductionOrderId.setOnClickListener(v -> openDeductionOrder());
    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_account_stay_entry_detail;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void initView() {
        // The adapter starts with no data and gets its rows in the observer; each row is bound to
        // the item layout through BR.paymentBean.
        paymentAdapter = new SimpleOneTypeBindingAdapter<>(null, R.layout.tocwallet_item_entry_payment,
                BR.paymentBean);
        binding.rvDeduction.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDeduction.setAdapter(paymentAdapter);
        deductOrderNo = getIntent().getStringExtra("deduct_order_no");
    }

    @Override
    public void initData() {
        viewModel.loadDetail(deductOrderNo);
    }

    @Override
    public void onCreateFinished() {
        viewModel.getDetail().observe(this, bean -> {
            // When baseInfo is null, the header and businessOrderId keep their previous values,
            // but the payment list below is still replaced.
            if (bean.baseInfo != null) {
                binding.setDetailBean(bean.baseInfo);
                businessOrderId = bean.baseInfo.getBusinessOrderId();
                // TextUtils.isEmpty covers both null and "", so the order row is hidden in either
                // case.
                if (TextUtils.isEmpty(bean.baseInfo.getBusinessOrderNumber())) {
                    binding.llOrderId.setVisibility(View.GONE);
                } else {
                    binding.llOrderId.setVisibility(View.VISIBLE);
                }
            }
            paymentAdapter.setData(bean.list);
        });
    }

    @Override
    public AccountStayEntryDetailViewModel createViewModel() {
        return createActivityViewModel(this, AccountStayEntryDetailViewModel.class);
    }
}
