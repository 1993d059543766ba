/*
 * Bridges a step-one bank check result to AddBankCardActivity. onChanged passes every value to
 * ObserverExtensions.dispatchNonNull, and onNonNullChanged opens step two with it.
 */
package app.wallet.observer;

import androidx.annotation.Nullable;

import com.sf.tbp.lib.zalsatia.ext.ObserverExt;
import com.sf.trtms.component.tocwallet.bean.CheckBankBean;
import com.sf.trtms.component.tocwallet.view.AddBankCardActivity;

import app.rx.ObserverExtensions;

public final class AddBankCardObserver implements ObserverExt {

    public final AddBankCardActivity activity;

    public AddBankCardObserver(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object obj) {
        ObserverExtensions.dispatchNonNull(this, obj);
    }

    @Override
    public final void onNonNullChanged(Object obj) {
        // The cast throws ClassCastException if anything other than a CheckBankBean arrives.
        activity.goToStepTwo((CheckBankBean) obj);
    }
}
