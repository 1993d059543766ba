/*
 * Maps months and income trends to drawables. Two twelve-entry tables give a month's plain icon
 * and its tag icon, both indexed by month minus one, and a flag picks the rising or falling trend
 * icon.
 */
package app.wallet.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.sf.trtms.component.tocwallet.R;

public class MonthIconUtil {
    /**
     * Order matters: index 0 must be January and index 11 December, because lookups index by month
     * - 1.
     */
    public static final int[] MONTH_ICONS = {
            R.drawable.tocwallet_january,
            R.drawable.tocwallet_february,
            R.drawable.tocwallet_march,
            R.drawable.tocwallet_april,
            R.drawable.tocwallet_may,
            R.drawable.tocwallet_june,
            R.drawable.tocwallet_july,
            R.drawable.tocwallet_august,
            R.drawable.tocwallet_september,
            R.drawable.tocwallet_october,
            R.drawable.tocwallet_november,
            R.drawable.tocwallet_december,
    };
    /**
     * Same January-to-December order as MONTH_ICONS, so both lookups agree for a given month.
     */
    public static final int[] MONTH_TAG_ICONS = {
            R.drawable.tocwallet_january_tag,
            R.drawable.tocwallet_february_tag,
            R.drawable.tocwallet_march_tag,
            R.drawable.tocwallet_april_tag,
            R.drawable.tocwallet_may_tag,
            R.drawable.tocwallet_june_tag,
            R.drawable.tocwallet_july_tag,
            R.drawable.tocwallet_august_tag,
            R.drawable.tocwallet_september_tag,
            R.drawable.tocwallet_october_tag,
            R.drawable.tocwallet_november_tag,
            R.drawable.tocwallet_december_tag,
    };

    public static Drawable getTrendIcon(Context context, boolean up) {
        // true gives the rising icon, false the falling one.
        int resId = up ? R.drawable.tocwallet_income_rising : R.drawable.tocwallet_income_falling;
        return ContextCompat.getDrawable(context, resId);
    }

    // month is 1-based (1 = January)
    public static Drawable getMonthIcon(Context context, int month) {
        // March (3) reads index 2; 0 or 13 throws ArrayIndexOutOfBoundsException, because nothing
        // checks the range.
        return ContextCompat.getDrawable(context, MONTH_ICONS[month - 1]);
    }

    public static Drawable getMonthTagIcon(Context context, int month) {
        // Same month - 1 indexing and the same 1 to 12 range as getMonthIcon.
        return ContextCompat.getDrawable(context, MONTH_TAG_ICONS[month - 1]);
    }
}
