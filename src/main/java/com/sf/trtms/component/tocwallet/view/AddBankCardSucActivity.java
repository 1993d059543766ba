/*
 * Shows the result of a successful bank card binding; its only action closes this page and opens
 * the bank card list in BankUnbindActivity, and it loads no data.
 */
package com.sf.trtms.component.tocwallet.view;

import android.content.Intent;

import com.sf.tbp.lib.zalsatia.network.mvvm.NullViewModel;
import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityAddBankCardSucBinding;
import com.sf.trtms.lib.base.base.v2.BaseBindingActivity;

public class AddBankCardSucActivity extends BaseBindingActivity<NullViewModel, TocwalletActivityAddBankCardSucBinding> {
    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_add_bank_card_suc;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void initView() {
        binding.navigatorBar.setTitle(R.string.tocwallet_add_result);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvents() {
        // finish is called before startActivity, so this page does not stay behind the card list.
        binding.btnAddSuc.setOnClickListener(v -> {
            finish();
            startActivity(new Intent(AddBankCardSucActivity.this, BankUnbindActivity.class));
        });
    }

    @Override
    public NullViewModel createViewModel() {
        return createActivityViewModel(this, NullViewModel.class);
    }
}
