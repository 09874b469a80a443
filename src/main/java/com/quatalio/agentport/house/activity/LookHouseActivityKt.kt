package com.quatalio.agentport.house.activity

import com.blankj.utilcode.util.ActivityUtils

/**看房单列表*/
fun startLookHouseActivity() {
    // Starts from the current top activity, so callers need no context of their own.
    ActivityUtils.startActivity(ActivityUtils.getTopActivity(), LookHouseActivity::class.java)
}
