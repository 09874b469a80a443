/*
 * Binds store house listings. The isManager flag, fixed at construction, switches the row between
 * selection mode and normal mode. Each row fills in the image, name, base info, price with unit,
 * visit and attention counts, and a state label. The checkbox and top controls report child clicks
 * to the adapter's owner.
 */
package com.quatalio.agentport.onlinestore.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.onlinestore.bean.StoreHouseBean
import com.quatalio.agentport.utils.toFormatStr
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class StoreHouseAdapter(private val isManager: Boolean = false) : BaseQuickAdapter<StoreHouseBean, BaseViewHolder>(R.layout.item_store_house) {
    override fun convert(helper: BaseViewHolder?, item: StoreHouseBean?) {
        // In manager mode the checkbox is shown. The other view toggled on the next line is shown
        // in the opposite mode.
        helper?.setGone(R.id.ivCheck, isManager)
        helper?.setGone(2131296499, !isManager)
        if (item?.isCheck == true) {
            helper?.setImageResource(R.id.ivCheck, R.mipmap.checkbox_unselect)
        } else {
            helper?.setImageResource(R.id.ivCheck, R.mipmap.checkbox_select)
        }
        var ivStoreHousePic = helper?.getView<QMUIRadiusImageView>(R.id.ivStoreHousePic)
        GlideUtils.showNormalImage(item?.imageUrl, ivStoreHousePic, R.drawable.defalt_img)
        helper?.setText(R.id.tvStoreHouseName, item?.houseName)
        helper?.setText(R.id.tvStoreHouseInfo, item?.houseBaseInfo)
        helper?.setText(R.id.tvStoreHousePrice, item?.price?.toFormatStr()+item?.priceUnit)
        // The unit price appears only when houseType is 2. Otherwise the text is cleared so a
        // recycled row does not keep the previous item's unit price.
        if(item?.houseType==2)helper?.setText(R.id.tvStoreHouseUnitPrice, item.unitPrice?.toFormatStr()+item.unitPriceUnit) else helper?.setText(R.id.tvStoreHouseUnitPrice,"")
        helper?.setText(R.id.tvStoreHouseVisit, item?.visitNumStr)
        helper?.setText(R.id.tvStoreHouseAttention, item?.attentionNumStr)
        // The state label is visible only when houseState is 1.
        helper?.setGone(R.id.labelHouseState,item?.houseState==1)
        helper?.addOnClickListener(R.id.ivCheck, R.id.ivTop, 2131296499)
    }
}
