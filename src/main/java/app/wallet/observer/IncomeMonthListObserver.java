/*
 * Passes a loaded month list to IncomeMonthFragment.onListLoaded after routing each change through
 * ObserverExtensions.dispatchNonNull.
 */
package app.wallet.observer;

import androidx.annotation.Nullable;

import com.sf.tbp.lib.zalsatia.ext.ObserverExt;
import com.sf.trtms.component.tocwallet.view.IncomeMonthFragment;

import app.rx.ObserverExtensions;
import app.net.service.Resource;

public final class IncomeMonthListObserver implements ObserverExt {

    public final IncomeMonthFragment fragment;

    public IncomeMonthListObserver(IncomeMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object obj) {
        ObserverExtensions.dispatchNonNull(this, obj);
    }

    @Override
    public final void onNonNullChanged(Object obj) {
        // Cast to the raw Resource type, so the payload type is not checked here; handling what
        // the Resource carries is left to the fragment.
        fragment.onListLoaded((Resource) obj);
    }
}
