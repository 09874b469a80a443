// Stand-in for Baidu Location SDK's com.baidu.location.BDAbstractLocationListener (not obtainable here).
package com.baidu.location;

import android.util.Log;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    /** Told why a location failed; by default it is logged. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
        Log.d("LocationClient", "locType " + locType + " (" + diagnosticType + "): " + diagnosticMessage);
    }
}
