/*
 * Binds each inspection record into a zoomable PhotoView page. It loads the large image when one
 * exists and falls back to the normal one.
 */
package io.dcloud.uniplugin.fk

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.photoview.PhotoView

import io.dcloud.uniplugin.GlideUtils

import uni.dcloud.io.uniplugin_module.R

class FangKanPreBigImgViewAdapter :
    BaseQuickAdapter<EditFangKanBean, BaseViewHolder>(R.layout.item_fangkan_preview_image) {
    override fun convert(helper: BaseViewHolder?, item: EditFangKanBean?) {
        val view = helper?.getView<PhotoView>(R.id.ivPreviewImage)
        item?.run {
            // An empty largeImageUrl selects imageUrl instead. Both loads use defaltimg as the
            // placeholder, and a null item binds nothing.
            if (largeImageUrl.isNotEmpty()) {
                GlideUtils.showNormalImage(largeImageUrl, view, R.drawable.defaltimg)
            } else {
                GlideUtils.showNormalImage(imageUrl, view, R.drawable.defaltimg)
            }
        }

    }
}
