/*
 * Shows map search results as a name plus one count line, and houseType decides which count is
 * used.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.MapFindHouse

class MapSearchAdapter() : BaseQuickAdapter<MapFindHouse, BaseViewHolder>(R.layout.item_map_search) {
    /**
     * 2, the default, shows esfNum with the for-sale suffix; any other value shows czfNum with the
     * for-rent suffix.
     */
    var houseType = 2
    override fun convert(helper: BaseViewHolder?, item: MapFindHouse?) {
        helper?.setText(R.id.tvMapSearchName, item?.name)
        helper?.setText(R.id.tvMapNum, StringBuilder().apply {
            if (houseType==2){
                append(item?.esfNum)
                append("在售")
            }else{
                append(item?.czfNum)
                append("在租")
            }
        }.toString())
    }

}
