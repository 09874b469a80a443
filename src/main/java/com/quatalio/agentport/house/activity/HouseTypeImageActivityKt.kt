package com.quatalio.agentport.house.activity

import android.content.Intent
import com.quatalio.agentport.base.BaseAndActivity

fun jumpHouseTypeImageActivity(activity: BaseAndActivity, buildingCode: Int, requestCode: Int) {
    val intent = Intent(activity, HouseTypeImageActivity::class.java)
    // HouseTypeImageActivity reads this key, and a missing value becomes 0 there.
    intent.putExtra("BuildingCode", buildingCode)
    activity.startActivityForResult(intent, requestCode)
}
