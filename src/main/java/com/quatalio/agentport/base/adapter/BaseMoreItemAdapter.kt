/*
 * Binds each BaseOptionBean as a cell whose text colour and rounded background follow the item's
 * flag: the main colour and house background when set, grey colours otherwise. The adapter holds
 * no selection of its own, so whoever changes the flags must refresh it.
 */
package com.quatalio.agentport.base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class BaseMoreItemAdapter : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.house_more_child_item) {
    var showTop = false
    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        helper?.setText(R.id.textNameChild, item?.text)
        // The layoutChooseItem background must be a QMUIRoundButtonDrawable or the cast fails;
        // setBgData then recolours that drawable in place.
        val drawable =
            (helper?.getView<QMUIRoundLinearLayout>(R.id.layoutChooseItem)?.background as QMUIRoundButtonDrawable)
        if (item?.flag == true) {
            helper.setTextColor(
                R.id.textNameChild,
                mContext.resources.getColor(R.color.color_main)
            )
            drawable.setBgData(
                mContext.resources.getColorStateList(
                    R.color.color_house_bg
                )
            )
        } else {
            helper?.setTextColor(
                R.id.textNameChild,
                mContext.resources.getColor(R.color.color_font_six)
            )
            drawable.setBgData(mContext.resources.getColorStateList(R.color.color_gray))
        }

        // BaseViewHolder.setGone(id, true) makes the view visible and false makes it GONE, so
        // layoutTop shows only when showTop is set.
        if (showTop) {
            helper?.setGone(R.id.layoutTop, true)
        } else {
            helper?.setGone(R.id.layoutTop, false)
        }
        // rightView is shown only at layout positions 3, 7, 11 and so on, that is, the last cell
        // of every group of four.
        if (helper!!.layoutPosition % 4 == 3) {
            helper?.setGone(R.id.rightView, true)
        } else {
            helper?.setGone(R.id.rightView, false)
        }

    }
}
