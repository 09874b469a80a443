/*
 * Receives a multi-choice result from MultipleDialog for one row of an EditHouseActivity list. It
 * puts the combined text on that row and refreshes it. For five titles, it stores the combined
 * value in updatePropertyRequestBean and the chosen tags in the matching selection list on the
 * activity.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.house.fragment.MultipleDialog
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean

class MultipleCallback(private val isBaseAdapter: Boolean, private val activity: EditHouseActivity, private val position: Int, private val title: String) : MultipleDialog.MultipleCallBack {
    override fun resultData(multipleText: String, multipleValue: Int, selectValue: MutableList<EditPropertyResultBean.Data.TagBean>) {
        // The row must be a HouseBaseBean or the cast throws. The base adapter is notified at
        // position + 1, while its data is indexed at position.
        if (!isBaseAdapter) {
            (activity.dealAdapter.data[position] as HouseBaseBean).valueName = multipleText
            activity.dealAdapter.notifyItemChanged(position)
        } else {
            (activity.baseAdapter.data[position] as HouseBaseBean).valueName = multipleText
            activity.baseAdapter.notifyItemChanged(position + 1)
        }
        // Each matched title sets both the request value and the tag list, keeping them in step.
        // Other titles change only the row text.
        when (title) {
            "客流人群" -> {
                activity.updatePropertyRequestBean.crowdSource = multipleValue
                activity.selectCrowdSource = selectValue
            }
            "交易属性" -> {
                activity.updatePropertyRequestBean.transLabel = multipleValue
                activity.selectDealList = selectValue
            }
            "家具" -> {
                activity.updatePropertyRequestBean.furniture = multipleValue
                activity.selectFurniture = selectValue
            }
            "家电" -> {
                activity.updatePropertyRequestBean.homeAppliances = multipleValue
                activity.selectHomeAppliances = selectValue
            }
            "特色" -> {
                activity.updatePropertyRequestBean.officeFeature = multipleValue
                activity.selectOfficeFeature = selectValue
            }
        }

    }
}
