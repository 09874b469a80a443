/*
 * Binds browsing-track entries as timeline rows. Every row shows the view count, time, date and
 * entrance. It then shows either a house card, when browsType is 1, or a store card with a
 * circular image. The first row hides its top connector line and the last row shows a bottom
 * spacer. Both positions move up by one when the top activity is MarketCustomerDetailsActivity. A
 * click listener is registered on whichever card is shown, and the code that owns the adapter
 * handles it.
 */
package com.quatalio.agentport.onlinestore.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.onlinestore.activity.MarketCustomerDetailsActivity
import com.quatalio.agentport.onlinestore.bean.FinHouseTrackBean
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class FindHouseTrackAdapter : BaseQuickAdapter<FinHouseTrackBean, BaseViewHolder>(R.layout.item_find_house_track) {
    override fun convert(helper: BaseViewHolder?, item: FinHouseTrackBean?) {
        var topLine = helper?.getView<View>(R.id.topLine)
        var bottomEmpty = helper?.getView<View>(R.id.bottomEmpty)
        var ivHousePic = helper?.getView<QMUIRadiusImageView>(R.id.ivHousePic)
        var ivStoreHousePic = helper?.getView<ImageView>(R.id.ivAgentHeadPic)
        // ivFollow is visible only when isFollows is 1. Any other value, or a null item, makes it
        // GONE.
        helper?.setGone(R.id.ivFollow,item?.isFollows==1)
        // Positions are offset by one inside MarketCustomerDetailsActivity. With 3 items, the top
        // row is position 1 and the bottom row is position 3 there. Elsewhere they are 0 and 2.
        var topPosition = if (ActivityUtils.getTopActivity() is MarketCustomerDetailsActivity) 1 else 0
        var bottomPosition = if (ActivityUtils.getTopActivity() is MarketCustomerDetailsActivity) data.size else data.size - 1
        // Both branches set the visibility explicitly, so a recycled row never keeps the connector
        // or spacer state of the row it showed before.
        if (helper?.adapterPosition == topPosition) {
            topLine?.visibility = View.GONE
        } else {
            topLine?.visibility = View.VISIBLE
        }
        if (helper?.adapterPosition == bottomPosition) {
            bottomEmpty?.visibility = View.VISIBLE
        } else {
            bottomEmpty?.visibility = View.GONE
        }
        helper?.setText(R.id.tvLookCount, "看过${item?.lookCount}次")
        helper?.setText(R.id.tvVisitorTime, item?.visitorTime)
        helper?.setText(R.id.tvVisitorDate, item?.visitorDateStr)
        helper?.setText(R.id.tvVisitorFrom, item?.entranceStr)
        // Only browsType 1 shows the house card. Every other value, including a null item, takes
        // the store-card branch.
        if (item?.browsType == 1) {//找房浏览
            helper?.setVisible(R.id.rlStoreInfo, false)
            helper?.setVisible(R.id.rlHouseInfo, true)
            GlideUtils.showNormalImage(item.imageUrl, ivHousePic, R.mipmap.defaltimg)
            helper?.setText(R.id.tvStoreHouseName, item.houseName)
            helper?.setText(R.id.tvHouseInfo, item.houseTypeStr + "    " + item.acreage)
            helper?.setText(2131299390, item.price)
            helper?.setText(R.id.tvUnitPrice, item.unitPrice)
            helper?.setText(R.id.tvVisitorTime, item.visitorTime)
            helper?.addOnClickListener(R.id.rlHouseInfo)
        } else {
            helper?.setVisible(R.id.rlStoreInfo, true)
            helper?.setVisible(R.id.rlHouseInfo, false)
            helper?.setText(R.id.ivAgentName, item?.houseTitle)
            // browsType 2 uses the agent placeholder. All other non-house types fall back to the
            // generic default image.
            if (item?.browsType==2){//门店
                GlideUtils.showNormalCircleImage(item.imageUrl, ivStoreHousePic, R.mipmap.agent_default_icon)
            }else{
                GlideUtils.showNormalCircleImage(item?.imageUrl, ivStoreHousePic, R.mipmap.defaltimg)
            }
            helper?.addOnClickListener(R.id.rlStoreInfo)
        }


    }
}
