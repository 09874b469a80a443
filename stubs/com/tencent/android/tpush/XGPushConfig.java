// Stand-in for Tencent push (TPNS/XG) SDK's com.tencent.android.tpush.XGPushConfig (not obtainable here): keeps the
// settings; the vendor-channel token is the one a vendor receiver (MiPush, HMS stand-ins) last stored.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static final String PREFS = "agentport_push_stub";
    static final String KEY_OTHER_TOKEN = "other_push_token";

    static boolean debug;
    private static boolean autoInit = true;
    private static boolean otherPush;
    private static boolean huaweiDebug;
    private static String miPushAppId;
    private static String miPushAppKey;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static void setAutoInit(boolean enable) {
        autoInit = enable;
    }

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }

    public static void setHuaweiDebug(boolean enable) {
        huaweiDebug = enable;
    }

    /** Null unless vendor channels are enabled and a vendor receiver has stored a token. */
    public static String getOtherPushToken(Context context) {
        if (!otherPush || context == null) return null;
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_OTHER_TOKEN, null);
    }
}
