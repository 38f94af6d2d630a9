/*
 * Stand-in for the chart library MPAndroidChart (com.github.mikephil.charting, old 2.x members),
 * which no registry here serves: the x axis, where the day labels are written.
 */
package com.github.mikephil.charting.components;

public class XAxis {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private float textSize = 10f;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }
}
