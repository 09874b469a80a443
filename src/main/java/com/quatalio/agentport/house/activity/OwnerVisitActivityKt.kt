@file:JvmName("OwnerVisitActivityKt")

package com.quatalio.agentport.house.activity

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

/**
 * 文件名: OwnerVisitActivityKt.kt
 *
 * 功能描述:开始面访
 */

/**
 * @param propertyCode: 房源ID
 * @param propertyNo: 房源编号
 * @param buildingName: 楼盘名称
 */
fun startOwnerVisitActivity(propertyCode: Int = 0, propertyNo: String = "", buildingName: String = "") {
    // The topmost activity is used as the context. Default 0 and empty values are replaced by the
    // unfinished visit's data.
    val intent = Intent(ActivityUtils.getTopActivity(), OwnerVisitActivity::class.java).apply {
        putExtra("PropertyNo",propertyNo)
        putExtra("BuildingName",buildingName)
        // These keys must match the ones read in initVariables.
        putExtra("PropertyCode",propertyCode)
    }
    ActivityUtils.startActivity(intent)
}
