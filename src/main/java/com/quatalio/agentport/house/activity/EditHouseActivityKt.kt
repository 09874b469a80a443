package com.quatalio.agentport.house.activity

import android.content.Intent

import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.network.sproperty.resultbean.AddHouseSuccess
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * 跳转编辑房源界面
 */
fun jumpEditHouseActivity(baseActivity: BaseAndActivity, propertyDetailBean: PropertyDetailResultBean, code: Int) {
    val intent = Intent(baseActivity, EditHouseActivity::class.java)
    // Both overloads put their bean under the same key "PropertyDetailResultBean", so the activity
    // may receive either type there.
    intent.putExtra("PropertyDetailResultBean", propertyDetailBean)
    BaseAndUtils.startActivityForResult(baseActivity, intent, code)

}

fun jumpEditHouseActivity(baseActivity: BaseAndActivity, addHouseSuccess: AddHouseSuccess) {
    val intent = Intent(baseActivity, EditHouseActivity::class.java)
    intent.putExtra("PropertyDetailResultBean", addHouseSuccess)
    baseActivity.JumpActivity(intent)

}
