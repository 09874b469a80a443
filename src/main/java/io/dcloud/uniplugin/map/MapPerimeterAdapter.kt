/*
 * Fills nearby-POI list rows with the place's name, distance with a metre suffix, a category icon
 * chosen from its tag, and its address.
 */
package io.dcloud.uniplugin.map

import com.baidu.mapapi.search.core.PoiInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.dcloud.uniplugin.toStr
import uni.dcloud.io.uniplugin_module.R

class MapPerimeterAdapter : BaseQuickAdapter<PoiInfo, BaseViewHolder>(R.layout.item_map_perimeter) {

    override fun convert(holder: BaseViewHolder?, item: PoiInfo?) {
        // A null holder skips binding; a null item's tag is passed through toStr before the icon
        // is picked.
        holder?.setText(R.id.tvMapName,item?.name)
            ?.setText(R.id.tvDistance, item?.distance.toString() + "米")
            ?.setImageResource(R.id.ivMapIcon, getImageResId(item?.tag.toStr()))
            ?.setText(R.id.tvMapAddress,item?.address)
    }

    /**
     * 获取图片
     */
    private fun getImageResId(tag: String): Int{
        // Five known category tags map to icons; any other tag falls back to the education icon.
        return when(tag){
            "交通" -> R.drawable.map_bus_icon
            "休闲" -> R.drawable.map_food_icon
            "医疗" -> R.drawable.map_hospital_icon
            "教育" -> R.drawable.map_education_icon
            "生活" -> R.drawable.map_shop_icon
            else -> R.drawable.map_education_icon
        }
    }

}
