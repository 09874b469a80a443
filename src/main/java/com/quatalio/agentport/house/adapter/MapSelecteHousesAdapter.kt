/*
 * Binds each location entry of the map house search list to a row showing building name, address
 * and distance, and marks the selected entry in the main colour.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.MapSelecteHousesBean

/**
 * 地图找房-位置点列表
 */
class MapSelecteHousesAdapter: BaseQuickAdapter<MapSelecteHousesBean.Data, BaseViewHolder>(R.layout.item_map_houses){
    override fun convert(helper: BaseViewHolder?, item: MapSelecteHousesBean.Data?) {
        helper?.setText(R.id.tvHousesName, item?.buildingName)
        helper?.setText(R.id.tvHousesAddress, item?.detailAddress)
        helper?.setText(R.id.tvRadius, item?.distance)

        // The isSelecte flag picks the colour of all three texts: a selected row turns fully main
        // colour, otherwise the name is black and the address and distance use black_nine.
        helper?.setTextColor(R.id.tvHousesName, mContext.resources.getColor(if (item?.isSelecte!!) R.color.maincolor else R.color.black))
        helper?.setTextColor(R.id.tvHousesAddress, mContext.resources.getColor(if (item?.isSelecte!!) R.color.maincolor else R.color.black_nine))
        helper?.setTextColor(R.id.tvRadius, mContext.resources.getColor(if (item?.isSelecte!!) R.color.maincolor else R.color.black_nine))
    }
}
