package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * Stand-in for MPAndroidChart's ChartAnimator (the library is not served by the registry): holds
 * the animation phases. No frames are played: an animation ends at once with both phases at 1.
 */
public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener mListener;

    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;

    public ChartAnimator() {
        this(null);
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mPhaseX = 1f;
        mPhaseY = 1f;
        if (mListener != null) {
            // Fires once, with null; MPAndroidChart fires it every frame as the phases rise from 0
            // to 1.
            mListener.onAnimationUpdate(null);
        }
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public float getPhaseX() {
        return mPhaseX;
    }
}
