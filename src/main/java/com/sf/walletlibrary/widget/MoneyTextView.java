/*
 * Text view that shows an amount string after a ¥ sign.
 */
package com.sf.walletlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The amount on the password screen, shown with the currency sign before it.
 */
public class MoneyTextView extends AppCompatTextView {

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMoney(String amount) {
        // Null shows just the sign; the amount is shown as given, not formatted.
        setText("¥" + (amount == null ? "" : amount));
    }
}
