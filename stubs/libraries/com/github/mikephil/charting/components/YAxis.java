/*
 * Stand-in for the chart library MPAndroidChart (com.github.mikephil.charting, old 2.x members),
 * which no registry here serves: a value axis with its range, its labels and its limit lines.
 * A range end that is never set follows the data.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class YAxis {

    private final List<LimitLine> limitLines = new ArrayList<>();
    private boolean enabled = true;
    private int axisLineColor = Color.GRAY;
    private int labelCount = 6;
    private Float axisMaxValue;
    private Float axisMinValue;
    private boolean drawZeroLine;
    private boolean drawLimitLinesBehindData;

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAxisLineColor(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** The labels are spread evenly over the range; force is always the case here. */
    public void setLabelCount(int labelCount, boolean force) {
        this.labelCount = labelCount;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    /** The set top of the range, or null when it follows the data. */
    public Float getAxisMaxValue() {
        return axisMaxValue;
    }

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    /** The set bottom of the range, or null when it follows the data. */
    public Float getAxisMinValue() {
        return axisMinValue;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        this.drawZeroLine = drawZeroLine;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setDrawLimitLinesBehindData(boolean drawLimitLinesBehindData) {
        this.drawLimitLinesBehindData = drawLimitLinesBehindData;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }
}
