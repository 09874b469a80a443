package com.quatalio.agentport.house.activity

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.house.bean.HistoryFangKanBean

fun historyFangKanActivity(
    historyFangKanBean: HistoryFangKanBean,
    selectType: Int,
    propertyCode: Int
) {
    val bundle = Bundle()
    // Keys must match the literals read in HistoryFangKanActivity.initVariables.
    bundle.putSerializable("HistoryFangKanBean", historyFangKanBean)
    bundle.putInt("SelectType", selectType)
    bundle.putInt("PropertyCode", propertyCode)
    ActivityUtils.startActivity(bundle, HistoryFangKanActivity::class.java)
}
