/*
 * Binds each poster item of the grid: its background image loaded through GlideUtils with a small
 * placeholder, its theme as the title, and a label built around its share count.
 */
package io.dcloud.uniplugin

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.dcloud.uniplugin.bean.GetMarketMatterResultBean

import uni.dcloud.io.uniplugin_module.R

class FriendImageAdapter : BaseQuickAdapter<GetMarketMatterResultBean.Data.SubParam, BaseViewHolder>(R.layout.item_friend_image) {
    override fun convert(helper: BaseViewHolder, item: GetMarketMatterResultBean.Data.SubParam) {
        GlideUtils.showNormalImage(item.strPosterBgImg, helper.getView<ImageView>(R.id.imageView), R.drawable.friend_image_bg_small)
        helper.setText(R.id.textTitle, item.posterTheme)
        helper.setText(R.id.textShareTimes, "已分享" + item.shareTimes + "次")
    }
}
