package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils

fun jumpHouseSituationActivity(activity: Activity, propertyDetailResultBean: PropertyDetailResultBean, code: Int) {

    val intent = Intent(activity, HouseSituationActivity::class.java)
    // Only the Data part goes in the extra, so the receiver reads a Data object, not the wrapper.
    intent.putExtra("PropertyDetailResultBean", propertyDetailResultBean.data)
    BaseAndUtils.startActivityForResult(activity, intent, code)

}
