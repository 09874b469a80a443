/*
 * Shows a viewing tour card with its theme, house count, viewer count and creation time inside
 * fixed label text. It registers the delete, edit and share buttons so their clicks reach the
 * adapter's child click listener with the row position.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.MarketLookHouse

class LookHouseAdapter() : BaseQuickAdapter<MarketLookHouse, BaseViewHolder>(R.layout.item_look_house) {
    override fun convert(helper: BaseViewHolder, item: MarketLookHouse) {
        helper.setText(R.id.tvLookTittle, item.theme)
        helper.setText(R.id.tvLookHouseNum, "${item.houseNum}套房源")
        helper.setText(R.id.tvLookManNum, "${item.lookNum}人查看")
        helper.setText(R.id.tvLookTime, "创建于：${item.createTime}")

        helper.addOnClickListener(R.id.btnLookDel, R.id.btnLookEdit, R.id.btnLookShare)

    }
}
