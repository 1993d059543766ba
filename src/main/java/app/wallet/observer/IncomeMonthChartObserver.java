/*
 * Feeds income chart data to IncomeMonthFragment. onChanged hands each value, null included, to
 * ObserverExtensions.dispatchNonNull, and onNonNullChanged binds it to the fragment.
 */
package app.wallet.observer;

import androidx.annotation.Nullable;

import com.sf.tbp.lib.zalsatia.ext.ObserverExt;
import com.sf.trtms.component.tocwallet.bean.IncomeChartBean;
import com.sf.trtms.component.tocwallet.view.IncomeMonthFragment;

import app.rx.ObserverExtensions;

public final class IncomeMonthChartObserver implements ObserverExt {

    public final IncomeMonthFragment fragment;

    public IncomeMonthChartObserver(IncomeMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object obj) {
        ObserverExtensions.dispatchNonNull(this, obj);
    }

    @Override
    public final void onNonNullChanged(Object obj) {
        // Expects an IncomeChartBean; any other type fails the cast.
        fragment.bindData((IncomeChartBean) obj);
    }
}
