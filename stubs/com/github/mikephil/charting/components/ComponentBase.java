package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Stand-in for MPAndroidChart's ComponentBase (the library is not served by the registry): what
 * every chart component has: on/off, label colour and offset.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mYOffset = 5f;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setYOffset(float yOffset) {
        // Stored as given; MPAndroidChart converts this from dp to pixels.
        mYOffset = yOffset;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
