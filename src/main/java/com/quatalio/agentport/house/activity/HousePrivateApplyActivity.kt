package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Passes the house under "HouseDetailJumpBean" and returns the result to the caller under
 * requestCode.
 */
fun newHousePrivateApplyInstance(activity: Activity, bean: PropertyDetailResultBean.Data, requestCode: Int) {
    val intent = Intent(activity, HousePrivateApplyActivity::class.java)
    val bundle = Bundle()
    bundle.putSerializable("HouseDetailJumpBean", bean)
    intent.putExtras(bundle)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}
