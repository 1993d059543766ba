/*
 * Passes a Boolean result to AddBankCardStepTwoActivity.onAddSuccess, after onChanged routes each
 * value through ObserverExtensions.dispatchNonNull.
 */
package app.wallet.observer;

import androidx.annotation.Nullable;

import com.sf.tbp.lib.zalsatia.ext.ObserverExt;
import com.sf.trtms.component.tocwallet.view.AddBankCardStepTwoActivity;

import app.rx.ObserverExtensions;

public final class StepTwoCheckObserver implements ObserverExt {

    public final AddBankCardStepTwoActivity activity;

    public StepTwoCheckObserver(AddBankCardStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object obj) {
        ObserverExtensions.dispatchNonNull(this, obj);
    }

    @Override
    public final void onNonNullChanged(Object obj) {
        // StepTwoResultObserver and StepTwoSaveObserver share this shape and differ only in the
        // activity method they call.
        activity.onAddSuccess((Boolean) obj);
    }
}
