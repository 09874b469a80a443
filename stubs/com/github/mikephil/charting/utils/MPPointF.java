// Stands in for MPAndroidChart's com.github.mikephil.charting.utils.MPPointF (com.github.PhilJay:MPAndroidChart, not served).
package com.github.mikephil.charting.utils;

/** A point (x, y), used by charts for offsets. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
