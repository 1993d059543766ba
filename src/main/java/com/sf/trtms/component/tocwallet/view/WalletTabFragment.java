/*
 * Hosts two pages, the balance flow list and the frozen-balance list, inside the tab scaffolding
 * of WalletBaseTabFragment. Each tab header shows an amount. createBinder builds the two header
 * items, and bindEvents registers one callback on each page, so whichever page loads data
 * refreshes both amounts. newInstance stores the starting tab in the arguments, and initData
 * selects that tab after the base setup.
 */
package com.sf.trtms.component.tocwallet.view;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.base.WalletBaseTabFragment;
import com.sf.trtms.component.tocwallet.bean.FlowListBean;
import com.sf.trtms.component.tocwallet.bean.WalletInfo;
import com.sf.trtms.component.tocwallet.contract.WalletInfoContract;
import com.sf.trtms.component.tocwallet.domain.AccountType;
import com.sf.trtms.component.tocwallet.presenter.WalletInfoPresenter;
import com.sf.trtms.lib.widget.NavigatorBar;

import app.wallet.status.WalletStatus;
import app.wallet.driver.FlowListCallback;
import app.ui.tabs.ViewHolderBinder;
import d.j.i.c.j.util.ToastUtil;
import app.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class WalletTabFragment extends WalletBaseTabFragment<WalletInfoPresenter> implements WalletInfoContract.View {
	public static final String ARG_TAB_POSITION = "tab_position";

	/**
	 * TAB_ALL and TAB_BALANCE both point to index 0, the balance page. TAB_FROZEN is index 1,
	 * matching the order built in getPages.
	 */
	public static final int TAB_ALL = 0;
	public static final int TAB_BALANCE = 0;
	public static final int TAB_FROZEN = 1;

	public List<WalletStatus> items = new ArrayList<>();

	@Override
	public void showWalletInfo(List<WalletInfo> walletInfos) {
		// The authorization toast shows whenever the list does not hold exactly two entries,
		// including when it is empty.
		if (walletInfos.size() != 2) {
			ToastUtil.showLong(R.string.tocwallet_tip_to_authorize);
		}
	}

	@Override
	public void initData() {
		super.initData();
		Bundle args = getArguments();
		// Without arguments no tab is selected here; arguments without the key select tab 0.
		if (args != null) {
			selectTab(args.getInt(ARG_TAB_POSITION, 0));
		}
	}

	public static WalletTabFragment newInstance(int position) {
		Bundle arguments = new Bundle();
		arguments.putInt(ARG_TAB_POSITION, position);
		WalletTabFragment fragment = new WalletTabFragment();
		fragment.setArguments(arguments);
		return fragment;
	}


	@Override
	public void parseArguments(Bundle arguments) {

	}

	@Override
	public void bindNavigatorBar(NavigatorBar navigatorBar) {
	}

	@Override
	public void showError(String reason) {
		ToastUtil.showLong(reason);
	}

	@NonNull
	@Override
	public SparseIntArray createLayoutMap(int poolSize) {
		// Every page index from 0 to poolSize-1 maps to the same tab layout.
		SparseIntArray layoutMap = new SparseIntArray();
		for (int i = 0; i < poolSize; i++) {
			layoutMap.put(i, R.layout.tocwallet_tab_wallet_instance);
		}
		return layoutMap;
	}

	@NonNull
	@Override
	public List<Fragment> getPages() {
		List<Fragment> pages = new ArrayList<>();
		Bundle bundle = new Bundle();
		// Only the balance page receives an account type argument, and it is set again each time
		// getPages runs.
		bundle.putInt("account_type", AccountType.BASE_ACCOUNT);
		balanceFlowPresenter.setArguments(bundle);
		pages.add(balanceFlowPresenter);
		pages.add(frozenBalancePreseenter);
		return pages;
	}

	@Override
	public void setupTabLayout(TabLayout tabLayout) {
		super.setupTabLayout(tabLayout);
		ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
		// The tab height is fixed at 88 dp, converted to pixels for this device.
		layoutParams.height = DisplayUtil.dp2px(tabLayout.getContext(), 88f);
		tabLayout.setLayoutParams(layoutParams);
	}

	@Override
	public ViewHolderBinder createBinder() {
		// Clearing first keeps exactly two entries on repeated calls. Index 0 is the available
		// balance and index 1 the frozen amount, the order buildBalanceItems relies on.
		items.clear();
		items.add(new WalletStatus(getString(R.string.tocwallet_available_balance), R.drawable.tocwallet_icon_available_balance));
		items.add(new WalletStatus(getString(R.string.tocwallet_frozen_money), R.drawable.tocwallet_icon_frozen_money));
		return new ViewHolderBinder<>(items);
	}

	@Override
	public void bindEvents() {
		super.bindEvents();
		// Both pages use identical handlers, so each response updates both header amounts.
		balanceFlowPresenter.setFlowLoadListener(new FlowListCallback() {
			@Override
			public void onFlowList(FlowListBean flowListBean) {
				binder.setData(buildBalanceItems(flowListBean));
			}
		});

		frozenBalancePreseenter.setCallback(new FlowListCallback() {
			@Override
			public void onFlowList(FlowListBean flowListBean) {
				binder.setData(buildBalanceItems(flowListBean));
			}
		});
	}

	private List<WalletStatus> buildBalanceItems(FlowListBean flowListBean) {
		// Both amounts are written into the shared WalletStatus objects. The returned list is a
		// fresh ArrayList that holds those same objects.
		items.get(0).placeholder = flowListBean.getAvailableBalance();
		items.get(1).placeholder = flowListBean.getFreezingBalance();
		return new ArrayList<>(items);
	}

	/**
	 * Both pages are created with the fragment, so getPages and bindEvents work on the same two
	 * instances.
	 */
	public WalletBalanceFlowListFragment balanceFlowPresenter = new WalletBalanceFlowListFragment();
	public WalletFrozenBalanceFragment frozenBalancePreseenter = new WalletFrozenBalanceFragment();
}
