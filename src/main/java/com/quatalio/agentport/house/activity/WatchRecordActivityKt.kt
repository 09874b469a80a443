package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * The code is stored under "PropertyCode", the key WatchRecordActivity reads; 0 or less loads
 * nothing there.
 */
fun jumpWatchRecordActivity(activity : Activity,propertyCode : Int){
    var intent = Intent(activity, WatchRecordActivity::class.java)
    intent.putExtra("PropertyCode",propertyCode)
    BaseAndUtils.JumpActivity(activity, intent)
}
