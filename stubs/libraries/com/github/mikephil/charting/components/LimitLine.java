/*
 * Stand-in for the chart library MPAndroidChart (com.github.mikephil.charting, old 2.x members),
 * which no registry here serves: a horizontal reference line at a value, with its label.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine {

    public enum LimitLabelPosition {
        RIGHT_TOP
    }

    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private int lineColor = Color.RED;
    private float textSize = 10f;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Stored but never read: the chart always writes the label right-aligned above the line,
     * whereas MPAndroidChart places it by this position.
     */
    public void setLabelPosition(LimitLabelPosition labelPosition) {
        this.labelPosition = labelPosition;
    }
}
