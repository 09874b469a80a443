/*
 * Starts MainActivity with an Int stored under the "type" extra, passing the Intent to
 * BaseAndUtils.JumpActivity, and defines two shared top-level constants.
 */
package com.quatalio.agentport

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

const val JumpTOAddFollow = 100

/**
 * 打开主页面，并传入 type
 */
fun newMainInstance(activity: Activity, type:Int) {
    val intent = Intent(activity, MainActivity::class.java)
    intent.putExtra("type",type)
    BaseAndUtils.JumpActivity(activity, intent)
}
const val BROADCAST_ACTION_DISC = "com.quatalio.BROADCAST_ACTION_DISC"
