/*
 * Binds a row of option chips and highlights the one whose layout position equals the public
 * position field. The highlighted chip gets white text on a main-colour fill and stroke; the
 * others get grey text and border colours. convert reads position only at bind time, so the owner
 * has to notify the adapter after changing it for the highlight to move.
 */
package com.quatalio.agentport.customer.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class CustomerFollowTopAdapter : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.follow_type_item) {

    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        helper?.setText(R.id.itemText, item?.text)
        // The background is cast to QMUIRoundButtonDrawable and modified in place on each bind.
        // Both branches therefore set text colour, fill and stroke, so a recycled view never keeps
        // the previous chip's look.
        val mBackground =
            helper?.getView<View>(R.id.itemText)?.getBackground() as QMUIRoundButtonDrawable
        if (helper?.layoutPosition == position) {
            helper?.setTextColor(R.id.itemText, mContext.resources.getColor(R.color.color_white))
            mBackground.setBgData(mContext.resources.getColorStateList(R.color.color_main))
            mBackground.setStrokeData(1, mContext.resources.getColorStateList(R.color.color_main))
        } else {
            helper?.setTextColor(R.id.itemText, mContext.resources.getColor(R.color.color_font_nine))
            mBackground.setBgData(mContext.resources.getColorStateList(R.color.about_border_content))
            mBackground.setStrokeData(1, mContext.resources.getColorStateList(R.color.about_border))
        }
        // Chip taps are reported through the adapter's child click handling, where the owner can
        // update position.
        helper?.addOnClickListener(R.id.itemText)
    }

    /**
     * The default of 0 highlights the first chip, and assigning a new value does not refresh
     * anything by itself.
     */
    public var position = 0
}
