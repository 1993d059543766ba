/*
 * Supplies a wheel picker with one TextView per string item, built on request by getItemView().
 * The row at currentIndex is bold and tinted through getStyledText(), while other rows are plain.
 * Every view made is also kept in itemViews, so the caller can reach the rows later through
 * getItemViews().
 */
package base.lib.widget.wheel.picker.core.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text rows of a wheel: one per item, the selected one in the select colour and bold.
 */
public class TextWheelAdapter {
    public final Context context;
    public final List<String> items;
    public final int currentIndex;
    /** The text shown with the selected item (its value, or a unit such as 月). */
    public final String currentText;
    public final int selectColor;
    public final ArrayList<View> itemViews = new ArrayList<>();

    public TextWheelAdapter(Context context, List<String> items, int currentIndex, String currentText, int selectColor) {
        this.context = context;
        this.items = items;
        this.currentIndex = currentIndex;
        this.currentText = currentText;
        this.selectColor = selectColor;
    }

    public int getItemsCount() {
        return items.size();
    }

    /** The item's value, or null outside the list. */
    public Object getItem(int index) {
        // Bounds-checked, unlike getItemView(), which throws for an index outside the list.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** The row views made so far. */
    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    /** A row for the item. */
    public View getItemView(int index, ViewGroup parent) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        String text = items.get(index);
        if (index == currentIndex) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // An empty unit with the full text length tints the whole row.
            textView.setText(getStyledText(context, text, "", text.length()));
        } else {
            textView.setText(text);
        }
        // Each call appends, so asking twice for the same index leaves two views in the list.
        itemViews.add(textView);
        return textView;
    }

    /**
     * The text followed by the unit, its first length characters in the select colour.
     */
    public CharSequence getStyledText(Context context, String text, String unit, int length) {
        SpannableString styled = new SpannableString(text + unit);
        // The end is clamped to the combined length. E.g. text "12", unit "月" and length 5 tint
        // all of "12月" (0 to 3), while length 2 tints only "12".
        styled.setSpan(new ForegroundColorSpan(selectColor), 0, Math.min(length, styled.length()),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }
}
