@file:JvmName("AddFaceSuccessActivityKt")

package com.quatalio.agentport.personal.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * Called from submitPic once the facial check passes; no extras are needed.
 */
fun startAddFaceSuccessActivity() {
    val intent = Intent(ActivityUtils.getTopActivity(), AddFaceSuccessActivity::class.java).apply {

    }
    ActivityUtils.startActivity(intent)
}
