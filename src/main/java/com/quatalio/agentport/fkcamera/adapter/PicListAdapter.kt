/*
 * Binds each image address in the list to its page's PhotoView, leaving the loading and the
 * fallback picture to GlideUtils.showNormalImage.
 */
package com.quatalio.agentport.fkcamera.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.photoview.PhotoView
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils

/**
 * 查看图片列表页的一页：按地址显示一张可缩放的大图，加载中和失败时显示默认图。
 */
class PicListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fangkan_preview_image) {

    /**
     * BaseQuickAdapter calls this for each page with that page's address, which is passed on
     * unchanged.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        GlideUtils.showNormalImage(item, helper.getView<PhotoView>(R.id.ivPreviewImage), R.mipmap.defaltimg)
    }
}
