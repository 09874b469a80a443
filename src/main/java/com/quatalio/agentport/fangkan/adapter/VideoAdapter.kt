/*
 * Binds upload-video entries to thumbnail cells, with one entry allowed to act as the add button.
 * A local video's thumbnail is built from its file, and a remote one is loaded from its URL. Taps
 * on a cell's cancel button reach the host as child clicks.
 */
package com.quatalio.agentport.fangkan.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.bean.UpdateVideoBean
import io.dcloud.uniplugin.http.TXVideoAbout
import com.quatalio.agentport.utils.setImageUrl

class VideoAdapter : BaseQuickAdapter<UpdateVideoBean, BaseViewHolder>(R.layout.item_video_image) {
    override fun convert(helper: BaseViewHolder?, item: UpdateVideoBean) {
        val itemIv = helper?.getView<ImageView>(R.id.iconIV)

        val canelBtn = helper?.getView<ImageView>(R.id.canelBtn)
        // The add-button cell shows the add icon and hides the cancel button, so it cannot be
        // removed.
        if (item.isAddButton) {
            itemIv?.setImageResource(R.mipmap.add_img)
            canelBtn?.visibility = View.GONE
        } else {
            canelBtn?.visibility = View.VISIBLE
            if (item.isLocation) {
                itemIv?.setImageBitmap(TXVideoAbout().createVideoThumbnail(item.imageUrl))
            } else {
                itemIv?.setImageUrl(item.imageUrl, R.mipmap.defaltimg)
            }
        }
        // This registers the cancel button for the adapter's item-child-click listener, where the
        // host handles removal.
        helper?.addOnClickListener(R.id.canelBtn)
    }

}
