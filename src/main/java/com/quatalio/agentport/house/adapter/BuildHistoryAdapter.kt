/*
 * Shows each past search option as a single text row in itemRecordCode, using safe calls so a null
 * holder or item binds nothing.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean

class BuildHistoryAdapter : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.search_record_item) {
    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        helper?.setText(R.id.itemRecordCode, item?.text)
    }
}
