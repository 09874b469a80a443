// Stand-in for Mob's com.mob.MobSDK (ShareSDK's core, not obtainable here): records the privacy answer and the start-up.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {
    private static boolean policyGranted;
    private static Context appContext;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    /** Without a granted policy nothing is started (it is logged). */
    public static void init(Context context) {
        if (!policyGranted) {
            Log.w("MobSDK", "init before the privacy policy was granted; not started");
            return;
        }
        appContext = context == null ? null : context.getApplicationContext();
    }
}
