package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils

fun newHouseToDataPropertyInstance(activity: Activity, bean: PropertyDetailResultBean.Data, requestCode: Int) {
    val intent = Intent(activity, HouseToDataPropertyActivity::class.java)
    val bundle = Bundle()
    // The bean goes in as a Serializable under "HouseDetailJumpBean", and the opened screen must
    // read it back with that exact key.
    bundle.putSerializable("HouseDetailJumpBean", bean)
    intent.putExtras(bundle)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}
