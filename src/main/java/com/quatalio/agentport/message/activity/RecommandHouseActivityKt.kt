@file:JvmName("RecommandHouseActivityKt")

package com.quatalio.agentport.message.activity

import android.app.Activity
import android.content.Intent

import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * The activity reads trade with a default of 2, which opens the sale list.
 */
fun newRecommandHouseInstance(activity: Activity, trade: Int) {
    val intent = Intent(activity, RecommandHouseActivity::class.java)
    intent.putExtra("trade", trade)
    BaseAndUtils.JumpActivity(activity, intent)
}
