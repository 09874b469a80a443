@file:JvmName("AddHouseActivityKt")

package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.bean.HousesBean
import com.quatalio.baselibrary.utils.BaseAndUtils
import java.io.Serializable

/**
 * Extra key for the HousesBean; the reading side must use this same constant.
 */
const val HOUSESBEAN = "HousesBean"
const val addHouseCode = 100

fun jumpAddHouseActivity(baseActivity: BaseAndActivity, housesBean: HousesBean?, tradePos: Int) {
    val intent = Intent(baseActivity, AddHouseActivity::class.java)
    // The cast picks the Serializable overload of putExtra, so a null housesBean is stored as a
    // null extra.
    intent.putExtra(HOUSESBEAN, housesBean as Serializable?)
    intent.putExtra("TradePos",tradePos)
    baseActivity.JumpActivity(intent)
}
/**
 * The bundle is passed through unchanged, so the caller must supply keys such as HOUSESBEAN and
 * "TradePos".
 */
fun jumpAddHouseActivity(activity: Activity, bundle: Bundle) {
    BaseAndUtils.JumpActivity(activity, Intent(activity, AddHouseActivity::class.java).putExtras(bundle))
}
