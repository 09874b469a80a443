/*
 * Draws one cell per FangKanImageBean for the nested image grid: an add icon for add-button
 * entries, otherwise the image URL with a default placeholder.
 */
package com.quatalio.agentport.house.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.FangKanImageBean
import com.quatalio.agentport.utils.setImageUrl

class FKItemImageAdapter : BaseItemDraggableAdapter<FangKanImageBean, BaseViewHolder>(R.layout.item_edit_fangkang_img,null) {
    override fun convert(helper: BaseViewHolder?, item: FangKanImageBean) {
        val ivImagePic = helper?.getView<ImageView>(R.id.ivImagePic)
        // The delete icon is visible only while isEdit is true, and gone otherwise.
        helper?.setGone(R.id.ivDelete, item.isEdit)
        if (item.isAddButton) {
            ivImagePic?.setImageResource(R.mipmap.add_img)
        } else {
            ivImagePic?.setImageUrl(item.imageUrl, R.mipmap.defaltimg)
        }
        // Registers the delete icon as a child view so its taps reach the item child click
        // listener.
        helper?.addOnClickListener(R.id.ivDelete)
        // The title shows only when isTitle is 1.
        helper?.setGone(R.id.tvTitle,item.isTitle==1)
    }
}
