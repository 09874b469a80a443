/*
 * Turns a server response that reports a login-state problem into an app-internal broadcast. The
 * broadcast carries the message the server sent.
 */
package com.quatalio.agentport.network.utils

import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.base.bean.BaseBean

/**
 * 登录状态异常（4001/4002等）：通知当前页面弹出重新登录提示
 */
object HttpBaseUtils {

    fun showNetErrorStatus(result: String) {
        // GsonUtils returns null for an empty body, so bean is read with a safe call, and the
        // extra is then null.
        val bean = GsonUtils.fromJson(result, BaseBean::class.java)
        // BaseAndActivity.DialogReceiver 接收此广播，弹框后退出并打开登录页
        val intent = Intent("com.quatalio.LoginCheck3.0")
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(AppUtils.getAppPackageName())
        intent.putExtra("responseMsg", bean?.msg)
        Utils.getApp().sendBroadcast(intent)
    }
}
