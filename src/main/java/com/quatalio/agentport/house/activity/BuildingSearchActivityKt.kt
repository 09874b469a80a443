@file:JvmName("BuildingSearchActivityKt")

package com.quatalio.agentport.house.activity

import android.content.Intent
import com.quatalio.agentport.base.BaseAndActivity

/**
 * Intent key written here and read by BuildingSearchActivity. Both sides must use this constant.
 */
const val JUMP_TYPE = "jumpType"

const val BUILDING_REQUEST_CODE = 1002
/**
 * 跳转楼盘搜索界面
 * activity 界面视图
 * jumpType：跳转类型
 * **/
fun jumpBuildingSearchActivity(activity: BaseAndActivity, jumpType:Int = 0) {
    val jumpBuildingSearchActivityIntent = Intent(activity, BuildingSearchActivity::class.java)
    jumpBuildingSearchActivityIntent.putExtra(JUMP_TYPE,jumpType)
    // 0 starts the screen without expecting a result. Other values expect a HousesBean back under
    // BUILDING_REQUEST_CODE.
    if (jumpType == 0) {
        activity.JumpActivity(jumpBuildingSearchActivityIntent)
    } else {
        activity.startActivityForResult(jumpBuildingSearchActivityIntent, BUILDING_REQUEST_CODE)
    }
}
