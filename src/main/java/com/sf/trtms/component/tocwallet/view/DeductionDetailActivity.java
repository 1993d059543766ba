/*
 * Shows the detail of one rent deduction. initData reads orderNumber and itemId from the Intent
 * and asks the presenter to load the record, which comes back through showDeductionDetail or
 * showError. Amounts and text fields pass through StringUtils.format before they are displayed.
 */
package com.sf.trtms.component.tocwallet.view;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.DeductionDetailBean;
import com.sf.trtms.component.tocwallet.contract.DeductionDetailContract;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityDeductionDetailBinding;
import com.sf.trtms.component.tocwallet.presenter.DeductionDetailPresenter;
import com.sf.trtms.lib.base.base.DataBindingActivity;

import app.util.StringUtils;
import d.j.i.c.j.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 扣减详情页
 */
public class DeductionDetailActivity extends DataBindingActivity<DeductionDetailPresenter,TocwalletActivityDeductionDetailBinding> implements DeductionDetailContract.View {
    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_deduction_detail;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void initData() {
        String orderNumber = getIntent().getStringExtra("orderNumber");
        // itemId is read as a Serializable Long, so a missing extra gives null. Loading starts
        // when either the order number is non-empty or the id is present, and the presenter
        // receives both.
        Long id = (Long) getIntent().getSerializableExtra("itemId");
        if (!TextUtils.isEmpty(orderNumber) || id != null) {
            presenter.loadDeductionDetail(orderNumber,id);
        }
    }

    @Override
    public void initView() {
        navigatorBar.setTitle(R.string.tocwallet_reduction_detail);
        navigatorBar.setShowBack(true);
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void showError(String message) {
        ToastUtil.showLong(message);
    }

    @Override
    public void showDeductionDetail(DeductionDetailBean bean) {
        if (bean != null) {
            // Only an outstanding amount exactly equal to 0.0 hides the above-zero group and shows
            // the top title; no branch reverses this, so otherwise the visibility stays as the
            // layout set it.
            if (Double.compare(bean.getOutstandingAmount(),0.0) == 0){
                binding.undeductedAmountAboveZeroGroup.setVisibility(View.GONE);
                binding.topTitleTv.setVisibility(View.VISIBLE);
            }
            binding.undeductedAmountTv.setText(StringUtils.format(bean.getOutstandingAmount()));
            binding.deductibleAmountTv.setText(StringUtils.format(bean.getPermittedRent()));
            binding.deductedAmountTv.setText(StringUtils.format(bean.getDeductedAmount()));
            // The tips string is passed through Html.fromHtml, so any markup in it is rendered.
            binding.deductionTipTv.setText(Html.fromHtml(getString(R.string.tocwallet_reduction_tips)));
            binding.leasingCompanyTv.setText(StringUtils.format(bean.getSupplierName()));
            binding.contractNumberTv.setText(bean.getContractNumber());
            binding.currentLeaseTv.setText(StringUtils.format(bean.getLeaseNumber()));
            binding.leaseMonthTv.setText(StringUtils.format(bean.getLeaseDt()));
            // The planned deduction date is formatted as year-month-day with the fixed
            // Locale.CHINA, whatever the device locale is.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(bean.getPlanDeductionDate());
            binding.paymentDateTv.setText(StringUtils.format(date));
            binding.orderNumberTv.setText(bean.getPaymentOrderNumber());
        }
    }
}
