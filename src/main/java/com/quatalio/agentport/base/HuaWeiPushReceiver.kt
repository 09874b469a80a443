/*
 * Lets the Huawei base receiver handle the broadcast first, then logs the push token that
 * XGPushConfig reports for the other channel and saves it in SPUtils with the flag value 4 (the
 * Xiaomi receiver writes 3).
 */
package com.quatalio.agentport.base

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.huawei.hms.support.api.push.PushMsgReceiver
import com.quatalio.agentport.utils.AndSystemUtils
import com.tencent.android.tpush.XGPushConfig

class HuaWeiPushReceiver : PushMsgReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        LogUtils.d("HuaWeiPushReceiver=" + XGPushConfig.getOtherPushToken(context))
        SPUtils.getInstance().put(AndSystemUtils.PhoneSystemREGIDFlag, 4)
        SPUtils.getInstance().put(AndSystemUtils.PhoneSystemREGID, XGPushConfig.getOtherPushToken(context))
    }
}
