package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

fun startContrastWebActivity(trade: Int, propertyCode:String, isContrastDetails:Boolean = false) {
    var intent = Intent(ActivityUtils.getTopActivity(), ContrastWebActivity::class.java)
    intent.putExtra("Trade", trade)
    intent.putExtra("PropertyCode",propertyCode)
    intent.putExtra("IsContrastDetails",isContrastDetails)
    ActivityUtils.getTopActivity().startActivity(intent)
}

fun startContrastWebActivityToUrl(url:String){
    var intent = Intent(ActivityUtils.getTopActivity(), ContrastWebActivity::class.java)
    intent.putExtra("url", url)
    ActivityUtils.getTopActivity().startActivity(intent)
}
