/*
 * Saves the Xiaomi push registration ID after a successful register command: the first command
 * argument becomes the stored token, and the flag key is set to 3. Other commands and failed
 * result codes write nothing.
 */
package com.quatalio.agentport.base

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.utils.AndSystemUtils
import com.xiaomi.mipush.sdk.ErrorCode
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class XiaoMiPushReceiver : PushMessageReceiver() {
    override fun onReceiveRegisterResult(context: Context?, miPushCommandMessage: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, miPushCommandMessage)
        LogUtils.d("XiaoMiPushReceiver=" + miPushCommandMessage)
        var cmdArg1: String? = null
        val command = miPushCommandMessage?.command
        val message = miPushCommandMessage?.commandArguments
        // The first argument is read only when the list is non-empty; otherwise cmdArg1 stays
        // null.
        if (message != null && message.size > 0) {
            cmdArg1 = message[0]
        }
        if (MiPushClient.COMMAND_REGISTER == command) {
            if (miPushCommandMessage?.resultCode == ErrorCode.SUCCESS.toLong()) {
                LogUtils.d("TPush", "注册结果" + cmdArg1!!)
                SPUtils.getInstance().put(AndSystemUtils.PhoneSystemREGIDFlag, 3)
                SPUtils.getInstance().put(AndSystemUtils.PhoneSystemREGID, cmdArg1)
            }
        }
    }
}
