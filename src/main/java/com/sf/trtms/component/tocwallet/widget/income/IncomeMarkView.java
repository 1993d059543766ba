/*
 * Builds the popup shown for a highlighted income point: it fills a date text and an amount text
 * from the entry and keeps the box inside the chart. refreshContent picks the date format from the
 * chart subclass it is attached to. getOffsetForDrawingAtPoint starts from the centring offset of
 * getOffset, then clamps it against a 12 dp side margin and the chart's top and bottom edges.
 */
package com.sf.trtms.component.tocwallet.widget.income;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.sf.trtms.component.tocwallet.R;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import app.util.DisplayUtil;

import java.text.DecimalFormat;

/**
 * 提示窗的控件（触摸到指定点显示）
 */
public class IncomeMarkView extends MarkerView {
    //偏移量
    public MPPointF position = new MPPointF();
    //提示窗里的日期控件
    public TextView dateText;
    //提示窗里的金额控件
    public TextView moneyText;

    public IncomeMarkView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateText = findViewById(R.id.date);
        moneyText = findViewById(R.id.money);
    }

    //刷新提示窗内容
    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chart = getChartView();
        // This needs setChartView to have been called first, as IncomeLineChart.setupMarkView
        // does.
        if (chart == null) {
            return;
        }
        // Other entry types leave the previous text in place and only get the base re-measure.
        if (e instanceof IncomeEntry) {
            IncomeEntry entry = ((IncomeEntry) e);
            if (chart instanceof IncomeMonthLineChart) {
                //月收入图表的笔记显示格式:x月x日
                String month = String.format(getResources().getString(R.string.tocwallet_month_of), ((IncomeEntry) e).getMonth());
                String day = String.format(getResources().getString(R.string.tocwallet_day_of), ((IncomeEntry) e).getDay());
                dateText.setText(month + day);
            } else if (chart instanceof IncomeYearLineChart) {
                //年收入的格式:x月
                String dateValue = String.format(getResources().getString(R.string.tocwallet_month_of), ((IncomeEntry) e).getMonth());
                dateText.setText(dateValue);
            }
            //金额格式,如：￥100
            DecimalFormat df = new DecimalFormat("#.##");
            moneyText.setText(getResources().getString(R.string.tocwallet_money_unit_flag) + df.format(entry.getMoney()));
        }
        // The base call re-measures and lays out the view, so getWidth in the offset method
        // reflects the new text.
        super.refreshContent(e, highlight);
    }

    //点击图标出现的浮窗位置（价格提示窗居中显示）
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        // The same field object is returned on every call, so each call overwrites the previous
        // result.
        position.x = offset.x;
        position.y = offset.y;
        ViewGroup group = (ViewGroup) getChartView();
        int width = getWidth();
        int height = getHeight();
        float dist = DisplayUtil.dp2px(getContext(), 12);

        // Example: posX 10, offset.x -100 and dist 36 give -90, which is below 36, so x becomes
        // 26. The left edge then lands at 36, one margin in from the chart's left. The right
        // branch works the same way against the chart width minus the margin.
        if (posX + position.x < dist) {
            position.x = dist + (-posX);
        } else if (group != null && posX + width + position.x > group.getWidth() - dist) {
            position.x = group.getWidth() - posX - width - dist;
        }
        // This keeps the top edge at y 0 or lower in the chart, and the bottom edge inside the
        // chart's height.
        if (posY + position.y < 0) {
            position.y = -posY;
        } else if (group != null && posY + height + position.y > group.getHeight()) {
            position.y = group.getHeight() - posY - height;
        }

        return position;
    }

    @Override
    public MPPointF getOffset() {
        //偏移量
        MPPointF offset = super.getOffset();
        // Shifts left by half the popup width, so the box is centred on the point's x.
        return new MPPointF(-(getWidth() >> 1) + offset.x, offset.y);
    }
}
