/*
 * Gives the EasyHttp progress subscriber a QMUI loading dialog for the Activity passed in;
 * getActivity exposes that Activity.
 */
package io.dcloud.uniplugin.http;

import android.app.Activity;
import android.app.Dialog;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhouyou.http.subsciber.IProgressDialog;

/**
 * 请求时显示的加载框，绑定发起请求的页面（页面已结束时由 BaseProgressCallBack 判断）。
 */
public class BaseIProgressDialog implements IProgressDialog {
    private final Activity activity;

    public BaseIProgressDialog(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public Dialog getDialog() {
        // A new dialog is built on every call; nothing is reused.
        return new QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中")
                .create();
    }
}
