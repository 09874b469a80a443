package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Passes the detail bean under "HouseDetailJumpBean", the key the receiving screen reads, and
 * waits for a result.
 */
fun newHouseToDataAppealInstance(activity: Activity, bean: PropertyDetailResultBean.Data, requestCode: Int) {
    val data = Intent(activity, HouseToDataAppealActivity::class.java)
    val bundle = Bundle()
    bundle.putSerializable("HouseDetailJumpBean", bean)
    data.putExtras(bundle)
    BaseAndUtils.startActivityForResult(activity, data, requestCode)
}
