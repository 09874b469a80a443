/*
 * Binds UploadPic items to grid cells, showing either the loaded image with its delete button or
 * the add-image icon with the button hidden.
 */
package com.quatalio.agentport.view

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils

class UploadPicAdapter : BaseQuickAdapter<UploadPic,BaseViewHolder>(R.layout.item_update_pic) {
    override fun convert(helper: BaseViewHolder, item: UploadPic) {

        val ivImagePic = helper.getView<ImageView>(R.id.ivImagePic)

        val ivDelete = helper.getView<ImageView>(R.id.ivDelete)

        if (item.isPic){
            GlideUtils.showNormalImage(item.picUrl, ivImagePic, R.mipmap.defaltimg)
            ivDelete.visibility = View.VISIBLE
        }else{
            ivImagePic.setImageResource(R.mipmap.add_img)

            ivDelete.visibility = View.GONE
        }

        ivDelete.setOnClickListener {
            // Reads the holder's position at click time instead of at bind time, so a tap still
            // removes the right cell after earlier removals shift the items.
            remove(helper.adapterPosition)
        }
    }


}
