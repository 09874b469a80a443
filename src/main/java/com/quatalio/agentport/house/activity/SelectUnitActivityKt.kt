@file:JvmName("SelectUnitActivityKt")

package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean

/**
 * Intent extra keys shared by the sender and the receivers of these intents and broadcasts.
 */
const val SelectDongData = "SelectDongData"
const val UnitBean = "UnitBean"
const val UnitFloorResultBean = "UnitFloorResultBean"

fun startSelectUnitActivity(
    data: RidgepoleAndUnitResultBean.Data
) {
    // Launched from whichever activity is on top, so callers need no Context of their own.
    val intent = Intent(ActivityUtils.getTopActivity(), SelectUnitActivity::class.java)
    intent.putExtra(SelectDongData, data)
    ActivityUtils.startActivity(intent)
}
