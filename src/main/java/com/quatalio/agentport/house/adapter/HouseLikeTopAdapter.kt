/*
 * Renders BaseOptionBean options as round buttons whose colors follow flag. When flag is true the
 * button gets the item_house_bg background with color_main text; when false it gets color_gray_f8
 * with color_font_zero. The click listener is registered on the text child, so taps reach the host
 * through the item-child click callback rather than the item click callback.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daasuu.bl.R
import com.quatalio.agentport.R as AppR
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class HouseLikeTopAdapter(data: MutableList<BaseOptionBean>? = null) : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(
    AppR.layout.item_house_top, data) {
    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        // R.id.text is resolved from com.daasuu.bl.R, while the layout and colors come from the
        // app's resources through the AppR alias.
        helper?.setText(R.id.text,item?.text)
        var drawable:QMUIRoundButtonDrawable= helper?.getView<QMUIRoundButton>(R.id.text)?.background as QMUIRoundButtonDrawable
        if(item?.flag!!){
            drawable.setBgData(mContext.resources.getColorStateList(AppR.color.item_house_bg))
            helper?.setTextColor(R.id.text,mContext.resources.getColor(AppR.color.color_main))
        }else{
            drawable.setBgData(mContext.resources.getColorStateList(AppR.color.color_gray_f8))
            helper?.setTextColor(R.id.text,mContext.resources.getColor(AppR.color.color_font_zero))
        }
        helper?.addOnClickListener(R.id.text)
    }
}
