// Stand-in for Tencent push (TPNS/XG) SDK's com.tencent.android.tpush.XGPushManager (not obtainable here). There
// is no push service here: registration fails (error -1) unless the system property agentport.push.register is
// "ok", when a token made on the device (kept across runs) is given. The answer reaches the callback on the main
// thread and, as a REGISTER_RESULT broadcast, the app's XGPushBaseReceiver.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    public static final String PROPERTY_REGISTER = "agentport.push.register";
    private static final String KEY_TOKEN = "token";

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent result = new Intent(XGPushBaseReceiver.ACTION_REGISTER_RESULT).setPackage(app.getPackageName());
                if ("ok".equals(System.getProperty(PROPERTY_REGISTER))) {
                    String token = localToken(app);
                    if (XGPushConfig.debug) Log.d("XGPush", "registered, token " + token);
                    if (callback != null) callback.onSuccess(token, 0);
                    app.sendBroadcast(result.putExtra("errorCode", 0).putExtra("token", token));
                } else {
                    String msg = "no push service here (" + PROPERTY_REGISTER + " is not ok)";
                    if (XGPushConfig.debug) Log.d("XGPush", "register failed: " + msg);
                    if (callback != null) callback.onFail(null, -1, msg);
                    app.sendBroadcast(result.putExtra("errorCode", -1));
                }
            }
        });
    }

    private static String localToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(XGPushConfig.PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
