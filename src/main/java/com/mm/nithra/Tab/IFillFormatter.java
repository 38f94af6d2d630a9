package com.mm.nithra.Tab;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Supplies the position of the fill-line of a line chart.
 */
public interface IFillFormatter {

    /**
     * Returns the vertical (y-axis) position where the filled-line of the
     * data set should be drawn.
     *
     * @param dataSet               the ILineDataSet that is currently drawn
     */
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
