/*
 * Shows the detail of one deposit record whose kind is set by an integer business type.
 * handleIntent reads the type and record id from the intent. initData asks DepositDetailViewModel
 * to load that id. When the data arrives, initView's observer fills the header and appends a
 * detail view for that type. businessType picks both the navigator title and the detail view, so
 * types 8, 9 and 10 must match across getBusinessTypeIndex, titles and addDetailView.
 */
package com.sf.trtms.component.tocwallet.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.DepositDetailBean;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityDepositDetailBinding;
import com.sf.trtms.component.tocwallet.presenter.DepositDetailViewModel;
import com.sf.trtms.component.tocwallet.widget.PayDetailView;
import com.sf.trtms.component.tocwallet.widget.RedemptionDetailView;
import com.sf.trtms.component.tocwallet.widget.RedemptionFailedDetailView;
import com.sf.trtms.lib.base.base.v2.BaseBindingActivity;
import com.sf.trtms.lib.widget.NavigatorBar;

public class DepositDetailActivity extends BaseBindingActivity<DepositDetailViewModel, TocwalletActivityDepositDetailBinding> {

	/**
	 * Stays -1 until handleIntent overwrites it; the methods below handle only 8, 9 and 10.
	 */
	public int businessType = -1;
	public String detailId = "";

	@Override
	public void setupNavigatorBar(NavigatorBar navigatorBar) {
		super.setupNavigatorBar(navigatorBar);
		// The index selects a string resource; for example, businessType 9 gives index 1 and so
		// the redemption title.
		navigatorBar.setTitle(getString(titles[getBusinessTypeIndex()]));
	}

	// Maps the business type to its title index in titles
	private int getBusinessTypeIndex() {
		if (businessType == 9) {
			return 1;
		} else if (businessType == 8) {
			return 0;
		} else if (businessType == 10) {
			return 2;
		}
		return -1;
	}


	/**
	 * Order matters: positions 0, 1 and 2 match the indexes getBusinessTypeIndex returns for types
	 * 8, 9 and 10.
	 */
	public int[] titles = {
			R.string.tocwallet_pay_title,
			R.string.tocwallet_redemption_title,
			R.string.tocwallet_redemption_failed,
	};

	@Override
	public int getNavigatorBarId() {
		return R.id.navigator_bar;
	}

	@Override
	public int getContentViewId() {
		return R.layout.tocwallet_activity_deposit_detail;
	}

	@Override
	public void bindEvents() {
	}

	@Override
	public DepositDetailViewModel createViewModel() {
		return createActivityViewModel(this, DepositDetailViewModel.class);
	}

	@Override
	public void handleIntent(Intent intent, Bundle savedInstanceState) {
		super.handleIntent(intent, savedInstanceState);
		businessType = intent.getIntExtra("business_type", -1);
		// getStringExtra returns null when the extra is absent, which replaces the empty-string
		// default.
		detailId = intent.getStringExtra("id");
	}

	@Override
	public void initView() {
		viewModel.getDetail().observe(this, bean -> {
			// A null value leaves the header and content unchanged.
			if (bean == null) {
				return;
			}
			bindHeader(bean);
			// Each non-null value adds another child to content, and earlier children are not
			// removed.
			addDetailView(bean);
		});
	}

	private void bindHeader(DepositDetailBean bean) {
		binding.depositHeader.bindDetail(bean, businessType);
	}

	private void addDetailView(DepositDetailBean bean) {
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// A businessType other than 8, 9 or 10 adds nothing to content.
		if (businessType == 9) {
			RedemptionDetailView redemption = new RedemptionDetailView(this);
			redemption.setLayoutParams(layoutParams);
			redemption.bind(bean);
			binding.content.addView(redemption);
		} else if (businessType == 8) {
			PayDetailView payView = new PayDetailView(this);
			payView.setLayoutParams(layoutParams);
			payView.bind(bean);
			binding.content.addView(payView);
		} else if (businessType == 10) {
			RedemptionFailedDetailView failedDetailView = new RedemptionFailedDetailView(this);
			failedDetailView.setLayoutParams(layoutParams);
			failedDetailView.bind(bean);
			binding.content.addView(failedDetailView);
		}
	}

	@Override
	public void initData() {
		viewModel.loadDetail(detailId);
	}
}
