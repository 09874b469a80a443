/*
 * Shows expandable option tags and highlights the one at position index by swapping its text color
 * and rounded background. A new index takes effect only after the caller triggers a rebind.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseExpandOptionBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class FollowTypeAdapter: BaseQuickAdapter<BaseExpandOptionBean, BaseViewHolder>(R.layout.follow_purpose_item){

    /**
     * Starts at 0, so the first tag is highlighted before any choice is made.
     */
    var index=0
    override fun convert(helper: BaseViewHolder?, item:BaseExpandOptionBean?) {
        helper?.setText(R.id.tv_tag, item?.text)
        // The cast requires qmuiLayout's background to be a QMUIRoundButtonDrawable.
        val qmuiRoundButtonDrawable =
                helper?.getView<QMUIRoundLinearLayout>(R.id.qmuiLayout)?.background as QMUIRoundButtonDrawable
        // The selected tag uses the main color on green, and the others use the hint color on
        // light gray.
        if (helper!!.getLayoutPosition() == index) {
            helper!!.setTextColor(R.id.tv_tag, mContext.resources.getColor(R.color.color_main))
            qmuiRoundButtonDrawable.setBgData(mContext.resources.getColorStateList(R.color.color_green_bg))
        } else {
            helper?.setTextColor(R.id.tv_tag, mContext.resources.getColor(R.color.color_edit_text_hint))
            qmuiRoundButtonDrawable.setBgData(mContext.resources.getColorStateList(R.color.color_lighter_gray))
        }
    }
}
