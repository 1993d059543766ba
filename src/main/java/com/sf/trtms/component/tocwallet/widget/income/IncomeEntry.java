/*
 * Holds one point for the income charts: a plotted x/y pair plus day, month, money and label text
 * that the popup reads back when the point is highlighted.
 */
package com.sf.trtms.component.tocwallet.widget.income;

import com.github.mikephil.charting.data.Entry;

public class IncomeEntry extends Entry {

    //日
    public String day;
    //月
    public String month;
    //金额
    public double money;
    //标签
    public String label;

    /**
     * The argument becomes the x position and y starts at 0, so the plotted amount must be set
     * afterwards through setY.
     */
    public IncomeEntry(float value) {
        super(value, 0);
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public double getMoney() {
        return money;
    }

    public String getLabel() {
        return label;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    //不允许负值
    @Override
    public void setY(float value) {
        // Negative input is clamped, e.g. setY(-30f) stores 0, so a chart's computed minimum is
        // never below 0.
        super.setY(Math.max(0f, value));
    }
}
