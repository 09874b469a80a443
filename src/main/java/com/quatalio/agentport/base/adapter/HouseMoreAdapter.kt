/*
 * Adapter that inflates house_more_child_item for each BaseOptionBean; convert binds nothing, so
 * rows appear exactly as the layout defines them.
 */
package com.quatalio.agentport.base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean

class HouseMoreAdapter: BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.house_more_child_item) {
    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {

    }
}
