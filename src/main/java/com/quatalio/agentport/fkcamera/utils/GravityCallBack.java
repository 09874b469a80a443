/*
 * Callback notified with an angle in degrees when the gravity reading changes.
 */
package com.quatalio.agentport.fkcamera.utils;

public interface GravityCallBack {
    void onGravityChange(int degree);
}
