// Stand-in for Baidu Map SDK's com.baidu.mapapi.SDKInitializer (not obtainable here): records the start-up and the privacy consent the map views check.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    /** True once initialize ran after consent was given; a map view shows a notice otherwise. */
    public static boolean isReady() {
        return appContext != null && agreePrivacy;
    }
}
