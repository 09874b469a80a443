// Stands in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight (com.github.PhilJay:MPAndroidChart, not served).
package com.github.mikephil.charting.highlight;

/** One highlighted value: for a pie chart, x is the index of the slice's entry. */
public class Highlight {
    private final float mX;
    private final int mDataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
