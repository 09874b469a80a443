/*
 * Binds each poster item to a cell with its background image, its theme as the title and a
 * share-count label.
 */
package com.quatalio.agentport.index.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.network.scomm.resultbean.GetMarketMatterResultBean

/**
 * 朋友圈表图列表数据
 *
 */
class FriendImageAdapter : BaseQuickAdapter<GetMarketMatterResultBean.Data.SubParam, BaseViewHolder>(
        R.layout.item_friend_image) {
    override fun convert(
            helper: BaseViewHolder?,
            item: GetMarketMatterResultBean.Data.SubParam?
    ) {
        // Both item and helper are asserted non-null here. The image loads through GlideUtils with
        // a small placeholder resource.
        GlideUtils.showNormalImageNoPlace(item!!.strPosterBgImg, helper!!.getView<ImageView>(R.id.imageView), R.mipmap.friend_image_bg_small)
        helper.setText(R.id.textTitle, item.posterTheme)
        // The count goes into a fixed label, so shareTimes 3 gives "已分享3次".
        helper.setText(R.id.textShareTimes, "已分享${item.shareTimes}次")
    }
}
