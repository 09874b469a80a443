@file:JvmName("AddLookHouseActivityKt")

package com.quatalio.agentport.house.activity

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

/**
 * No LookHouseId is passed, so the screen opens in create mode.
 */
fun startAddLookHouseActivity(houseType: Int) {
    val intent = Intent(ActivityUtils.getTopActivity(), AddLookHouseActivity::class.java)
    intent.putExtra("HouseType", houseType)
    // Both entry points use request code 888; the top activity gets RESULT_OK after a save.
    ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, 888)
}

fun startAddLookHouseActivityFromEdit(id: Int, houseType: Int) {
    val intent = Intent(ActivityUtils.getTopActivity(), AddLookHouseActivity::class.java)
    intent.putExtra("LookHouseId", id)
    intent.putExtra("HouseType", houseType)
    ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, 888)
}
