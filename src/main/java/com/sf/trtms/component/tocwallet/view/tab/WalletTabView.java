/*
 * A wallet tab header that shows a label over a balance, inflated into this vertical LinearLayout
 * and driven by a tab host through TabHolder. bind fills both texts from a WalletStatus. The
 * selected and unselected callbacks swap the colours and the auto-size range, so the active tab
 * reads darker and larger. Reselecting the tab hands off to TabPageUtils.bindPage.
 */
package com.sf.trtms.component.tocwallet.view.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.sf.trtms.component.tocwallet.R;

import app.ui.tabs.TabHolder;
import app.ui.tabs.TabPageUtils;
import app.wallet.status.WalletStatus;

public class WalletTabView extends LinearLayout implements TabHolder<WalletStatus> {

    public TextView balanceNameView;
    public AppCompatTextView availableBalanceView;

    public WalletTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // is why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.tocwallet_tab_my_wallet, this, true);
        balanceNameView = findViewById(R.id.tv_balance_name);
        availableBalanceView = findViewById(R.id.tv_available_balance);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onUnselected() {
        balanceNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.wallet_color_999));
        availableBalanceView.setTextColor(ContextCompat.getColor(getContext(), R.color.wallet_color_999));
        // When unselected, the balance auto-sizes uniformly between 8sp and 16sp in 1sp steps to
        // fit its bounds.
        availableBalanceView.setAutoSizeTextTypeUniformWithConfiguration(8, 16, 1, TypedValue.COMPLEX_UNIT_SP);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onSelected() {
        balanceNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.wallet_color_black));
        availableBalanceView.setTextColor(ContextCompat.getColor(getContext(), R.color.wallet_color_black));
        // When selected, the range becomes 12sp to 20sp with the same 1sp step, so the balance
        // shrinks from 20sp only when it doesn't fit.
        availableBalanceView.setAutoSizeTextTypeUniformWithConfiguration(12, 20, 1, TypedValue.COMPLEX_UNIT_SP);
    }

    @Override
    public void bind(int position, WalletStatus item) {
        balanceNameView.setText(item.label);
        // The balance view shows the status's placeholder text here; bind writes no amount.
        availableBalanceView.setText(item.placeholder);
        // Clears any compound drawables on the label, so a drawable set earlier on this view does
        // not stay after rebinding.
        balanceNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public void onReselected() {
        TabPageUtils.bindPage(this);
    }
}
