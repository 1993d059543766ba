/*
 * Hands the month rows of a year to IncomeYearFragment.bindMonthList, with onChanged sending each
 * value through ObserverExtensions.dispatchNonNull first.
 */
package app.wallet.observer;

import androidx.annotation.Nullable;

import com.sf.tbp.lib.zalsatia.ext.ObserverExt;
import com.sf.trtms.component.tocwallet.view.IncomeYearFragment;

import app.rx.ObserverExtensions;

import java.util.List;

public final class IncomeYearListObserver implements ObserverExt {

    public final IncomeYearFragment fragment;

    public IncomeYearListObserver(IncomeYearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object obj) {
        ObserverExtensions.dispatchNonNull(this, obj);
    }

    @Override
    public final void onNonNullChanged(Object obj) {
        // This is a raw List cast, so element types are not checked here.
        fragment.bindMonthList((List) obj);
    }
}
