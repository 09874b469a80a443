@file:JvmName("HouseFollowDetailActivityKt")

package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quatalio.agentport.network.sinquiry.resultbean.FollowListResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyFollowQueryListResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils

const val Type = "type"
/**
 * Both beans default to empty instances, so both extras are always present. The activity reads
 * only the one that type selects.
 */
fun newHouseFollowDetailInstance(activity: Activity, bean: PropertyFollowQueryListResultBean.Data = PropertyFollowQueryListResultBean.Data(),
                                 customerBean: FollowListResultBean.Data = FollowListResultBean.Data(),
                                 type: Int = 0) {
    val intent = Intent(activity, HouseFollowDetailActivity::class.java)
    val bundle : Bundle = Bundle()
    bundle.putSerializable("bean", bean)
    bundle.putSerializable("customerBean", customerBean)
    intent.putExtras(bundle)
    // The activity reads type under this same key. 1 opens a property follow-up, and any other
    // value opens a customer one.
    intent.putExtra(Type, type)
    BaseAndUtils.JumpActivity(activity, intent)
}
