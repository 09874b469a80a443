/*
 * Binds exploration order image entries to thumbnails in a grid. Each image is loaded
 * center-cropped through the Glide helper, with a default picture while loading or on failure. Its
 * check status then picks the badge over the thumbnail.
 */
package com.quatalio.agentport.fangkan.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import io.dcloud.uniplugin.fk.PropertyExplorationOrderDetails

class PicAdapter :BaseQuickAdapter<PropertyExplorationOrderDetails.Data.Statuses.ImageStatus.ImageLists.Classify, BaseViewHolder>(R.layout.pic) {
    override fun convert(helper: BaseViewHolder?, item: PropertyExplorationOrderDetails.Data.Statuses.ImageStatus.ImageLists.Classify?) {

        GlideUtils.showNormalCenterCropImage(
            item?.imageUrl,
            helper?.getView<ImageView>(R.id.imageView),
            R.mipmap.defaltimg
        )

        // Statuses 1 and 2 show a badge with a matching icon; 0 or any other value hides it, so
        // recycled rows never keep a stale badge.
        when (item?.checkStatus) {
            0 -> {
                helper?.setGone(R.id.fangkanStatu, false)
            }
            1 -> {//合规
                helper?.setGone(R.id.fangkanStatu, true)
                helper?.setImageResource(R.id.fangkanStatu, R.mipmap.icon_compliance)
            }
            2 -> {//不合规
                helper?.setGone(R.id.fangkanStatu, true)
                helper?.setImageResource(R.id.fangkanStatu, R.mipmap.icon_not_compliance)
            }
            else -> {
                helper?.setGone(R.id.fangkanStatu, false)
            }
        }


    }
}
