/*
 * Handles Tencent XG push callbacks. A shown notification is reported to an optional callback set
 * through setMessageShowCallBack. A clicked notification's custom content is handed to TestModule,
 * after starting the launcher activity when MainActivity is not in the stack. Every other callback
 * only logs or does nothing.
 */
package com.quatalio.agentport.base

import android.content.Context

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.quatalio.agentport.MainActivity
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage

import io.dcloud.uniplugin.TestModule

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MessageReceiver : XGPushBaseReceiver() {

    override fun onNotificationShowedResult(p0: Context?, p1: XGPushShowedResult?) {
        // The shown event is dropped until a callback has been set, because reading the lateinit
        // field before that would throw.
        if (::callBack.isInitialized) {
            callBack.notifactionShow()
        }
    }

    override fun onNotificationClickedResult(p0: Context?, p1: XGPushClickedResult?) {
        LogUtils.d("onNotificationClickedResult==$p1")
        val activityExist = ActivityUtils.isActivityExistsInStack(MainActivity::class.java)
        if (!activityExist) {
            ActivityUtils.startLauncherActivity()
            // When MainActivity is not in the stack, the content is passed on the main thread
            // after a fixed one-second wait, giving the launcher activity time to start; this wait
            // is not a readiness check.
            MainScope().launch {
                delay(1_000)
                // customContent is null when the click result itself is null.
                TestModule.setClickMessageJson(p1?.customContent)
            }
        } else {
            TestModule.setClickMessageJson(p1?.customContent)
        }
    }

    override fun onUnregisterResult(p0: Context?, p1: Int) {
        LogUtils.d("onUnregisterResult==$p1")
    }

    override fun onRegisterResult(p0: Context?, p1: Int, p2: XGPushRegisterResult?) {
    }

    override fun onSetTagResult(context: Context?, p1: Int, p2: String?) {
        LogUtils.d("onSetTagResult==$p2")
    }

    override fun onDeleteTagResult(p0: Context?, p1: Int, p2: String?) {
        LogUtils.d("onDeleteTagResult==$p2")
    }

    override fun onTextMessage(p0: Context?, p1: XGPushTextMessage?) {
        LogUtils.d("onTextMessage==$p1")
    }

    override fun onSetAttributeResult(p0: Context?, p1: Int, p2: String?) {
    }

    override fun onQueryTagsResult(p0: Context?, p1: Int, p2: String?, p3: String?) {
    }

    override fun onDeleteAttributeResult(p0: Context?, p1: Int, p2: String?) {
    }

    override fun onSetAccountResult(p0: Context?, p1: Int, p2: String?) {
    }

    override fun onDeleteAccountResult(p0: Context?, p1: Int, p2: String?) {
    }

    lateinit var callBack: NotifactionShowcallBack

    fun setMessageShowCallBack(callBack: NotifactionShowcallBack) {
        this.callBack = callBack
    }
}
