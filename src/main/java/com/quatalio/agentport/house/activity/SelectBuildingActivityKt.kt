package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * SPUtils key for the selected-building history JSON array.
 */
const val SelectBuildingHistoryList = "selectBuildingHistoryList"

/**
 * 选择楼盘
 */
fun startSelectBuildingActivity() {
    val intent = Intent(ActivityUtils.getTopActivity(), SelectBuildingActivity::class.java)
    // The caller gets request code 1002, RESULT_OK and the building under "ResultBuild".
    ActivityUtils.getTopActivity().startActivityForResult(intent, 1002)
}
