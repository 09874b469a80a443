/*
 * Lists nearby Baidu map points of interest with their name, their distance followed by a meters
 * suffix and an icon chosen from the POI's tag by getImageResId.
 */
package com.quatalio.agentport.house.adapter

import com.baidu.mapapi.search.core.PoiInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.ldt.toStr

class MapPerimeterAdapter() : BaseQuickAdapter<PoiInfo, BaseViewHolder>(R.layout.item_map_perimeter) {
    override fun convert(helper: BaseViewHolder?, item: PoiInfo?) {
        helper?.setText(R.id.tvMapName,item?.name)
        helper?.setText(R.id.tvDistance,"${item?.distance}米")
        helper?.setImageResource(R.id.ivMapIcon,getImageResId(item?.tag.toStr()))
    }

    /**
     * Maps each of five category labels to its own icon. A tag that matches none of them keeps the
     * default education icon.
     */
    private fun getImageResId(tag: String): Int {
        var resId = R.mipmap.map_education_icon
        when (tag) {
            "教育" -> resId = R.mipmap.map_education_icon
            "医疗" -> resId = R.mipmap.map_hospital_icon
            "交通" -> resId = R.mipmap.map_bus_icon
            "生活" -> resId = R.mipmap.map_shop_icon
            "休闲" -> resId = R.mipmap.map_food_icon

        }
        return resId
    }

}
