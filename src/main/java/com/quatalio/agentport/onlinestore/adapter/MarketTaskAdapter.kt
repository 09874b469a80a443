/*
 * Binds marketing push tasks: image, house name, pusher, push time, price, and the needed and
 * finished push counts written as text. Click listeners are registered for the add-store button
 * and a second child view, and the owner of the adapter handles the clicks.
 */
package com.quatalio.agentport.onlinestore.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.onlinestore.bean.MarketTaskBean
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class MarketTaskAdapter : BaseQuickAdapter<MarketTaskBean, BaseViewHolder>(R.layout.item_market_task) {
    override fun convert(helper: BaseViewHolder?, item: MarketTaskBean?) {
        var ivStoreHousePic = helper?.getView<QMUIRadiusImageView>(R.id.ivStoreHousePic)
        GlideUtils.showNormalImage(item?.imageUrl, ivStoreHousePic, R.mipmap.defaltimg)
        helper?.setText(R.id.tvStoreHouseName, item?.houseName)
        helper?.setText(R.id.tvPusher, item?.pusher)
        helper?.setText(R.id.tvPushDate, item?.pushTime)
        helper?.setText(R.id.tvStoreHousePrice, item?.priceStr)
        helper?.setText(R.id.tvNeedPush, "需推  ${item?.needPushCount}")
        helper?.setText(R.id.tvFinishPush, "已推  ${item?.alreadyPushCount}")
        helper?.addOnClickListener(R.id.btnAddStore, 2131296499)
        // The add-store button is visible only when isJoin is 0. Any other value, or a null item,
        // hides it.
        helper?.setGone(R.id.btnAddStore,item?.isJoin==0)
    }
}
