package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * Same string as the literal key HistoryFangKanActivity reads, so both screens share one extra
 * name.
 */
const val PropertyCode = "PropertyCode"

fun startHistoryFocusActivity(propertyCode: Int) {
    val intent = Intent(ActivityUtils.getTopActivity(), HistoryFocusActivity::class.java)
    intent.putExtra(PropertyCode, propertyCode)
    ActivityUtils.startActivity(intent)
}
