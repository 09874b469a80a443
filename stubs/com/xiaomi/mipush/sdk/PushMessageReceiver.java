// Stand-in for Xiaomi push (MiPush) SDK's com.xiaomi.mipush.sdk.PushMessageReceiver (not obtainable here). There is
// no MiPush service here: a broadcast ACTION_COMMAND_RESULT with extras command, commandArguments (String array
// list), resultCode (long) and reason, sent by a test, reaches onReceiveRegisterResult for the register command.
// A successful registration keeps its id (the first argument) as the vendor-channel token XGPushConfig reports.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_COMMAND_RESULT = "com.xiaomi.mipush.action.COMMAND_RESULT";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_COMMAND_RESULT.equals(intent.getAction())) return;
        MiPushCommandMessage message = new MiPushCommandMessage(intent.getStringExtra("command"),
                intent.getStringArrayListExtra("commandArguments"), intent.getLongExtra("resultCode", -1L),
                intent.getStringExtra("reason"));
        if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
            onReceiveRegisterResult(context, message);
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        if (context == null || message == null || message.getResultCode() != ErrorCode.SUCCESS
                || message.getCommandArguments().isEmpty()) {
            return;
        }
        context.getSharedPreferences("agentport_push_stub", Context.MODE_PRIVATE).edit()
                .putString("other_push_token", message.getCommandArguments().get(0)).apply();
    }
}
