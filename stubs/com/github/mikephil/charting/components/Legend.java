// Stands in for MPAndroidChart's com.github.mikephil.charting.components.Legend (com.github.PhilJay:MPAndroidChart, not served).
package com.github.mikephil.charting.components;

/** Whether the chart draws its legend (a colour key per slice, under the chart). */
public class Legend {
    private boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
