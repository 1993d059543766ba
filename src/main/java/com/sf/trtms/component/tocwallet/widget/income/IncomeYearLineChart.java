/*
 * Year view of the income chart: the constructor fixes the x axis to twelve monthly slots, and
 * setYearData only builds, sets and animates the data.
 */
package com.sf.trtms.component.tocwallet.widget.income;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;

/**
 * 收入返佣年分布图
 */
public class IncomeYearLineChart extends IncomeLineChart {
    public IncomeYearLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        AxisBase xAxis = getXAxis();
        //X轴第一个月偏移量（X轴和图表内容之间留有空位）
        xAxis.setAxisMinimum(0.5f);
        //X轴最大月数
        xAxis.setAxisMaximum(0.5f + 12);
        //X轴最小刻度为1
        xAxis.setGranularity(1F);
        //X轴最多显示几个数据
        xAxis.setLabelCount(12);
    }

    public void setYearData(int year, ArrayList dataSet) {
        LineData data = createLineData(dataSet);
        setData(data);
        animateXY(0, 1000);
        postInvalidate();
    }
}
