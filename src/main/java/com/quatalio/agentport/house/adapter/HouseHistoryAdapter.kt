/*
 * Lists building search results, one row per result, showing only the building name.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.spersonnel.resultbean.BuildByNameResultBean

class HouseHistoryAdapter : BaseQuickAdapter<BuildByNameResultBean.Data, BaseViewHolder>(R.layout.search_record_item){

    override fun convert(helper: BaseViewHolder?, item: BuildByNameResultBean.Data?) {
        helper?.setText(R.id.itemRecordCode,item?.buildingName)
    }
}
