// Stands in for com.zhouyou.http.subsciber.IProgressDialog of RxEasyHttp 2.1 (not served): hands ProgressDialogCallBack the dialog it shows while a request runs.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
