@file:JvmName("SelectDongActivityKt")

package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * Callers must match this code in onActivityResult.
 */
const val DONG_REQUEST_CODE = 102
/**
 * SPUtils key that SelectDongActivity reads.
 */
const val RidgepoleAndUnitResult = "RidgepoleAndUnitResult"
fun startSelectDongActivity() {
    val intent = Intent(ActivityUtils.getTopActivity(), SelectDongActivity::class.java)
    ActivityUtils.getTopActivity().startActivityForResult(intent, DONG_REQUEST_CODE)
}
