/*
 * Stand-in for the chart library MPAndroidChart (com.github.mikephil.charting, old 2.x members),
 * which no registry here serves: a line chart view, inflatable from XML, with only the members
 * the app's graph screens call. It keeps its LineData, axes, legend and limit lines and draws
 * them plainly at once: the left axis with its range and labels, each limit line, each data set
 * as a polyline with its points and values, the x labels and the legend. Touch, drag, scale and
 * animation are not offered; text sizes are in dp.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View implements LineDataProvider {

    private final Legend legend = new Legend();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private LineData data;
    private String description = "";
    private String noDataTextDescription = "";
    private boolean drawGridBackground = true;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    /** The chart reads its data again on every draw, so a redraw is all that is needed. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setNoDataTextDescription(String noDataTextDescription) {
        this.noDataTextDescription = noDataTextDescription;
        invalidate();
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
        invalidate();
    }

    /**
     * Empty here: in MPAndroidChart this switches all touch handling, taps that highlight values
     * included, on or off; this stub takes no touches either way.
     */
    public void setTouchEnabled(boolean touchEnabled) {
    }

    /**
     * Empty here: MPAndroidChart lets a finger pan a zoomed chart when this is on.
     */
    public void setDragEnabled(boolean dragEnabled) {
    }

    /**
     * Empty here: MPAndroidChart allows zooming on both axes by gesture when this is on.
     */
    public void setScaleEnabled(boolean scaleEnabled) {
    }

    /** Draws the final picture at once. */
    public void animateX(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(10 * dp);
        // MPAndroidChart also shows its no-data text when the data holds no values, and writes the
        // no-data description as a second line under that text; this stub does so only for null
        // data, and draws the description in place of its own fallback words.
        if (data == null) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataTextDescription.isEmpty() ? "No chart data" : noDataTextDescription,
                    getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // One range serves every data set and both axes here, that of the left axis unless it is
        // disabled; MPAndroidChart gives each axis its own range from the data sets that depend on
        // it.
        YAxis axis = axisLeft.isEnabled() ? axisLeft : axisRight;
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? 36 * dp : 8 * dp);
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? 36 * dp : 12 * dp);
        float top = getPaddingTop() + (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? 24 * dp : 12 * dp);
        float bottom = getHeight() - getPaddingBottom() - 20 * dp
                - (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? 16 * dp : 0);
        if (right <= left || bottom <= top) return;

        float[] range = range(axis);
        float min = range[0], max = range[1];
        float yScale = (bottom - top) / (max - min);
        List<String> xVals = data.getXVals();
        int count = xVals == null ? 0 : xVals.size();
        float xStep = count > 1 ? (right - left) / (count - 1) : 0;

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawYAxis(canvas, axisLeft, left, top, bottom, min, max, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, right, top, bottom, min, max, Paint.Align.LEFT);
        if (axis.isDrawZeroLineEnabled() && min <= 0 && max >= 0) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(dp);
            canvas.drawLine(left, bottom + min * yScale, right, bottom + min * yScale, paint);
        }
        if (axis.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, axis, left, right, bottom, min, yScale);

        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            float prevX = 0, prevY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = count > 1 ? left + e.getXIndex() * xStep : (left + right) / 2;
                float y = bottom - (e.getVal() - min) * yScale;
                if (i > 0) {
                    paint.setColor(set.getColor());
                    paint.setStrokeWidth(set.getLineWidth() * dp);
                    if (set.isDrawSteppedEnabled()) {
                        canvas.drawLine(prevX, prevY, x, prevY, paint);
                        canvas.drawLine(x, prevY, x, y, paint);
                    } else {
                        canvas.drawLine(prevX, prevY, x, y, paint);
                    }
                }
                prevX = x;
                prevY = y;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = count > 1 ? left + e.getXIndex() * xStep : (left + right) / 2;
                float y = bottom - (e.getVal() - min) * yScale;
                float radius = set.getCircleRadius() * dp;
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHole()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2, paint);
                }
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(set.getValueTextSize() * dp);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.valueOf(e.getVal()), x, y - radius - 2 * dp, paint);
            }
        }
        if (!axis.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, axis, left, right, bottom, min, yScale);

        paint.setColor(Color.DKGRAY);
        paint.setTextSize(xAxis.getTextSize() * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? top - 4 * dp : bottom + 12 * dp;
        float widest = 1;
        for (int i = 0; i < count; i++) widest = Math.max(widest, paint.measureText(String.valueOf(xVals.get(i))) + 4 * dp);
        int every = count > 1 ? Math.max(1, (int) Math.ceil(widest / xStep)) : 1;
        for (int i = 0; i < count; i += every) {
            canvas.drawText(String.valueOf(xVals.get(i)), count > 1 ? left + i * xStep : (left + right) / 2, labelY, paint);
        }

        float legendX = left, legendY = getHeight() - getPaddingBottom() - 6 * dp;
        paint.setTextSize(10 * dp);
        paint.setTextAlign(Paint.Align.LEFT);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            paint.setColor(set.getColor());
            paint.setStrokeWidth(2 * dp);
            canvas.drawLine(legendX, legendY - 4 * dp, legendX + 12 * dp, legendY - 4 * dp, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), legendX + 16 * dp, legendY, paint);
            legendX += 24 * dp + paint.measureText(set.getLabel());
        }
        if (description != null && !description.isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, legendY, paint);
        }
    }

    /** The axis range: what the app set, else the data's lowest and highest values. */
    private float[] range(YAxis axis) {
        float lo = Float.MAX_VALUE, hi = -Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                lo = Math.min(lo, set.getEntryForIndex(i).getVal());
                hi = Math.max(hi, set.getEntryForIndex(i).getVal());
            }
        }
        if (lo > hi) {
            lo = 0;
            hi = 1;
        }
        // When no bound is set, MPAndroidChart widens the data's span by a share of it above and
        // below; this stub uses the bare lowest and highest values, so the extreme points sit on
        // the plot's edges.
        float min = axis.getAxisMinValue() != null ? axis.getAxisMinValue() : lo;
        float max = axis.getAxisMaxValue() != null ? axis.getAxisMaxValue() : hi;
        if (max <= min) max = min + 1;
        return new float[]{min, max};
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, float top, float bottom,
                           float min, float max, Paint.Align align) {
        if (!axis.isEnabled()) return;
        paint.setColor(axis.getAxisLineColor());
        paint.setStrokeWidth(dp);
        canvas.drawLine(x, top, x, bottom, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(10 * dp);
        paint.setTextAlign(align);
        int labels = Math.max(2, axis.getLabelCount());
        float gap = align == Paint.Align.RIGHT ? -4 * dp : 4 * dp;
        for (int i = 0; i < labels; i++) {
            float value = min + (max - min) * i / (labels - 1);
            float y = bottom - (bottom - top) * i / (labels - 1);
            canvas.drawText(String.format("%.1f", value), x + gap, y + 3 * dp, paint);
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis, float left, float right, float bottom,
                                float min, float yScale) {
        for (LimitLine line : axis.getLimitLines()) {
            float y = bottom - (line.getLimit() - min) * yScale;
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth() * dp);
            canvas.drawLine(left, y, right, y, paint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                paint.setTextSize(line.getTextSize() * dp);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), right, y - line.getLineWidth() * dp, paint);
            }
        }
    }
}
