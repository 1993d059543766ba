/*
 * Shows the guarantee-deposit balance above a balance-flow list. initView embeds a
 * WalletBalanceFlowListFragment set up for the guarantee account. bindEvents listens for that
 * fragment's loaded data and displays the available balance. The view model does no work here.
 */
package com.sf.trtms.component.tocwallet.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.sf.tbp.lib.zalsatia.network.mvvm.NullViewModel;
import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityDepositBinding;
import com.sf.trtms.component.tocwallet.domain.AccountType;
import com.sf.trtms.lib.base.base.v2.BaseBindingActivity;
import com.sf.trtms.lib.widget.NavigatorBar;

public class DepositListActivity extends BaseBindingActivity<NullViewModel, TocwalletActivityDepositBinding> {
    public WalletBalanceFlowListFragment flowListFragment;


    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_deposit;
    }

    @Override
    public void bindEvents() {
        // Needs initView to have run first, because flowListFragment is only assigned there; the
        // balance text is refreshed on each load callback.
        flowListFragment.setFlowLoadListener(deposit -> binding.tvDepositMoney.setText(deposit.getAvailableBalance()));
    }

    @Override
    public NullViewModel createViewModel() {
        return ViewModelProviders.of(this).get(NullViewModel.class);
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void setupNavigatorBar(NavigatorBar navigatorBar) {
        navigatorBar.setTitle(R.string.tocwallet_guarantee_deposit);
    }

    @Override
    public void initView() {
        flowListFragment = new WalletBalanceFlowListFragment();
        Bundle args = new Bundle();
        args.putInt("account_type", AccountType.GUARANTEE_ACCOUNT);
        flowListFragment.setArguments(args);
        // commitAllowingStateLoss lets the transaction run even after state is saved, at the risk
        // of losing it on restore; the tag depositFragment identifies the fragment in the fragment
        // manager.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_deposit_view, flowListFragment, "depositFragment").commitAllowingStateLoss();
    }

    @Override
    public void initData() {

    }
}
