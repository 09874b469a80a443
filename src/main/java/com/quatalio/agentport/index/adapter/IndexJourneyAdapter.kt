/*
 * Fills each itinerary cell with the item's count and its type name, and a null item or holder
 * leaves the cell as it is.
 */
package com.quatalio.agentport.index.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.index.bean.JourneyBean

/**
 * 今日行程
 *
 */

class IndexJourneyAdapter : BaseQuickAdapter<JourneyBean.Data, BaseViewHolder>(
        R.layout.item_today_journey) {
    override fun convert(helper: BaseViewHolder?, item: JourneyBean.Data?) {
        helper?.setText(R.id.tvNum, item?.count)
        helper?.setText(R.id.tvNumName, item?.typeName)
    }
}
