/*
 * Stand-in for the chart library MPAndroidChart (com.github.mikephil.charting, old 2.x members),
 * which no registry here serves: the legend, a short sample of each data set beside its label.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm {
        LINE
    }

    private LegendForm form = LegendForm.LINE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
