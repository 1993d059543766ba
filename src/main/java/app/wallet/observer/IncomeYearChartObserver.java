/*
 * Connects yearly income chart data to its fragment; onChanged forwards every value, together with
 * this observer, to ObserverExtensions.dispatchNonNull.
 */
package app.wallet.observer;

import androidx.annotation.Nullable;

import com.sf.tbp.lib.zalsatia.ext.ObserverExt;
import com.sf.trtms.component.tocwallet.bean.IncomeChartBean;
import com.sf.trtms.component.tocwallet.view.IncomeYearFragment;

import app.rx.ObserverExtensions;

/**
 * Updates the year chart through IncomeYearFragment.bindChart.
 */
public final class IncomeYearChartObserver implements ObserverExt {

    public final IncomeYearFragment fragment;

    public IncomeYearChartObserver(IncomeYearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object obj) {
        ObserverExtensions.dispatchNonNull(this, obj);
    }

    @Override
    public final void onNonNullChanged(Object obj) {
        // Only an IncomeChartBean passes the cast; the same bean type drives
        // IncomeMonthChartObserver.
        fragment.bindChart((IncomeChartBean) obj);
    }
}
