/*
 * Stand-in for the chart library MPAndroidChart (com.github.mikephil.charting, old 2.x members),
 * which no registry here serves: one line of points with the look the app gives it. The chart
 * draws it as a polyline (in steps when asked) with a circle and the value at each point; cubic
 * curves, fills, dashes and highlights are kept but not drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> entries;
    private final String label;
    private int color = Color.BLUE;
    private int circleColor = Color.BLUE;
    private int highLightColor;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private float valueTextSize = 9f;
    private boolean drawCircleHole = true;
    private boolean drawCubic;
    private boolean drawFilled;
    private boolean drawStepped;
    private Drawable fillDrawable;

    /**
     * MPAndroidChart takes a null entry list as empty; here getEntryCount would then throw.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    /**
     * MPAndroidChart keeps a data set's line width between 0.2 and 10; this stub stores any value,
     * and the chart multiplies it by the density when drawing.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    @Override
    public boolean isDrawCircleHole() {
        return drawCircleHole;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setDrawStepped(boolean drawStepped) {
        this.drawStepped = drawStepped;
    }

    @Override
    public boolean isDrawSteppedEnabled() {
        return drawStepped;
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    public void setDrawCubic(boolean drawCubic) {
        this.drawCubic = drawCubic;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void disableDashedLine() {
    }

    public void setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }
}
