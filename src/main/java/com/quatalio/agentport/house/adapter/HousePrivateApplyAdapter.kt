/*
 * Attaches item_house_apply rows for BaseOptionBean options; convert sets nothing, so every row
 * shows the layout as inflated.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean

class HousePrivateApplyAdapter : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(
    R.layout.item_house_apply
) {

    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {

    }
}
