@file:JvmName("AddSuccessActivityKt")

package com.quatalio.agentport.house.activity

import android.content.Intent

import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.network.sproperty.resultbean.ActivePropertyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.AddHouseSuccess


/**
 * Entry-mode launch: no ISEXAMINE extra is set, so the screen reads false and expects
 * AddHouseSuccessData.
 */
fun jumpAddSuccessActivity(baseActivity: BaseAndActivity, addHouseSuccess: AddHouseSuccess) {
    val intent = Intent(baseActivity, AddSuccessActivity::class.java)
    intent.putExtra(AddHouseSuccessData, addHouseSuccess)
    baseActivity.JumpActivity(intent)
}



const val AddHouseSuccessData = "AddHouseSuccessData"
const val ISEXAMINE = "isExamine"
const val ActivePropertyResultBean = "ActivePropertyRequestBean"
/**
 * With isExamine false, the screen expects AddHouseSuccessData, which this launcher does not put.
 */
fun jumpAddSuccessActivity(
        baseActivity: BaseAndActivity,
        activePropertyResultBean: ActivePropertyResultBean,
        isExamine: Boolean
) {
    val intent = Intent(baseActivity, AddSuccessActivity::class.java)
    intent.putExtra(ActivePropertyResultBean, activePropertyResultBean)
    intent.putExtra(ISEXAMINE, isExamine)
    baseActivity.JumpActivity(intent)
}
