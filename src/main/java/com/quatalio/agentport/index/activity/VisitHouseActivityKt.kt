@file:JvmName("VisitHouseActivityKt")

package com.quatalio.agentport.index.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

//访问最多/转发最多的房源
const val VisitHouseType = "VisitHouseType";
/**
 * Type 2 opens the most visited list and other values open the most forwarded one.
 */
fun JumpToVisitHouseActivity(activity: Activity, type: Int) {
    val intent = Intent(activity, VisitHouseActivity::class.java);
    intent.putExtra(VisitHouseType, type);
    BaseAndUtils.JumpActivity(activity, intent);
}
