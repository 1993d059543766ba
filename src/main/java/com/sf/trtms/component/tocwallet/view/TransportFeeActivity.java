/*
 * Tab screen for freight: sets the title, then builds the tab fragment at the index in the
 * "tab_position" extra, or tab 0 when it is absent.
 */
package com.sf.trtms.component.tocwallet.view;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.base.BaseTabActivity;
import com.sf.trtms.component.tocwallet.base.WalletBaseTabFragment;
import com.sf.trtms.lib.base.mvp.EmptyContact;

public class TransportFeeActivity extends BaseTabActivity<EmptyContact.EmptyPresenter> {

    @Override
    public void initView() {
        super.initView();
        navigatorBar.setTitle(R.string.tocwallet_freight);
    }

    @Override
    public WalletBaseTabFragment createTabFragment() {
        int position = getIntent().getIntExtra("tab_position", 0);
        return WalletTabFragment.newInstance(position);
    }
}
