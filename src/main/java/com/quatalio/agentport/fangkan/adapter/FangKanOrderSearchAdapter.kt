/*
 * Binds one order search result: the building name, the property number in full-width brackets,
 * the booker and the photographer as department - name, and the shooting date.
 */
package com.quatalio.agentport.fangkan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.bean.OrderPropertyExplorationListResultBean

class FangKanOrderSearchAdapter :
    BaseQuickAdapter<OrderPropertyExplorationListResultBean.Data, BaseViewHolder>(R.layout.item_fangkan_order_search) {
    override fun convert(helper: BaseViewHolder, item: OrderPropertyExplorationListResultBean.Data) {
        helper.setText(R.id.textOrderName, item.buildingName)

        helper.setText(R.id.textOrderCode, "（${item.propertyNo}）")
        helper.setText(R.id.textOrder, "预约人：${item.creatorDepartName} - ${item.creatorName}")
        helper.setText(
            R.id.textCamera,
            "摄影师：${item.photoGrapherDepartName} - ${item.photoGrapherName}"
        )
        // shootDate is bound as it stands, without the start and end times that the order list
        // adds.
        helper.setText(R.id.textTime, item.shootDate)


    }
}
