package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

const val PropertyFocusCode = "PropertyFocusCode"

fun startFocusSpecificationActivity(propertyFocusCode: Int = 0) {
    // Starts from whichever activity is on top, so no Context is needed. The default code is 0.
    val intent = Intent(ActivityUtils.getTopActivity(), FocusSpecificationActivity::class.java)
    intent.putExtra(PropertyFocusCode, propertyFocusCode)
    ActivityUtils.startActivity(intent)
}
