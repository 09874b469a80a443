/*
 * Supplies the loading dialog that the HTTP library's progress subscriber shows while a request
 * runs. The dialog is built for one activity with a fixed message. getDialog builds a fresh QMUI
 * loading tip each time it is called, and only while the activity is alive.
 */
package com.quatalio.agentport.network.utils;

import android.app.Activity;
import android.app.Dialog;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.quatalio.baselibrary.utils.AndTipDialogUtils;
import com.zhouyou.http.subsciber.IProgressDialog;

/**
 * 请求进度框：在发起请求的页面上显示加载提示
 */
public class BaseIProgressDialog implements IProgressDialog {

    private final Activity activity;
    private final String message;

    public BaseIProgressDialog(Activity activity) {
        this(activity, "加载中");
    }

    public BaseIProgressDialog(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public Dialog getDialog() {
        // Returns null instead of a dialog when there is no activity, or when it is finishing or
        // destroyed. No dialog is then attached to a window that is being torn down.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return AndTipDialogUtils.INSTANCE.initTipDialog(activity, message, QMUITipDialog.Builder.ICON_TYPE_LOADING, true);
    }
}
