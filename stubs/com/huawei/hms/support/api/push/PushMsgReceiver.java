// Stand-in for Huawei HMS Push 2.x's com.huawei.hms.support.api.push.PushMsgReceiver (not obtainable here). There is
// no HMS service here: a broadcast ACTION_TOKEN with extra device_token, sent by a test, keeps that token as the
// vendor-channel token XGPushConfig reports.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushMsgReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null || !ACTION_TOKEN.equals(intent.getAction())) return;
        String token = intent.getStringExtra("device_token");
        if (token != null) {
            context.getSharedPreferences("agentport_push_stub", Context.MODE_PRIVATE).edit()
                    .putString("other_push_token", token).apply();
        }
    }
}
