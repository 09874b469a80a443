/*
 * Binds each orientation option to a round button and paints its fill and text color from the
 * option's isSelecte flag. The adapter only shows the flag; changing it is left to whoever owns
 * the data.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class ItemOrientationAdapter :
    BaseQuickAdapter<AddHouseOptionsBean.Data.SubParam, BaseViewHolder>(R.layout.item_rientation_layout) {
    override fun convert(helper: BaseViewHolder?, item: AddHouseOptionsBean.Data.SubParam?) {
        val btnName = helper?.getView<QMUIRoundButton>(R.id.btnName)
        // A null holder or a missing button skips the whole bind. A null item shows an empty label
        // and the unselected style.
        if (btnName != null) {
            btnName.text = item?.text?:""
            // The fill is swapped on the existing drawable and not by setting a new background, so
            // the shape the button already has is kept.
            val drawable: QMUIRoundButtonDrawable = (btnName.background as QMUIRoundButtonDrawable)
            if (item != null && item.isSelecte) {
                drawable.setBgData(mContext.resources.getColorStateList(R.color.color_house_bg))
                btnName.setTextColor(mContext.resources.getColor(R.color.color_main))
            } else {
                drawable.setBgData(mContext.resources.getColorStateList(R.color.webview_bg))
                btnName.setTextColor(mContext.resources.getColor(R.color.color_edit_text_hint))
            }
        }
    }
}
