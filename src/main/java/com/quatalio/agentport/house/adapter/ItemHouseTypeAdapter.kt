/*
 * Shows one house type image per cell with a check icon. Tapping the icon flips the image's
 * isSelecte flag in the adapter's data and redraws the whole list, so the checked or unchecked
 * icon follows the flag.
 */
package com.quatalio.agentport.house.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.HouseTypeImageBean
import com.quatalio.agentport.utils.setImageUrl

class ItemHouseTypeAdapter() :
    BaseQuickAdapter<HouseTypeImageBean.Data.Image, BaseViewHolder>(R.layout.item_house_type_image) {
    override fun convert(helper: BaseViewHolder?, item: HouseTypeImageBean.Data.Image) {
        if (item.isSelecte) {
            helper?.setImageResource(R.id.ivSelect, R.mipmap.pic_checked)
        } else {
            helper?.setImageResource(R.id.ivSelect, R.mipmap.pic_uncheck)
        }
        val ivImage = helper?.getView<ImageView>(R.id.ivImagePic)
        ivImage?.setImageUrl(item.imageUrl, R.mipmap.pic_image)
        helper?.getView<ImageView>(R.id.ivSelect)?.setOnClickListener {
            // layoutPosition is read when the click happens, not at bind time, so the toggle
            // changes whichever item is in that cell at that moment.
            data[helper.layoutPosition].isSelecte = !data[helper.layoutPosition].isSelecte
            notifyDataSetChanged()
        }
    }

}
