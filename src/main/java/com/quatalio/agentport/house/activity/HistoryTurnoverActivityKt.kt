@file:JvmName("HistoryTurnoverActivityKt")

package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

fun startHistoryTurnoverActivity(trade:Int,buildingCode:Int){
    // Top activity serves as context, so callers need no Activity reference.
    val intent=Intent(ActivityUtils.getTopActivity(),HistoryTurnoverActivity::class.java)
    intent.putExtra("Trade",trade)
    intent.putExtra("BuildingCode",buildingCode)
    ActivityUtils.startActivity(intent)
}
