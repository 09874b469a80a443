/*
 * Receives a single-choice result from MonopolyDialog for one row of an EditHouseActivity list. It
 * puts the chosen text on that row, refreshes it, and copies the chosen value into the activity's
 * updatePropertyRequestBean field that the row title selects. The constructor's position, title
 * and adapter flag must describe the row that opened the dialog.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.house.fragment.MonopolyDialog

class MonopolyCallback(private val isBaseAdapter: Boolean, private val activity: EditHouseActivity, private val position: Int, private val title: String) : MonopolyDialog.MonopolyCallBack {
    override fun resultData(monopolyText: String, monopolyValue: Int) {

        // The row at position must be a HouseBaseBean, or the cast throws. For the base adapter,
        // the data index is position but the row notified is position + 1. The deal adapter uses
        // the same index for both.
        if (!isBaseAdapter) {
            (activity.dealAdapter.data[position] as HouseBaseBean).valueName = monopolyText
            activity.dealAdapter.notifyItemChanged(position)
        } else {
            (activity.baseAdapter.data[position] as HouseBaseBean).valueName = monopolyText
            activity.baseAdapter.notifyItemChanged(position + 1)
        }
        // Titles are matched as exact strings. An unmatched title changes only the displayed text.
        // Several titles share a field: "类型", "别墅类型" and "车位类型" all set propertyType, and "现状" and
        // "商铺现状" both set currentSituation.
        when (title) {
            "现状" -> {
                activity.updatePropertyRequestBean.currentSituation = monopolyValue
                // Only "现状" also calls addRentDate, passing the chosen text and the row position.
                activity.addRentDate(monopolyText, position, false)
            }
            "租赁方式" -> activity.updatePropertyRequestBean.rentWay = monopolyValue
            "付款方式选择" -> activity.updatePropertyRequestBean.payWay = monopolyValue
            "商铺现状" -> activity.updatePropertyRequestBean.currentSituation = monopolyValue
            "地下室类型" -> activity.updatePropertyRequestBean.basement = monopolyValue
            "税费" -> activity.updatePropertyRequestBean.expenses = monopolyValue
            "地段" -> activity.updatePropertyRequestBean.district = monopolyValue
            "类型" -> activity.updatePropertyRequestBean.propertyType = monopolyValue
            "状态" -> activity.updatePropertyRequestBean.status = monopolyValue
            "等级" -> activity.updatePropertyRequestBean.grade = monopolyValue
            "空调" -> activity.updatePropertyRequestBean.airCondition = monopolyValue
            "是否有食堂" -> activity.updatePropertyRequestBean.canteen = monopolyValue
            "是否有宿舍" -> activity.updatePropertyRequestBean.dorm = monopolyValue
            "是否有电梯" -> activity.updatePropertyRequestBean.elevator = monopolyValue
            "是否有厕所" -> activity.updatePropertyRequestBean.wc = monopolyValue
            "同步外网" -> activity.updatePropertyRequestBean.outerNet = monopolyValue
            "来源" -> activity.updatePropertyRequestBean.houseSource = monopolyValue
            "别墅类型" -> activity.updatePropertyRequestBean.propertyType = monopolyValue
            "看房" -> activity.updatePropertyRequestBean.lookHouse = monopolyValue
            "车位类型" -> activity.updatePropertyRequestBean.propertyType = monopolyValue
            "是否唯一住房" -> activity.updatePropertyRequestBean.onlyHouse = monopolyValue
        }
    }
}
