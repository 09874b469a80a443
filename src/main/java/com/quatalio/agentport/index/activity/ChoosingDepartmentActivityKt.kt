package com.quatalio.agentport.index.activity

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

//选择部门的请求码
const val ChoosingDepartmentCode = 1001

//返回数据的key，部门code
const val DepartCode = "DepartCode"


/**
 * 选择部门
 */
fun startChoosingDepartmentActivity() {

    // Both the intent and the launch use the current top activity, so the result returns there
    // with ChoosingDepartmentCode.
    val intent = Intent(ActivityUtils.getTopActivity(), ChoosingDepartmentActivity::class.java)
    ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, ChoosingDepartmentCode)

}
