/*
 * Shows cancel-reason options as round buttons, each colored by its option's flag, and reports
 * taps on a button through the item-child click listener.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class CustomerAboutSeeCancelAdapter :
    BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.item_about_cancel) {

    /**
     * Wraps the option text in 【】 to form a label, e.g. position 0 with text A gives 【A】. Any
     * negative position gives an empty string.
     */
    fun getLabelText(position: Int): String {
        return if (position >= 0) "【" + data[position].text + "】" else ""
    }

    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        val isCheck =item?.flag
        helper?.setText(R.id.text, item?.text)
        val roundButton = helper!!.getView<QMUIRoundButton>(R.id.text)
        val roundButtonDrawable =roundButton.background as QMUIRoundButtonDrawable
        // A flagged option gets white text on a main-color fill and border. An unflagged one gets
        // hint-colored text on white, with an about_border stroke of width 1. The cast requires
        // the button's background to be a QMUIRoundButtonDrawable.
        if (isCheck!!) {
            roundButton.setTextColor(mContext.resources.getColorStateList(R.color.color_white))
            roundButtonDrawable.setBgData(mContext.resources.getColorStateList(R.color.color_main))
            roundButtonDrawable.setStrokeData(
                1,
                mContext.resources.getColorStateList(R.color.color_main)
            )
        } else {
            roundButton.setTextColor(mContext.resources.getColorStateList(R.color.color_edit_text_hint))
            roundButtonDrawable.setBgData(mContext.resources.getColorStateList(R.color.color_white))
            roundButtonDrawable.setStrokeData(
                1,
                mContext.resources.getColorStateList(R.color.about_border)
            )
        }
        helper?.addOnClickListener(R.id.text)
    }
}
