// Stands in for MPAndroidChart's com.github.mikephil.charting.components.Description (com.github.PhilJay:MPAndroidChart, not served).
package com.github.mikephil.charting.components;

/** Whether the chart shows its description. */
public class Description {
    private boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
