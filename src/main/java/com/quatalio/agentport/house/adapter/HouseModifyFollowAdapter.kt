/*
 * Lists name/value pairs from BaseCVBean: c becomes the label followed by a colon and space, and v
 * fills the content view. For example, c "Price" and v "200" show "Price: " and "200".
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseCVBean

class HouseModifyFollowAdapter : BaseQuickAdapter<BaseCVBean, BaseViewHolder>(
        R.layout.item_house_modify_follow
) {
    override fun convert(helper: BaseViewHolder?, item: BaseCVBean?) {
        helper?.setText(R.id.textUpdateRemind,"${item?.c}: ")

        helper?.setText(R.id.content,item?.v)

    }

}
