package com.quatalio.agentport

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

fun startRegisterLoginActivity(){
    // The top activity is used as the launch context, so this can be called from anywhere with a
    // running activity.
    val intent: Intent = Intent(ActivityUtils.getTopActivity(), RegisterLoginActivity::class.java)
    ActivityUtils.startActivity(intent)
}
