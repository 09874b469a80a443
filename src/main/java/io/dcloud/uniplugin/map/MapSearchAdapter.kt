/*
 * Binds MapFindHouse rows into item_map_search. Each row shows the name and a count label: esfNum
 * with "在售" when houseType is 2, otherwise czfNum with "在租".
 */
package io.dcloud.uniplugin.map

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.dcloud.uniplugin.bean.MapFindHouse

import uni.dcloud.io.uniplugin_module.R

class MapSearchAdapter :
    BaseQuickAdapter<MapFindHouse, BaseViewHolder>(R.layout.item_map_search) {
    /**
     * The default of 2 is overwritten by MapSearchActivity from its intent extra before any data
     * is set.
     */
    var houseType: Int = 2

    override fun convert(helper: BaseViewHolder?, item: MapFindHouse?) {
        helper?.setText(R.id.tvMapSearchName, item?.name)
        helper?.setText(R.id.tvMapNum, StringBuilder().apply {
            if (houseType == 2) {
                append(item?.esfNum)
                append("在售")
            } else {
                append(item?.czfNum)
                append("在租")
            }
        }.toString())

    }
}
