package com.quatalio.agentport.house.activity

import android.content.Intent

import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.base.BaseFragment

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 添加楼盘界面
 */
fun jumpSelectPropertyActivity(baseFragment: BaseFragment, currentItem: Int?) {
    PermissionConsts.isFlagNextToast("fy-pro-add") {
        val intent = Intent(baseFragment.context, SelectPropertyActivity::class.java)
        // A null currentItem is later read back as 0.
        intent.putExtra("TradePos", currentItem)
        baseFragment.JumpActivity(intent)
    }
}
/**
 * 高德转百度坐标系，返回 [经度, 纬度]
 */
fun gaoDeToBaidu(gd_lon: Double, gd_lat: Double): DoubleArray {
    val x_pi = 3.14159265358979324 * 3000.0 / 180.0
    val x = gd_lon
    val y = gd_lat
    val z = sqrt(x * x + y * y) + 0.00002 * sin(y * x_pi)
    val theta = atan2(y, x) + 0.000003 * cos(x * x_pi)
    val bd_lon = z * cos(theta) + 0.0065
    val bd_lat = z * sin(theta) + 0.006
    // The result is longitude first, the reverse of LatLng's (latitude, longitude) order.
    return doubleArrayOf(bd_lon, bd_lat)
}
