@file:JvmName("HouseDetailInfoActivityKt")

package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils

const val PROPERTY_DETAIL_RESULT_BEAN = "PropertyDetailResultBean"

/**
 * Only the data part is passed, so the receiver must read a Data object, not the whole result
 * bean.
 */
fun jumpHouseDetailInfoActivity(
    activity: Activity,
    propertyDetailResultBean: PropertyDetailResultBean
) {
    val intent = Intent(activity, HouseDetailInfoActivity::class.java)
    // The receiver must look up this same key.
    intent.putExtra(PROPERTY_DETAIL_RESULT_BEAN, propertyDetailResultBean.data)
    BaseAndUtils.JumpActivity(activity, intent)
}
