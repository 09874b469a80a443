/*
 * Loads each preview page's PhotoView from the large image URL of a FangKanImageBean through
 * GlideUtils, passing a default drawable.
 */
package io.dcloud.uniplugin.fk.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.photoview.PhotoView

import io.dcloud.uniplugin.GlideUtils
import io.dcloud.uniplugin.fk.FangKanImageBean

import uni.dcloud.io.uniplugin_module.R

class FangKanPreViewAdapter: BaseQuickAdapter<FangKanImageBean, BaseViewHolder>
    (R.layout.item_fangkan_preview_image){
    override fun convert(helper: BaseViewHolder?, item: FangKanImageBean?) {
        // The URL and the view are both read null-safely, so a null item or holder reaches
        // GlideUtils as null rather than throwing here.
        GlideUtils.showNormalImage(
            item?.largeImageUrl,
            helper?.getView<PhotoView>(R.id.ivPreviewImage),
            R.drawable.defaltimg
        )
    }
}
