/*
 * Declares a single no-argument callback, onActivityBackPressed, for implementers to react to back
 * presses.
 */
package com.quatalio.agentport.base.userinterface;

public interface OnCallBackActivity {
    void onActivityBackPressed();
}
