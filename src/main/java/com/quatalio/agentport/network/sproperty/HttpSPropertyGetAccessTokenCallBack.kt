/*
 * Turns a token response into an Intent for an external app. It parses the result into a
 * VRTokenBean and checks whether the package named by getVRHousePackageName is installed. If it
 * is, a two-button dialog asks the user; only the positive button builds the Intent and hands it
 * to success, which decides how to launch it. If the package is missing, a short toast is shown
 * and success is never called.
 */
package com.quatalio.agentport.network.sproperty

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.index.bean.VRTokenBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.getVRHousePackageName
import com.quatalio.agentport.utils.getVRHousePath
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class HttpSPropertyGetAccessTokenCallBack(
    private val context: Activity,
    private val success: (intent: Intent) -> Unit,
    dialog: BaseIProgressDialog,
) : BaseProgressCallBack<String>(dialog as IProgressDialog) {
    /**
     * Overrides onSuccess itself rather than onSuccessTwo, so no code or msg check happens before
     * the token is used.
     */
    override fun onSuccess(result: String) {
        GsonUtils.toBean(result, VRTokenBean::class.java).also {
            if (AppUtils.isAppInstalled(getVRHousePackageName())) {
                DialogUtils.showNormalDialog(context, "", "是否打开123看房提醒", "否", "是", { s, dialog -> dialog.dismiss() }, { s, dialog ->
                    dialog.dismiss()
                    // The path is built from both token and refreshToken of the parsed response's
                    // data.
                    val path = getVRHousePath(it.data.token, it.data.refreshToken)
                    val intent = Intent()
                    intent.data = Uri.parse(path)
                    success(intent)
                    // the full uri carries the tokens, so only the scheme is logged
                    LogUtils.d("唤醒uri：${intent.data?.scheme}")
                })

            } else {
                ToastUtils.showShort("请先下载123看房")
            }

        }
    }
}
