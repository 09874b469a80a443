package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Opens the report screen for propertyCode. requestCode comes back with RESULT_OK only after a
 * successful submit.
 */
fun JumpToHouseReportActivity(baseActivity: Activity, propertyCode:Int, requestCode:Int){
        val intent = Intent(baseActivity,HouseReportActivity::class.java)
        intent.putExtra("propertyCode",propertyCode)
        BaseAndUtils.startActivityForResult(baseActivity,intent,requestCode)
}
