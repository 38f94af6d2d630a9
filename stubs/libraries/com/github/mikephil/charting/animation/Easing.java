/*
 * Stand-in for the chart library MPAndroidChart (com.github.mikephil.charting, old 2.x members),
 * which no registry here serves: only the members the app's graph screens call. The chart draws
 * at once, so an easing only names the curve the app asks for.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuart
    }
}
