/*
 * Shows a deposit's amount and a status caption, plus a coloured tips banner for one status. The
 * constructor inflates the header layout into this view and caches its children. bindDetail maps
 * the numeric status through statusIndex into statusTextIds, fills in the amount and caption, and
 * on status 9 inflates the tips stub once.
 */
package com.sf.trtms.component.tocwallet.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.DepositDetailBean;

public class DepositHeaderView extends ConstraintLayout {
    public ViewStub tipsStub;
    public TextView amountView;
    public TextView descView;
    /**
     * Caption string ids indexed by statusIndex: slot 0 is the pay caption for status 8, and slot
     * 1 is the redemption caption for statuses 9 and 10.
     */
    public int[] statusTextIds = {R.string.tocwallet_deposit_pay, R.string.tocwallet_deposit_redemption};

    public DepositHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before the lookups below, because the
        // children exist only once it is attached.
        ViewGroup.inflate(context, R.layout.tocwallet_deposit_header, this);
        tipsStub = findViewById(R.id.stub);
        amountView = findViewById(R.id.deposit);
        descView = findViewById(R.id.deposit_desc);
    }

    // Inflates the tips stub and highlights the last five characters of the tips text
    private void showDepositTips(){
        View tipsView = tipsStub.inflate();
        if (tipsView!=null){
            String text = getResources().getString(R.string.tocwallet_deposit_tips);
            SpannableString spannableString = new SpannableString(text);
            // Needs the tips string to be at least five characters long, since both span bounds
            // come from len-5; for a ten-character string, indices 0 to 5 get the main text colour
            // and 5 to 10 get blue.
            int len = text.length();
            spannableString.setSpan(getNormalSpan(),0,len-5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(getHighlightSpan(),len-5,len,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView tipsView1 = tipsView.findViewById(R.id.deposit_tips);
            tipsView1.setText(spannableString);
        }
    }

    private ForegroundColorSpan getHighlightSpan(){
        return new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.wallet_color_blue));
    }
    private ForegroundColorSpan getNormalSpan(){
        return new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.wallet_color_main_text));
    }

    public void bindDetail(DepositDetailBean detail,int status){
        // A status other than 8, 9 or 10 leaves every child untouched, so any previously bound
        // text stays on screen.
        if (statusIndex(status)!=-1){
            // Only status 9 shows the tips; the single-use stub is inflated only while it is still
            // in the hierarchy.
            if (status == 9 && tipsStub.getParent() != null){
                showDepositTips();
            }
            amountView.setText(detail.amount);
            descView.setText(getContext().getString(statusTextIds[statusIndex(status)]));
        }
    }

    private int statusIndex(int status){
        if (status == 9 || status == 10){
            return 1;
        }else if (status == 8){
            return 0;
        }
        return -1;
    }
}
