/*
 * Month view of the income chart: setMonthData sizes the x axis to the days of the given month,
 * then builds, sets and animates the data through the shared createLineData.
 */
package com.sf.trtms.component.tocwallet.widget.income;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineData;

import app.core.component.finance.wallet.util.DaysUtil;

import java.util.List;

/**
 * 收入返佣月分布图
 */
public class IncomeMonthLineChart extends IncomeLineChart {

    public IncomeMonthLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMonthData(int month, int year, List dataSet) {
        AxisBase xAxis = getXAxis();
        int max = DaysUtil.daysInMonth(year, month);
        //X轴第一天偏移量（X轴和图表内容之间留有空位）
        xAxis.setAxisMinimum(0.5f);
        //X轴最大天数
        xAxis.setAxisMaximum(0.5f + max);
        //X轴最小刻度为1
        xAxis.setGranularity(1F);
        //X轴最多显示几个数据
        xAxis.setLabelCount((int) Math.ceil((float) max / 4));
        //设置数据
        LineData data = createLineData(dataSet);
        setData(data);
        // The y animation runs for 1000 ms and the x duration is 0.
        animateXY(0, 1000);
        postInvalidate();
    }
}
