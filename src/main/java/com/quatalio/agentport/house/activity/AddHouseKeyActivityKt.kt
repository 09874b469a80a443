@file:JvmName("AddHouseKeyActivityKt")

package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * Same value, 100, as addHouseCode in this package.
 */
const val AddKeyApplyCode = 100
/**
 * @param trade             类型
 * @param wHEmpCode         数字	钥匙保管人
 * @param propertyCode      个人房源编号
 * @param propertyNo        字符串	房源编号
 * @param buildingName      字符串	BuildingName
 * @param buildingCode      数字	BuildingCode
 */
fun starAddHouseKeyActivity(propertyCode:Int,propertyNo:String,buildingName:String,
        buildingCode:Int,trade:Int,wHEmpCode:Int) {
    // Starts from whatever activity is on top, so no Context is needed but a foreground activity
    // must exist.
    val intent = Intent(ActivityUtils.getTopActivity(), AddHouseKeyActivity::class.java)
    // These case-sensitive keys must match the ones AddHouseKeyActivity reads.
    intent.putExtra("PropertyCode",propertyCode)
    intent.putExtra("PropertyNo",propertyNo)
    intent.putExtra("BuildingName",buildingName)
    intent.putExtra("BuildingCode",buildingCode)
    intent.putExtra("Trade",trade)
    intent.putExtra("WHEmpCode",wHEmpCode)
    ActivityUtils.startActivity(intent)
}
