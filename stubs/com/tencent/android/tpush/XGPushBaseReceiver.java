// Stand-in for Tencent push (TPNS/XG) SDK's com.tencent.android.tpush.XGPushBaseReceiver (not obtainable here).
// There is no push service here: the receiver turns the broadcasts below (sent by XGPushManager, or by a test)
// into the callbacks the app overrides.
//   ACTION_REGISTER_RESULT  extras errorCode (int), token       -> onRegisterResult
//   ACTION_UNREGISTER_RESULT extras errorCode                   -> onUnregisterResult
//   ACTION_OPERATION_RESULT extras operation (setTag, deleteTag, setAttribute, deleteAttribute, setAccount,
//                           deleteAccount, queryTags), errorCode, name, tags -> the matching on...Result
//   ACTION_TEXT_MESSAGE / ACTION_NOTIFICATION_SHOWED / ACTION_NOTIFICATION_CLICKED
//                           extras title, content, customContent -> onTextMessage / onNotification...Result
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Decodes each broadcast by its action and passes its extras to one abstract callback. An intent
 * with no action or an unknown action, or an operation result whose operation name is missing or
 * unknown, reaches no callback. A missing errorCode extra reads as 0, the same code XGPushManager
 * sends on success.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTER_RESULT = "com.tencent.android.tpush.action.REGISTER_RESULT";
    public static final String ACTION_UNREGISTER_RESULT = "com.tencent.android.tpush.action.UNREGISTER_RESULT";
    public static final String ACTION_OPERATION_RESULT = "com.tencent.android.tpush.action.OPERATION_RESULT";
    public static final String ACTION_TEXT_MESSAGE = "com.tencent.android.tpush.action.TEXT_MESSAGE";
    public static final String ACTION_NOTIFICATION_SHOWED = "com.tencent.android.tpush.action.NOTIFICATION_SHOWED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.tencent.android.tpush.action.NOTIFICATION_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) return;
        int code = intent.getIntExtra("errorCode", 0);
        String name = intent.getStringExtra("name");
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String custom = intent.getStringExtra("customContent");
        switch (intent.getAction()) {
            case ACTION_REGISTER_RESULT:
                onRegisterResult(context, code, new XGPushRegisterResult(intent.getStringExtra("token")));
                break;
            case ACTION_UNREGISTER_RESULT:
                onUnregisterResult(context, code);
                break;
            case ACTION_OPERATION_RESULT:
                operationResult(context, intent.getStringExtra("operation"), code, name, intent.getStringExtra("tags"));
                break;
            case ACTION_TEXT_MESSAGE:
                onTextMessage(context, new XGPushTextMessage(title, content, custom));
                break;
            case ACTION_NOTIFICATION_SHOWED:
                onNotificationShowedResult(context, new XGPushShowedResult(title, content, custom));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationClickedResult(context, new XGPushClickedResult(title, content, custom));
                break;
            default:
                break;
        }
    }

    private void operationResult(Context context, String operation, int code, String name, String tags) {
        if (operation == null) return;
        switch (operation) {
            case "setTag":
                onSetTagResult(context, code, name);
                break;
            case "deleteTag":
                onDeleteTagResult(context, code, name);
                break;
            case "setAttribute":
                onSetAttributeResult(context, code, name);
                break;
            case "deleteAttribute":
                onDeleteAttributeResult(context, code, name);
                break;
            case "setAccount":
                onSetAccountResult(context, code, name);
                break;
            case "deleteAccount":
                onDeleteAccountResult(context, code, name);
                break;
            case "queryTags":
                onQueryTagsResult(context, code, tags, name);
                break;
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onQueryTagsResult(Context context, int errorCode, String tags, String operateName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);
}
