/*
 * Shared line chart behind the month and year income views. The constructor styles the chart,
 * loads the selected-point icon and attaches the popup, and init swaps in custom renderers.
 * createLineData scans the entries and stores their range and first month in shared fields, fits
 * the left axis to that range, then builds the styled data set. Subclasses set the x range and
 * then call createLineData and setData. While a point is highlighted, drawDescription repaints the
 * highlight, onDraw puts the icon on the real point, and drawMarkers draws the popup near the top
 * above that point's x.
 */
package com.sf.trtms.component.tocwallet.widget.income;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.sf.trtms.component.tocwallet.R;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import app.income.chart.IncomeMonthAxisRenderer;
import app.income.chart.IncomeYearAxisRenderer;
import app.income.chart.TriangleMarkerRenderer;

import java.util.List;

public class IncomeLineChart extends LineChart {

    /**
     * Written by computeValueRange and read by updateLeftAxisRange, getSpace and getMinValue; they
     * keep the last non-empty data set's values.
     */
    public float maxValue;
    public float minValue;
    /**
     * Used only to paint the selected-point bitmap.
     */
    public Paint iconPaint;
    public String month;
    //选中点的图标
    public Bitmap selectedBitmap;
    public int bitmapWidth;
    public int bitmapHeight;
    public IncomeMarkView markView;

    /**
     * The styling steps only touch axes and settings the super constructor has already created.
     * The bitmap must load here because drawSelectedIcons reads it and its size on every draw.
     */
    public IncomeLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNoDataText("");
        initPaint();
        loadSelectedBitmap();
        initChartStyle();
        configureXAxis();
        configureLeftAxis();
        setupMarkView();
    }

    //计算属性值的最大值和最小值
    private void computeValueRange(List<Entry> dataSet) {
        // The range is seeded from the first entry, so the list must be non-empty, as
        // createLineData checks. That entry must be an IncomeEntry, or the cast throws. Only the
        // first entry's month is kept.
        minValue = maxValue = dataSet.get(0).getY();
        month = ((IncomeEntry) dataSet.get(0)).getMonth();
        for (Entry entry : dataSet) {
            float value = entry.getY();
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
        }
        // 如果全部为空，则设置一个默认值
        if (maxValue <= 0) {
            maxValue = 1000;
        }
    }

    //初始化图表样式
    private void initChartStyle() {
        //去掉网格背景
        setDrawGridBackground(false);
        getDescription().setEnabled(false);
        setTouchEnabled(true);
        setDragXEnabled(false);
        setScaleEnabled(false);
        getLegend().setEnabled(false);

        //设置图表内容的偏移（使得有坐标轴有一定空出来的位置）
        setExtraOffsets(12, 60, 12, 0 + 10);

    }

    // 加载选中点的图标资源
    private void loadSelectedBitmap() {
        // Width and height are cached so each icon can be centred on its point without reading the
        // bitmap again.
        selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tocwallet_icon_selected_entry);
        bitmapWidth = selectedBitmap.getWidth();
        bitmapHeight = selectedBitmap.getHeight();
    }

    //创建标记图
    private void setupMarkView() {
        markView = new IncomeMarkView(getContext(), R.layout.tocwallet_income_mark_view);
        // The popup needs the chart reference: refreshContent chooses its date format from the
        // chart subclass, and the offset clamping reads the chart's size.
        markView.setChartView(this);
        setMarker(markView);
    }

    //初始化图标画笔
    private void initPaint() {
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        iconPaint.setColor(Color.GRAY);
    }

    //配置X轴
    private void configureXAxis() {
        XAxis xAxis = getXAxis();
        //X轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴最小刻度为1
        xAxis.setGranularity(1F);
        //不画网格线
        xAxis.setDrawGridLines(false);
        //X轴虚线的宽度
        xAxis.setAxisLineWidth(1.5f);
        //X轴刻度文字字体大小
        xAxis.setYOffset(10);
        //X轴刻度文字颜色
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.tocwallet_chart_label_text_color));
        //X轴虚线颜色
        xAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.tocwallet_chart_dash_line_color));
    }

    //配置左侧Y轴
    private void configureLeftAxis() {
        AxisBase axisLeft = getAxisLeft();
        //Y轴画网格
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setGridColor(ContextCompat.getColor(getContext(), R.color.tocwallet_chart_dash_line_color));
        // Grid lines are dashed as 8 px drawn, then 8 px gap.
        axisLeft.setGridDashedLine(new DashPathEffect(new float[]{8f, 8f}, 0f));
        // 设置网格线宽度
        axisLeft.setGridLineWidth(0.5f);
        //Y轴不画0刻度线
        axisLeft.setDrawLabels(false);

        // 不显示右侧的Y轴
        AxisBase axisRight = getAxisRight();
        axisRight.setEnabled(false);
    }

    private void updateLeftAxisRange() {
        AxisBase axisLeft = getAxisLeft();
        // The axis always includes 0. For example, values from 50 to 300 give a 0..300 axis, and
        // the clamped entries never go lower.
        axisLeft.setAxisMaximum(maxValue);
        axisLeft.setAxisMinimum(Math.min(0, minValue));
    }


    @Override
    public float[] getMarkerPosition(Highlight high) {
        return new float[]{
                (float) (getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(high.getX(), 0f).x),
                20
        };
    }

    @Override
    public void init() {
        super.init();
        // Replaced after super.init() so the custom renderers overwrite the defaults it creates;
        // doing it earlier would be undone.
        mRenderer = new TriangleMarkerRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new IncomeMonthAxisRenderer(this, mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new IncomeYearAxisRenderer(this, mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    }

    //创建数据集
    public LineData createLineData(List<Entry> dataSet) {
        //数据点
        int lineColor = ContextCompat.getColor(getContext(), R.color.tocwallet_chart_line_color);
        if (dataSet.size() > 0) {
            //计算出属性值的范围
            computeValueRange(dataSet);
            //根据范围调整Y轴
            updateLeftAxisRange();
        }
        //数据集
        LineDataSet lineDataSet = new LineDataSet(dataSet, "DataSet 1");
        //点的颜色
        lineDataSet.setCircleColor(lineColor);
        //圆点的大小
        lineDataSet.setCircleRadius(25);
        lineDataSet.setHighLightColor(lineColor);
        //显示值
        lineDataSet.setDrawValues(true);
        //值的字体大小
        lineDataSet.setValueTextSize(1f);


        //直线宽度
        lineDataSet.setLineWidth(2);
        //直线颜色
        lineDataSet.setColor(lineColor);
        //圆滑的曲线
        lineDataSet.setDrawCircles(false);
        //设置曲线图里的字体颜色
        lineDataSet.setValueTextColor(lineColor);
        lineDataSet.setHighlightLineWidth(1f);
        //设置曲线图里十字形状的路径样式
        lineDataSet.enableDashedHighlightLine(8f, 4f, 0f);

        lineDataSet.setHighlightEnabled(true);


        LineData lineData = new LineData(lineDataSet);
        //设置数据类型
        lineData.setDrawValues(false);
        return lineData;

    }

    @Override
    public void drawDescription(Canvas canvas) {
        super.drawDescription(canvas);
        // Highlight lines are drawn again at the description step, which comes after the data and
        // axes, so they appear on top of them.
        drawHighlights(canvas);
    }

    private void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Icons are painted after everything the base chart draws, popup included, so they stay
        // visible over it.
        drawSelectedIcons(canvas);
    }

    private void drawSelectedIcons(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }

        for (Highlight aForMarkers : mIndicesToHighlight) {

            ILineDataSet set = mData.getDataSetByIndex(aForMarkers.getDataSetIndex());

            Entry e = mData.getEntryForHighlight(aForMarkers);
            int entryIndex = set.getEntryIndex(e);
            // This skips points the x animation has not reached yet. For example, with 30 entries
            // and phaseX 0.5, any index above 15 is left out.
            if (e == null || entryIndex > set.getEntryCount() * mAnimator.getPhaseX()) {
                continue;
            }

            // 使用父类计算的实际点位置
            float[] position = super.getMarkerPosition(aForMarkers);


            // position outside chart
            if (!mViewPortHandler.isInBounds(position[0], position[1])) {
                continue;
            }

            // Subtracting half the bitmap size centres the icon on the point.
            canvas.drawBitmap(selectedBitmap, position[0] - (float) bitmapWidth / 2, position[1] - (float) bitmapHeight / 2, iconPaint);

        }
    }

    @Override
    public void drawMarkers(Canvas canvas) {
        if (mMarker == null || !isDrawMarkersEnabled() || !valuesToHighlight()) {
            return;
        }
        for (int i = 0; i < mIndicesToHighlight.length; i++) {
            Highlight anY = mIndicesToHighlight[i];
            ILineDataSet set = mData.getDataSetByIndex(anY.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(mIndicesToHighlight[i]);
            int entryIndex = set.getEntryIndex(e);
            // The same animation cut-off as the icon pass, so popups and icons appear together.
            if (e == null || entryIndex > set.getEntryCount() * mAnimator.getPhaseX()) {
                continue;
            }
            // Uses this class's override, so the popup is anchored near the top of the chart above
            // the point.
            float[] pos = getMarkerPosition(anY);
            // Content is refreshed before drawing so the popup's measured size matches the new
            // text when its offset is computed.
            mMarker.refreshContent(e, anY);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    public int getInComeMarkViewHeight() {
        // Returns 0 until the popup has been measured by a refreshContent call.
        return markView.getMeasuredHeight();
    }

    public float getSpace() {
        // The height of the plotted y range. For example, with max 300 and min 50 it returns 300,
        // because the axis starts at 0.
        return maxValue - Math.min(0, minValue);
    }

    public float getMinValue() {
        return minValue;
    }

    public String getMonth() {
        return month;
    }
}
