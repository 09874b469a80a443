@file:JvmName("HouseDynamicActivityKt")

package com.quatalio.agentport.message.activity

import android.app.Activity
import android.content.Intent

import com.quatalio.agentport.base.userinterface.NotificateCallBack
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * 房源动态
 */
const val DynamicType = "DynamicType"
/**
 * Intent extra keys, also forwarded through LoginActivity after a deep link.
 */
const val DynamicTypeName = "DynamicTypeName"

/**
 * 房源动态
 */
fun newHouseDynamicInstance(
    activity: Activity,
    type: Int,
    name: String,
    notificateCallBack: NotificateCallBack?
) {
    // Stored statically before starting, because a callback object cannot travel in the Intent.
    HouseDynamicActivity.setCallBack(notificateCallBack)
    val intent = Intent(activity, HouseDynamicActivity::class.java).apply {
        putExtra(DynamicType, type)
        putExtra(DynamicTypeName, name)
    }
    BaseAndUtils.JumpActivity(activity, intent)
}
