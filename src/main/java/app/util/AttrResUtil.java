/*
 * Reads the values that the current theme gives to attributes: raw data, pixel sizes, floats,
 * colour state lists, resource ids and drawables. Most methods go through Theme.resolveAttribute
 * with reference following turned on. getAttrDrawable and getAttrResourceId use
 * obtainStyledAttributes instead and recycle the TypedArray once they have read it. Drawables are
 * loaded through getVectorDrawable, so vector resources inflate through AppCompatResources and a
 * failed load comes back as null rather than as an exception.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public class AttrResUtil {

    public static final String TAG = "AttrResUtil";

    /**
     * 通过resolveAttribute获取某主题属性值
     * @param context
     * @param attrId 属性ID（R.attr.ic_dafault, R.attr.divider 等）
     * @return
     */
    public static int getAttrValue(Context context, int attrId) {
        TypedValue outValue = new TypedValue();
        // The true argument follows references, so outValue holds the final value. If the
        // attribute is absent, outValue keeps its default and data is 0.
        context.getTheme().resolveAttribute(attrId, outValue, true);
        return outValue.data;
    }

    public static ColorStateList getAttrColorStateList(Context context, int attrId) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, outValue, true);
        // Only resourceId is read, so the attribute must point at a colour resource; an inline
        // colour literal leaves resourceId at 0.
        return ContextCompat.getColorStateList(context, outValue.resourceId);
    }

    /** 获取attr 定义的 dimension默认值
     *
     * @param context
     * @param attrId R.attr.height 等
     * @return
     */
    public static int getAttrDimensionPixelSize(Context context, int attrId) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, outValue, true);
        // data holds a packed complex dimension that is converted with the display metrics; for
        // example, 16dp at density 2.0 gives 32 pixels.
        return TypedValue.complexToDimensionPixelSize(outValue.data,
                context.getResources().getDisplayMetrics());
    }

    public static Drawable getAttrDrawable(Context context, int resid) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[] { resid});
        Drawable resDrawable = getDrawableFromArray(context, typedArray, 0);
        typedArray.recycle();
        return resDrawable;
    }

    public static Drawable getDrawableFromArray(Context context,
                                                TypedArray typedArray, int index) {
        Drawable drawable = null;
        TypedValue typedValue = typedArray.peekValue(index);
        // A missing entry, or one still left as an unresolved theme reference (TYPE_ATTRIBUTE),
        // gives null instead of a drawable.
        if (typedValue != null && typedValue.type != TypedValue.TYPE_ATTRIBUTE) {
            int resId = typedValue.resourceId;
            if (resId != 0) {
                drawable = getVectorDrawable(context, resId);
            }
        }
        return drawable;
    }

    public static int getAttrResourceId(Context context, int attrResId){
        TypedArray array = context.obtainStyledAttributes(new int[]{attrResId});
        // Returns 0 when the attribute is unset or is not a reference.
        int resId = array.getResourceId(0, 0);
        array.recycle();
        return resId;
    }

    public static float getAttrFloat(Context context, int attrId) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, outValue, true);
        // The attribute must resolve to a float value for getFloat to give a meaningful number.
        return outValue.getFloat();
    }


    @Nullable
    public static Drawable getVectorDrawable(Context context, @DrawableRes int resVector) {
        try {
            return AppCompatResources.getDrawable(context, resVector);
        } catch (Exception e) {
            // Logs at debug level and falls through to return null, so the caller sees a missing
            // drawable rather than an exception.
            Log.d(TAG, "Error in getVectorDrawable" +
                    ". resVector=" + resVector +
                    ", resName=" + context.getResources().getResourceName(resVector) +
                    e.getMessage());
        }
        return null;
    }
}
