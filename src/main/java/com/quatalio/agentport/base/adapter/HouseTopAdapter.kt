/*
 * Binds only the text of each BaseOptionBean into textFilterItem of a house_filter_flow_item row,
 * with no selection state and no click handling.
 */
package com.quatalio.agentport.base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean

class HouseTopAdapter: BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.house_filter_flow_item)  {
    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        helper?.setText(R.id.textFilterItem,item?.text)
    }
}
