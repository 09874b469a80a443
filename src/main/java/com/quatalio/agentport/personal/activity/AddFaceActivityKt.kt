@file:JvmName("AddFaceActivityKt")

package com.quatalio.agentport.personal.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * Launches from the current top activity with no extras.
 */
fun startAddFaceActivity() {
    val intent = Intent(ActivityUtils.getTopActivity(), AddFaceActivity::class.java).apply {

    }
    ActivityUtils.startActivity(intent)
}
