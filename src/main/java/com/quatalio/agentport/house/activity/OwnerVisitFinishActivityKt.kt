package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * 业主面访完成
 */
fun startOwnerVisitFinishActivity(
    propertyNo: String,
    buildingName: String,
    startTime: String,
    endTime: String,
    propertyCode: Int
) {
    // Extra keys must match those read in OwnerVisitFinishActivity.initVariables; the top activity
    // is the launching context.
    val intent = Intent(ActivityUtils.getTopActivity(), OwnerVisitFinishActivity::class.java)
    intent.putExtra("PropertyCode",propertyCode)
    intent.putExtra("PropertyNo",propertyNo)
    intent.putExtra("BuildingName",buildingName)
    intent.putExtra("StartTime",startTime)
    intent.putExtra("EndTime",endTime)
    ActivityUtils.startActivity(intent)
}
