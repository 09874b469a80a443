/*
 * Binds visited-house rows from MarketDataHouseBean, using the same view ids that
 * StoreHouseAdapter uses. Each row shows the house image, building name, base info, price string
 * and visit count. One child view reports clicks to the adapter's owner.
 */
package com.quatalio.agentport.onlinestore.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.onlinestore.bean.MarketDataHouseBean
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class VisitedHouseAdapter : BaseQuickAdapter<MarketDataHouseBean, BaseViewHolder>(R.layout.item_visited_house) {
    override fun convert(helper: BaseViewHolder?, item: MarketDataHouseBean?) {
        var ivStoreHousePic = helper?.getView<QMUIRadiusImageView>(R.id.ivStoreHousePic)
        GlideUtils.showNormalImage(item?.houseImage, ivStoreHousePic, R.drawable.defalt_img)
        helper?.setText(R.id.tvStoreHouseName, item?.buildingName)
        helper?.setText(R.id.tvStoreHouseInfo, item?.houseBaseInfo)
        helper?.setText(R.id.tvStoreHousePrice, item?.priceStr)
        // The unit price is always blank here. It is still cleared on every bind so a recycled
        // view shows no leftover value.
        helper?.setText(R.id.tvStoreHouseUnitPrice, "")
        helper?.setText(R.id.tvStoreHouseVisit, item?.visitNumStr)
        helper?.addOnClickListener(2131296499)
    }
}
