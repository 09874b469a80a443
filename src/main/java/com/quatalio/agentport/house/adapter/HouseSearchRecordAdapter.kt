/*
 * Shows each past search record as a single line of text in the record list.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.HouseRecordBean

/**
 * 搜索记录
 */
class HouseSearchRecordAdapter : BaseQuickAdapter<HouseRecordBean, BaseViewHolder>(R.layout.search_record_item) {
    override fun convert(helper: BaseViewHolder?, item: HouseRecordBean?) {
        helper?.setText(R.id.itemRecordCode, item?.text)
    }
}
