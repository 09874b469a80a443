@file:JvmName("VisitRecordActivityKt")

package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

fun startVisitRecordActivity(propertyCode: Int) {
    // The current top activity is used as context, so it must exist when this is called.
    var intent = Intent(ActivityUtils.getTopActivity(), VisitRecordActivity::class.java)
    intent.putExtra("PropertyCode", propertyCode)
    ActivityUtils.startActivity(intent)
}
