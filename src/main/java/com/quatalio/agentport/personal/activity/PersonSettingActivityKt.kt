@file:JvmName("PersonSettingActivityKt")

package com.quatalio.agentport.personal.activity

import android.app.Activity
import android.content.Intent

import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Opens the settings screen from any activity through the shared jump helper.
 */
fun newPersonSettingInstance(activity: Activity) {
    val intent = Intent(activity, PersonSettingActivity::class.java)
    BaseAndUtils.JumpActivity(activity, intent)
}
