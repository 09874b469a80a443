package com.quatalio.agentport.house.activity

import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.house.bean.KeyDetails

import android.content.Intent

/**
 *  跳转编辑钥匙
 */
fun startEditHouseKeyActivity(keyDetails: KeyDetails, buildingCode: Int) {
    // Starts from the activity on top of the stack with request code 1000, so that activity
    // receives the result.
    val intent = Intent(ActivityUtils.getTopActivity(), EditHouseKeyActivity::class.java)
    intent.putExtra("KeyDetails", keyDetails)
    intent.putExtra("BuildingCode", buildingCode)
    ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, 1000)

}
