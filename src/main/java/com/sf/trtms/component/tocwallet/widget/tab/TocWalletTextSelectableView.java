/*
 * Text tab that shows its selected state by switching between bold and normal type and between two
 * colours read from XML attributes. The TabHolder callbacks drive it: onSelected and onUnselected
 * restyle the text, onReselected hands the view to TabPageUtils.bindPage, and bind sets the tab
 * title.
 */
package com.sf.trtms.component.tocwallet.widget.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.sf.trtms.component.tocwallet.R;

import app.ui.tabs.TabHolder;
import app.ui.tabs.TabPageUtils;

public class TocWalletTextSelectableView extends AppCompatTextView implements TabHolder<String> {
    /**
     * Both colours stay 0, which is transparent, when the view is built without attributes,
     * because the lookup below is skipped.
     */
    public int selectedColor;
    public int unselectedColor;

    public TocWalletTextSelectableView(Context context) {
        this(context, null);
    }

    public TocWalletTextSelectableView(Context context, @Nullable AttributeSet attrs) {
        // Passes the platform textViewStyle so the theme's default text styling still applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TocWalletTextSelectableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (null != attrs) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.tocWalletTextSelectableView);
            // Each colour falls back to a resource colour when its attribute is absent from the
            // XML.
            selectedColor = a.getColor(R.styleable.tocWalletTextSelectableView_tocWalletSelectedTextColor, ContextCompat.getColor(context, R.color.wallet_color_main_text));
            unselectedColor = a.getColor(R.styleable.tocWalletTextSelectableView_tocWalletUnselectedTextColor, ContextCompat.getColor(context, R.color.wallet_color_999));
            // The TypedArray is recycled once both colours are read; it must not be used after
            // this.
            a.recycle();
        }
    }

    @Override
    public void onUnselected() {
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setTextColor(unselectedColor);
    }

    @Override
    public void onReselected() {
        TabPageUtils.bindPage(this);
    }

    @Override
    public void onSelected() {
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setTextColor(selectedColor);
    }

    @Override
    public void bind(int page, String tab) {
        // The page index is ignored; only the title text is shown.
        setText(tab);
    }
}
