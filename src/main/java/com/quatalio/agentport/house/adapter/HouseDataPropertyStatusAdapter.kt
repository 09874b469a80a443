/*
 * Renders option beans as rounded buttons and highlights the row whose layout position equals the
 * public position field. The field is only read while a row is bound, so after changing it the
 * host has to refresh the adapter before the new highlight appears.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class HouseDataPropertyStatusAdapter  : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.item_qmui_button){

    /**
     * Index of the highlighted row. The default 0 highlights the first item until the host sets
     * another value.
     */
    var position : Int = 0
    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        helper?.setText(R.id.qmui_item_rounded_button_1,item?.text)
        val background = helper?.getView<QMUIRoundButton>(R.id.qmui_item_rounded_button_1)?.background as QMUIRoundButtonDrawable
        // The selected row gets the main colour with white text. Every other row gets a white
        // background with grey text, so a recycled view never keeps an old highlight.
        if (helper!!.layoutPosition == position) {
            background.setBgData(mContext.resources.getColorStateList(R.color.color_main))
            helper.setTextColor(R.id.qmui_item_rounded_button_1, mContext.resources.getColor(R.color.color_white))
        } else {
            background.setBgData(mContext.resources.getColorStateList(R.color.color_white))
            helper.setTextColor(R.id.qmui_item_rounded_button_1, mContext.resources.getColor(R.color.color_font_nine))
        }
    }
}
