/*
 * Delivers the bound-card check result to WalletActivity.handleExistBindingCard, routing each
 * onChanged value through ObserverExtensions.dispatchNonNull.
 */
package app.wallet.observer;

import androidx.annotation.Nullable;

import com.sf.tbp.lib.zalsatia.ext.ObserverExt;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;
import com.sf.trtms.component.tocwallet.view.WalletActivity;

import app.rx.ObserverExtensions;

public final class WalletBindingCardObserver implements ObserverExt {

    public final WalletActivity activity;

    public WalletBindingCardObserver(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object obj) {
        ObserverExtensions.dispatchNonNull(this, obj);
    }

    @Override
    public final void onNonNullChanged(Object obj) {
        // ExistBindingCardBean is the type WalletApi.existsBindingBankCard emits; any other type
        // fails this cast.
        activity.handleExistBindingCard((ExistBindingCardBean) obj);
    }
}
