/*
 * Lists only the label half of each BaseCVBean pair: c is shown followed by a colon and space, and
 * v is not displayed.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseCVBean

class HouseModifyFollowTipsAdapter : BaseQuickAdapter<BaseCVBean, BaseViewHolder>(
        R.layout.item_house_modify_follow_tips
) {
    override fun convert(helper: BaseViewHolder?, item: BaseCVBean?) {
        helper?.setText(R.id.textUpdateRemind,"${item?.c}: ")
    }

}
