package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent

import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Keys shared with CustomerHouseVisitActivity.initVariables, which reads them back.
 */
const val IsFollow = "isFollow"
const val TelStr = "TelStr"
const val HouseType = "HouseType"

/**
 * 房源到访记录
 */
fun Activity.JumptoCustomerHouseVisitActivity(
    isCollect: Int, resultCode: Int = 0,
    telStr: String = "", houseType: Int? = 2) {
    val nextintent = Intent(this, CustomerHouseVisitActivity::class.java)
    nextintent.putExtra(IsFollow, isCollect)
    nextintent.putExtra(TelStr, telStr)
    // A null houseType is stored as a null value, so getIntExtra falls back to 2, the second-hand
    // tab.
    nextintent.putExtra(HouseType, houseType)
    BaseAndUtils.startActivityForResult(this, nextintent, resultCode)
}
