/*
 * Refresh header that shows a still car on a road during the pull, slides the car sideways with
 * the drag, then swaps to an animated GIF car while refreshing. The layout drives it through
 * callbacks: onMoving moves the car, onStateChanged updates the prompt, onStartAnimator switches
 * to the GIF and onFinish switches back. A successful refresh saves its time in shared
 * preferences. That time is formatted into the last-update label at construction and again
 * whenever a new pull begins.
 */
package com.sf.trtms.lib.widget.refreshview.header;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.sf.trtms.lib.widget.R;
import app.util3.TimeFormatter;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * 车辆下拉刷新组件
 */
public class CarRefreshHeader extends SimpleComponent implements RefreshHeader {
    /**
     * Preferences file that holds the last successful refresh time under the key last_update;
     * every instance and both static helpers use it.
     */
    public static final String PREFS_NAME = "RefreshView";

    public ImageView carImage;
    public GifImageView carGifImage;
    public ImageView roadImage;
    public TextView stateText;
    public TextView lastUpdateText;

    public float travelDistance;

    public CarRefreshHeader(Context context) {
        this(context, null);
    }

    public CarRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The car's largest sideways shift is 48 dp converted to pixels, for example 96 px at
        // density 2.
        travelDistance = 48 * getContext().getResources().getDisplayMetrics().density;
        initViews();
    }

    private void initViews() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        mInflater.inflate(R.layout.gif_refresh_header_view, this, true);
        setGravity(Gravity.CENTER);

        carImage = findViewById(R.id.iv_car);
        carGifImage = findViewById(R.id.iv_car_gif);
        roadImage = findViewById(R.id.iv_road);
        carGifImage.setImageResource(R.drawable.refreshing_car_gray);
        // The GIF stays hidden until onStartAnimator, so only the still car and road show while
        // pulling.
        carGifImage.setVisibility(View.INVISIBLE);
        stateText = findViewById(R.id.tv_refresh_state);
        TextView lastUpdateTimeText = findViewById(R.id.tv_last_update_time_text);
        lastUpdateText = findViewById(R.id.tv_last_update_time);

        stateText.setText(getResources().getString(R.string.pull_to_refresh));
        lastUpdateTimeText.setText(R.string.last_update_time);
        lastUpdateText.setText(getLastUpdateTimeText());
    }

    private String getLastUpdateTimeText() {
        long time = getLastUpdateTime(getContext());
        // Less than a minute since the saved time reads as just updated. For example, 30 000 ms
        // elapsed passes the 60 000 ms test, while five minutes falls through to the relative time
        // with the before suffix.
        if ((System.currentTimeMillis() - time) < 60 * 1000) {
            return getContext().getString(R.string.just_update);
        } else {
            return TimeFormatter.formatTimeAgo(getContext(), time, 4)
                    + getContext().getString(R.string.before);
        }
    }

    public static long getLastUpdateTime(Context context) {
        SharedPreferences atts = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // With nothing saved, the current time is returned, so the very first pull shows the
        // just-updated text.
        return atts.getLong("last_update", System.currentTimeMillis());
    }

    /**
     * 结束刷新时回调
     *
     * @param success 数据是否刷新成功
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Switches back to the still car and road, reversing what onStartAnimator did when the refresh started.
        carGifImage.setVisibility(View.INVISIBLE);
        carImage.setVisibility(View.VISIBLE);
        roadImage.setVisibility(View.VISIBLE);
        if (success) {
            // Only a successful refresh moves the saved time, so after a failure the label keeps
            // showing the age of the last good data.
            saveLastUpdateTime(getContext(), System.currentTimeMillis());
        }
        // Returning zero asks the layout to add no extra delay before it closes the header.
        return 0;
    }

    public static void saveLastUpdateTime(Context context, long time) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply writes in the background, so saving does not block the UI thread.
        sp.edit().putLong("last_update", time).apply();
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        if (newState == RefreshState.PullDownToRefresh) {
            stateText.setText(getResources().getString(R.string.pull_to_refresh));
        }
        if (newState == RefreshState.ReleaseToRefresh) {
            stateText.setText(getResources().getString(R.string.release_to_refresh));
        }
        if (newState == RefreshState.Loading) {
            stateText.setText(getResources().getString(R.string.refreshing));
        }
        if (newState == RefreshState.LoadFinish) {
            stateText.setText(getResources().getString(R.string.load_finish));
        }
        // Recomputes the age only as a new pull begins from rest, not on every switch between pull
        // and release.
        if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            lastUpdateText.setText(getLastUpdateTimeText());
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Hides the still car and road so only the animated car shows for the whole refresh.
        carGifImage.setVisibility(View.VISIBLE);
        carImage.setVisibility(View.INVISIBLE);
        roadImage.setVisibility(View.INVISIBLE);
        stateText.setText(getResources().getString(R.string.refreshing));
    }

    /**
     * 位移事件：小车按拖动比例平移，比例上限为 1
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, headerHeight, maxDragHeight);
        // percent passes 1 once the drag goes beyond the header height, and clamping stops the car
        // at travelDistance. At density 2, a percent of 0.5 gives 48 px and 1.4 gives 96 px.
        float p = (percent > 1) ? 1 : percent;
        carImage.setTranslationX(travelDistance * p);
    }

}
