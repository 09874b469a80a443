package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * The bean must be Serializable under "HouseDetailJumpBean", because the activity reads it back
 * with that key.
 */
fun newHouseChangeMaintainceInstance(activity: Activity, bean: PropertyDetailResultBean.Data,requestCode:Int) {

    val intent = Intent(activity,HouseChangeMaintainceActivity::class.java)
    val bundle =Bundle()
    bundle.putSerializable("HouseDetailJumpBean",bean)
    intent.putExtras(bundle)
    BaseAndUtils.startActivityForResult(activity,intent,requestCode)
}
