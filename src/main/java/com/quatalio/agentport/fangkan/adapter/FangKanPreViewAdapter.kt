/*
 * Shows one FangKanImageBean in a zoomable PhotoView, always loaded from largeImageUrl with
 * defaltimg as the fallback image.
 */
package com.quatalio.agentport.fangkan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.house.bean.FangKanImageBean
import com.luck.picture.lib.photoview.PhotoView

class FangKanPreViewAdapter : BaseQuickAdapter<FangKanImageBean,BaseViewHolder>(R.layout.item_fangkan_preview_image){

    override fun convert(helper: BaseViewHolder?, item: FangKanImageBean?) {
        val image = helper?.getView<PhotoView>(R.id.ivPreviewImage)

        // There is no fallback to imageUrl here, and a null item passes a null URL straight to
        // GlideUtils.
        GlideUtils.showNormalImage(item?.largeImageUrl,image,R.mipmap.defaltimg)

    }
}
