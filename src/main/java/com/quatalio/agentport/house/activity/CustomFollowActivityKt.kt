package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

fun startCustomFollowActivity(propertyCode:Int,trade:Int, systemTag:String, wHEmpCode:Int,wHDepartCode:Int ,isQF:Boolean = false) {
    var intent = Intent(ActivityUtils.getTopActivity(), CustomFollowActivity::class.java)
    intent.putExtra("PropertyCode",propertyCode)
    intent.putExtra("Trade",trade)
    intent.putExtra("SystemTag",systemTag)

    intent.putExtra("WHEmpCode", wHEmpCode)
    intent.putExtra("WHDepartCode",wHDepartCode)
    intent.putExtra("IsQF",isQF)
    ActivityUtils.getTopActivity().startActivityForResult(intent, HouseDetailActivity.jumpCustomFollowCode)
}
