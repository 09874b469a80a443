/*
 * Timeout watch for one sent message, looked up by msgid. On each tick it reloads the message from
 * MessageDBUntils and cancels once the status is nonzero. If the countdown reaches its end and the
 * status is not 1, it sets the status to -1, saves the message and broadcasts UpdateMessage. The
 * activity is used only to decide whether to show a toast.
 */
package com.quatalio.baselibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quatalio.baselibrary.base.BaseLibraryApplication;
import com.quatalio.baselibrary.entity.MessageDBInfo;

public class BaseCountDownTimer extends CountDownTimer {

    private Activity activity;
    private String msgid;

    public BaseCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public BaseCountDownTimer(Activity activity, String id, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.msgid = id;
        this.activity = activity;
    }

    /**
     * Without an activity, a timeout is still saved and broadcast, but no toast is shown.
     */
    public BaseCountDownTimer(String id, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.msgid = id;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        MessageDBInfo message = MessageDBUntils.getInstance().getMessageDBInfo(msgid);
        if (null != message) {
            // A message still at status 0 keeps the countdown running; any other value, including
            // -1, stops it.
            if (message.getStatus() != 0) {
                cancel();
                LogUtils.d("终止了倒计时");
            }
        }
    }

    @Override
    public void onFinish() {
        MessageDBInfo message = MessageDBUntils.getInstance().getMessageDBInfo(msgid);
        if (null != message) {
            // For example, a message still at status 0 when time runs out is marked -1, while one
            // already at 1 is left unchanged.
            if (message.getStatus() != 1) {

                //标记为发送失败，保存并发送广播更新UI

                if (null != activity && !activity.isFinishing()) {
                    LogUtils.d("聊天页面没有销毁");
                    ToastUtils.showShort("发送超时,请检查网络");
                }
                LogUtils.d("消息发送超时");
                message.setStatus(-1);
                MessageDBUntils.getInstance().saveMessage(message);
                // The broadcast lets other screens reload the changed status from storage.
                BaseLibraryApplication.Companion.getBaseLibraryApplication().sendBroadcast(new Intent(WebSocketUntils.UpdateMessage));
            }
        }
        LogUtils.d("结束了倒计时");
    }
}
