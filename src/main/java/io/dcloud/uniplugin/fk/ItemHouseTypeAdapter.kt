/*
 * Binds one image cell with its picture and a tick icon that reflects isSelecte. Tapping the tick
 * flips that flag on the Image and redraws the list.
 */
package io.dcloud.uniplugin.fk

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.dcloud.uniplugin.setImageUrl
import uni.dcloud.io.uniplugin_module.R

class ItemHouseTypeAdapter() :
    BaseQuickAdapter<HouseTypeImageBean.Data.Image, BaseViewHolder>(R.layout.item_house_type_image) {
    override fun convert(helper: BaseViewHolder?, item: HouseTypeImageBean.Data.Image) {

        if (item.isSelecte) {
            helper?.setImageResource(R.id.ivSelect, R.drawable.pic_checked)
        } else {
            helper?.setImageResource(R.id.ivSelect, R.drawable.pic_uncheck)
        }
        var ivSelect = helper?.getView<ImageView>(R.id.ivImagePic)
        ivSelect?.setImageUrl(item.enlargeImageUrl, R.drawable.pic_image)

        var imageView = helper?.getView<ImageView>(R.id.ivSelect)
        imageView?.setOnClickListener {
            // layoutPosition is read at click time, not captured at bind time, so the toggle hits
            // the cell's current item.
            data[helper!!.layoutPosition].isSelecte = !data[helper.layoutPosition].isSelecte
            notifyDataSetChanged()
        }
    }
}
