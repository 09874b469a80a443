/*
 * Applies a choice from MonopolyDialog to the add-house screen. The title given at construction
 * decides which field receives the chosen value: the request bean, the contact JSON or the
 * orientation bean. A non-negative position also writes the chosen text into that row of
 * baseAdapter. When isAddHouse is false, the type, shop-situation and source branches also call
 * activity setters. Titles without a branch only update the row.
 */
package com.quatalio.agentport.house.activity

import android.widget.TextView
import com.quatalio.agentport.R
import com.quatalio.agentport.house.fragment.MonopolyDialog

/**
 * 关系|来源|看房|装修/同步外网/商铺现状/车位类型
 */
class MonopolyResultCallBack constructor(
    private val activity: AddHouseActivity,
    private val position: Int,
    private val title: String
) :
    MonopolyDialog.MonopolyCallBack {
    override fun resultData(monopolyText: String, monopolyValue: Int) {
        // A negative position means the choice is not tied to a list row. The refreshed adapter
        // item is one past the data index, so data index 3 refreshes item 4.
        if (position >= 0) {
            (activity.baseAdapter.data[position]).valueName = monopolyText
            activity.baseAdapter.notifyItemChanged(position + 1)
        }
        when (title) {
            "是否有电梯" -> {
                activity.addHouseRequestBean.elevator = monopolyValue
            }
            "车位类型", "类型" -> {
                activity.addHouseRequestBean.propertyType = monopolyValue
                if (!activity.isAddHouse) activity.setPropertyType(activity.addHouseRequestBean.propertyType)
            }
            "同步外网" -> {
                activity.addHouseRequestBean.noShelves = monopolyValue
            }
            "商铺现状" -> {
                activity.addHouseRequestBean.currentSituation = monopolyValue
                if (!activity.isAddHouse) {
                    activity.setCurrentSituation(activity.addHouseRequestBean.currentSituation)
                }
            }
            "关系" -> {
                // A relation choice skips the request bean. Its text goes straight to the owner
                // view, and its value goes to contactWayJson.
                activity.proprietorView.findViewById<TextView>(R.id.tvRelation).text =
                    monopolyText
                activity.contactWayJson.relation = monopolyValue
            }
            "来源" -> {
                activity.addHouseRequestBean.houseSource = monopolyValue
                if (!activity.isAddHouse) activity.setsource(monopolyValue)
            }
            "装修" -> {
                // Decoration and viewing choices keep both the id and the display text in
                // orientationResultBean, and then clearTitle is called.
                activity.orientationResultBean.zhuangXiuId = monopolyValue
                activity.orientationResultBean.zhuangXiuName = monopolyText
                activity.clearTitle()
            }
            "看房" -> {
                activity.orientationResultBean.lookHouseId = monopolyValue
                activity.orientationResultBean.lookHouseName = monopolyText
                activity.clearTitle()
            }
            "等级" -> {
                activity.addHouseRequestBean.grade = monopolyValue
                // Grade is stored on the activity regardless of isAddHouse, unlike type, situation
                // and source.
                activity.grade = monopolyValue
            }
            else -> {
            }
        }
    }
}
