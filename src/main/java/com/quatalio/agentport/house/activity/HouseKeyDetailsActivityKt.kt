@file:JvmName("HouseKeyDetailsActivityKt")

package com.quatalio.agentport.house.activity

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

/**
 * The extra keys must match those read in initVariables; the top activity serves as the context.
 */
fun startHouseKeyDetailsActivity(keyCode: Int, buildingCode: Int, isKeyOperate: Boolean) {
    val intent = Intent(ActivityUtils.getTopActivity(), HouseKeyDetailsActivity::class.java)
    intent.putExtra("KeyCode", keyCode)
    intent.putExtra("BuildingCode", buildingCode)
    intent.putExtra("IsKeyOperate", isKeyOperate)
    ActivityUtils.startActivity(intent)
}
