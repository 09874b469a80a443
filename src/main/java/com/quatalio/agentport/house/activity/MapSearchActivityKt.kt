@file:JvmName("MapSearchActivityKt")

package com.quatalio.agentport.house.activity

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

/**
 * 地图找房搜索界面
 */

const val MapSearchRequest: Int = 520

/**
 * The top activity receives the result, matched by request code MapSearchRequest.
 */
fun startMapSearchActivity(houseTYpe: Int) {
    val intent = Intent(ActivityUtils.getTopActivity(), MapSearchActivity::class.java)
    intent.putExtra("HouseType", houseTYpe)
    ActivityUtils.getTopActivity().startActivityForResult(intent, MapSearchRequest)
}
