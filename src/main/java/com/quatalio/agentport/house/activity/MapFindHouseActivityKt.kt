package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**地图找房*/
fun startMapFindHouseActivity() {
    // The intent is built against the top activity, and the start call takes only the intent.
    val intent = Intent(ActivityUtils.getTopActivity(), MapFindHouseActivity::class.java)
    ActivityUtils.startActivity(intent)
}
