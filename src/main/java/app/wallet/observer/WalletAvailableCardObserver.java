/*
 * Observer for the wallet screen's card list; onChanged gives every value, null included, to
 * ObserverExtensions.dispatchNonNull together with this observer.
 */
package app.wallet.observer;

import androidx.annotation.Nullable;

import com.sf.tbp.lib.zalsatia.ext.ObserverExt;
import com.sf.trtms.component.tocwallet.bean.AvailableBankCardBean;
import com.sf.trtms.component.tocwallet.view.WalletActivity;

import app.rx.ObserverExtensions;

/**
 * Routes the first page of available cards to WalletActivity through its handleAvailableBankCard.
 */
public final class WalletAvailableCardObserver implements ObserverExt {

    public final WalletActivity activity;

    public WalletAvailableCardObserver(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object obj) {
        ObserverExtensions.dispatchNonNull(this, obj);
    }

    @Override
    public final void onNonNullChanged(Object obj) {
        // This is the bean type that WalletApi.queryAvailableBankCard emits, and that call asks
        // for page 1 with 20 cards.
        activity.handleAvailableBankCard((AvailableBankCardBean) obj);
    }
}
