@file:JvmName("TimeAxisActivityKt")

package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

fun jumpTimeAxisActivity(activity:Activity,propertyCode:Int) {
    var intent = Intent(activity, TimeAxisActivity::class.java)
    // This key must match the one TimeAxisActivity reads, or it loads with code 0.
    intent.putExtra("PROPERTY_CODE", propertyCode)
    BaseAndUtils.JumpActivity(activity,intent)

}
