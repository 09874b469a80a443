/*
 * Shows one EditFangKanBean full size in a zoomable PhotoView, loaded through GlideUtils with
 * defaltimg as the fallback image.
 */
package com.quatalio.agentport.fangkan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.house.bean.EditFangKanBean
import com.luck.picture.lib.photoview.PhotoView

class FangKanPreBigImgViewAdapter : BaseQuickAdapter<EditFangKanBean,BaseViewHolder>(R.layout.item_fangkan_preview_image){

    override fun convert(helper: BaseViewHolder?, item: EditFangKanBean?) {
        val image = helper?.getView<PhotoView>(R.id.ivPreviewImage)
        item?.let {
            // The large image is preferred, and an empty largeImageUrl falls back to imageUrl. A
            // null item loads nothing, leaving whatever the recycled view last showed.
            if(it.largeImageUrl.length>0){
                GlideUtils.showNormalImage( it.largeImageUrl,image,R.mipmap.defaltimg)
            }else{
                GlideUtils.showNormalImage( it.imageUrl,image,R.mipmap.defaltimg)
            }
        }

    }
}
