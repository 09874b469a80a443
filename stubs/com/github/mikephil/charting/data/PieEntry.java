// Stands in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry (com.github.PhilJay:MPAndroidChart, not served).
package com.github.mikephil.charting.data;

/** One slice's value, its label and any object the caller attaches. */
public class PieEntry {
    private final float mValue;
    private final String mLabel;
    private final Object mData;

    public PieEntry(float value, String label, Object data) {
        mValue = value;
        mLabel = label;
        mData = data;
    }

    public float getValue() {
        return mValue;
    }

    public String getLabel() {
        return mLabel;
    }

    public Object getData() {
        return mData;
    }
}
