/*
 * Passes a Boolean result to AddBankCardStepTwoActivity.onSendCodeSuccess, with onChanged sending
 * each value to ObserverExtensions.dispatchNonNull first.
 */
package app.wallet.observer;

import androidx.annotation.Nullable;

import com.sf.tbp.lib.zalsatia.ext.ObserverExt;
import com.sf.trtms.component.tocwallet.view.AddBankCardStepTwoActivity;

import app.rx.ObserverExtensions;

public final class StepTwoSaveObserver implements ObserverExt {

    public final AddBankCardStepTwoActivity activity;

    public StepTwoSaveObserver(AddBankCardStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object obj) {
        ObserverExtensions.dispatchNonNull(this, obj);
    }

    @Override
    public final void onNonNullChanged(Object obj) {
        // Unlike the check and result observers, this one reports to onSendCodeSuccess.
        activity.onSendCodeSuccess((Boolean) obj);
    }
}
