// Stands in for MPAndroidChart's com.github.mikephil.charting.data.PieData (com.github.PhilJay:MPAndroidChart, not served).
package com.github.mikephil.charting.data;

/** What a pie chart shows: one data set, and whether each slice's value is written on it. */
public class PieData {
    private final PieDataSet mDataSet;
    private boolean mDrawValues = true;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    /** The sum of the slice values (negative values count by their size). */
    public float getYValueSum() {
        float sum = 0;
        for (int i = 0; i < mDataSet.getEntryCount(); i++) {
            sum += Math.abs(mDataSet.getEntryForIndex(i).getValue());
        }
        return sum;
    }
}
