/*
 * Renders one group of house type images per row: the row shows the group's name and builds a
 * nested four-column grid in which an ItemHouseTypeAdapter displays the group's image list.
 */
package com.quatalio.agentport.house.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.HouseTypeImageBean

class HouseTypeImageAdapter() :
    BaseQuickAdapter<HouseTypeImageBean.Data, BaseViewHolder>(R.layout.house_type_image) {
    override fun convert(helper: BaseViewHolder?, item: HouseTypeImageBean.Data) {

        helper?.setText(R.id.tvTittle, item.houseTypeName)

        // A new GridLayoutManager and nested adapter are made on every bind, so a recycled row
        // never keeps the images of the group it showed before.
        val rvImage = helper?.getView<RecyclerView>(R.id.rlImages)

        rvImage?.layoutManager = GridLayoutManager(mContext, 4)

        val adapter = ItemHouseTypeAdapter()

        rvImage?.adapter = adapter
        adapter.setNewData(item.imageList)
        // In this library's BaseViewHolder, setGone with true makes the view visible and with
        // false makes it gone, so the title shows only when the group has at least one image.
        if (item.imageList.isNotEmpty()) {
            helper?.setGone(R.id.tvTittle, true)
        } else {
            helper?.setGone(R.id.tvTittle, false)
        }
        adapter.setOnItemClickListener { adapter, view, position ->

        }

    }
}
