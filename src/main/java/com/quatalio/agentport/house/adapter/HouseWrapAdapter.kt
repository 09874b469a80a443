/*
 * Draws a set of option buttons from BaseOptionBean text and highlights the one whose layout
 * position equals the public position field. The styling is applied only inside convert, so a
 * caller that changes position has to refresh the adapter before the new highlight appears.
 */
package com.quatalio.agentport.house.adapter

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class HouseWrapAdapter() : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.item_qmui_button_new) {
    /**
     * Index of the highlighted button; it starts at 0, so the first item is selected until a
     * caller changes it.
     */
    var position = 0
    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        helper?.setText(R.id.qbTableItem, item?.text)

        // The background is cast to QMUIRoundButtonDrawable so its stroke and fill can be changed
        // in place; the cast throws if the layout gives this view a different background.
        val roundButton: QMUIRoundButtonDrawable =
            (helper?.getView<QMUIRoundButton>(R.id.qbTableItem)?.background as QMUIRoundButtonDrawable)

        // The selected button gets a 1dp border, a light fill and main-colored text. Every other
        // button keeps the same stroke color at 0dp width, so it shows no border, plus a grey fill
        // and hint-colored text.
        if (helper.layoutPosition == position) {
            roundButton.setStrokeData(SizeUtils.dp2px(1F),mContext.resources.getColorStateList(R.color.item_house_bg_b))
            roundButton.setBgData(mContext.resources.getColorStateList(R.color.item_house_bg_a))
            helper.setTextColor(R.id.qbTableItem,mContext.resources.getColor(R.color.color_main))
        } else {
            roundButton.setStrokeData(SizeUtils.dp2px(0F),mContext.resources.getColorStateList(R.color.item_house_bg_b))
            roundButton.setBgData(mContext.resources.getColorStateList(R.color.color_lighter_gray))
            helper.setTextColor(R.id.qbTableItem,mContext.resources.getColor(R.color.color_edit_text_hint))
        }
    }
}
