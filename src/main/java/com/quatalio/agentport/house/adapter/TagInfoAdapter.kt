/*
 * Binds each HouseBaseBean row by showing its keyName as the tag title and giving the row's nested
 * tag list a vertical linear layout manager.
 */
package com.quatalio.agentport.house.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.HouseBaseBean

class TagInfoAdapter : BaseQuickAdapter<HouseBaseBean, BaseViewHolder>(R.layout.item_tag_info) {
    override fun convert(helper: BaseViewHolder, item: HouseBaseBean) {
        helper.setText(R.id.tvTagName, item.keyName)
        val tagRV = helper.getView<RecyclerView>(R.id.tagRV)
        // A fresh LinearLayoutManager is assigned on every bind, including when a recycled row is
        // rebound.
        tagRV.layoutManager = LinearLayoutManager(mContext)
    }
}
