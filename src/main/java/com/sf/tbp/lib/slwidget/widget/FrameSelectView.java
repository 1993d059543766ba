/*
 * Abstract LinearLayout that inflates a layout with four wheel columns (start, middle, end,
 * fourth) and leaves filling them to subclasses. The constructors call initView, which looks up
 * the wheels and their layouts and then calls initData and setListeners, in that order. Each
 * update method builds a TextWheelAdapter for one wheel, shows five rows, selects the given index
 * and reports that item through onItemSelected. Because initView runs inside this class's
 * constructor, subclass fields that have initializers are not yet assigned when initData and
 * setListeners run. The lists declared here are already non-null at that point.
 */
package com.sf.tbp.lib.slwidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.sf.tbp.lib.slwidget.R;
import com.sf.tbp.lib.slwidget.widget.wheelview.WheelView;
import base.lib.widget.wheel.picker.core.adapter.TextWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FrameSelectView extends LinearLayout {
    public Context context;
    public WheelView startHourWheel;
    public WheelView endHourWheel;
    public WheelView middleWheel;
    public WheelView fourthWheel;
    public TextWheelAdapter startHourAdapter;
    public TextWheelAdapter endHourAdapter;
    public TextWheelAdapter middleAdapter;
    public TextWheelAdapter fourthAdapter;
    /**
     * Stored by setOnScrollFinishListener; nothing in this class calls it.
     */
    public ScrollFinishListener listener;
    /**
     * These lists back the adapters. Each update method reads its selected item from its own list,
     * so the index passed must be valid for that list or get throws.
     */
    public List<String> startHours = new ArrayList<>();
    public List<String> endHours = new ArrayList<>();
    public List<String> months = new ArrayList<>();
    public List<String> fourthItems = new ArrayList<>();

    public View middleWheelLayout;
    public View rightWheelLayout;
    public View fourthWheelLayout;


    public FrameSelectView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FrameSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 初始化view
     */
    public void initView() {
        final LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.widget_layout_select_frame, this);
        startHourWheel = findViewById(R.id.wv_start_time_hour);
        middleWheel = findViewById(R.id.middle_wheel_view);
        endHourWheel = findViewById(R.id.wv_end_time_hour);
        fourthWheel = findViewById(R.id.fourth_wheel_view);
        middleWheelLayout = findViewById(R.id.middle_wheel_layout);
        rightWheelLayout = findViewById(R.id.right_wheel_layout);
        fourthWheelLayout = findViewById(R.id.fourth_wheel_layout);
        //初始化各列数据
        initData();

        // setListeners runs after initData, so listeners are attached once the column data is in
        // place.
        setListeners();
    }


    /**
     * 初始化数据
     */
    public abstract void initData();

    public abstract void setListeners();
    public abstract  List<String> getMiddleItems();

    /**
     * The default has no items and returns null unless a subclass overrides it.
     */
    public List<String> getStartItems() {
        return null;
    }

    public List<String> getEndItems() {
        return null;
    }

    public abstract List<String> getFourthItems();

    /**
     * 格式化条目显示
     */
    public String formatItem(String item){
        return item;
    }
    /**
     * 条目选中回调
     */
    public abstract void onItemSelected(String itemName, TextWheelAdapter adapter);

    /* 指定中间滚轮
     */
    public void updateMiddleWheel(int month) {
        // Unlike the other wheels, this one hands the adapter the month resource text instead of a
        // formatted item. months must hold an entry at index month.
        middleAdapter = new TextWheelAdapter(context, months, month, context.getString(R.string.month), getSelectColor());
        middleWheel.setVisibleItems(5);
        middleWheel.setViewAdapter(middleAdapter);
        middleWheel.setCurrentItem(month);
        // onItemSelected fires here for the programmatic selection, after the wheel already points
        // at the index.
        onItemSelected(months.get(month), middleAdapter);
    }

    public void updateStartWheel(int start) {
        List<String> list = startHours;
        // Example: with start 2, the adapter gets startHours, index 2 and
        // formatItem(startHours.get(2)), while onItemSelected receives the raw startHours.get(2).
        startHourAdapter = new TextWheelAdapter(context, list, start, formatItem(list.get(start)), getSelectColor());
        startHourWheel.setVisibleItems(5);
        startHourWheel.setViewAdapter(startHourAdapter);
        startHourWheel.setCurrentItem(start);
        onItemSelected(startHours.get(start), startHourAdapter);
    }

    public void updateEndWheel(int end) {
        List<String> list = endHours;
        endHourAdapter = new TextWheelAdapter(context, list, end, formatItem(list.get(end)), getSelectColor());
        endHourWheel.setVisibleItems(5);
        endHourWheel.setViewAdapter(endHourAdapter);
        endHourWheel.setCurrentItem(end);
        onItemSelected(endHours.get(end), endHourAdapter);

    }
    public void updateFourthWheel(int end) {
        // Reads the label from fourthItems at the same index, so end must be a valid index in
        // fourthItems.
        fourthAdapter = new TextWheelAdapter(context, fourthItems, end, formatItem(fourthItems.get(end)), getSelectColor()) ;
        fourthWheel.setVisibleItems(5);
        fourthWheel.setViewAdapter(fourthAdapter);
        fourthWheel.setCurrentItem(end);
        onItemSelected(fourthItems.get(end), fourthAdapter);

    }

    public int getSelectColor() {
       // The color is looked up from resources on every call, so each new adapter gets the current
       // main color.
       return  ContextCompat.getColor(context, R.color.slwidget_color_main);
    }

    public interface ScrollFinishListener {
        /**
         * 滚动结束后的回调
         */
        void onScrollFinish(String timePeriod);
    }

    public void setOnScrollFinishListener(ScrollFinishListener listener) {
        this.listener = listener;
    }
}
