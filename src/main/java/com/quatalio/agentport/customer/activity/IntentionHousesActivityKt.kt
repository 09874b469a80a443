@file:JvmName("IntentionHousesActivityKt")

package com.quatalio.agentport.customer.activity

import android.content.Intent
import com.quatalio.agentport.base.BaseAndActivity

/** 去选择意向楼盘 */
fun jumpIntentionHousesActivity(baseAndActivity: BaseAndActivity) {
    // The caller's onActivityResult receives RequestCode (100) with the SelecteBuild extra.
    baseAndActivity.startActivityForResult(Intent(baseAndActivity, IntentionHousesActivity::class.java), RequestCode)
}

val RequestCode = 100
val SelecteBuild = "SelecteBuild"
