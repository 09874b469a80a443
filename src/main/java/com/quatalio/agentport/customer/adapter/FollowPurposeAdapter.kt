/*
 * Shows option tags in a rounded layout and highlights the one whose layout position equals index.
 * The caller changes index, and the highlight moves only when the affected rows are rebound by a
 * notify call.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class FollowPurposeAdapter : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.follow_purpose_item) {
    /**
     * -1 matches no position, so nothing is highlighted until index is set.
     */
    var index: Int = -1
    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        helper?.setText(R.id.tv_tag, item?.text)
        // The qmuiLayout background must be a QMUIRoundButtonDrawable, or the cast throws.
        val qmuiRoundButtonDrawable =
                helper?.getView<QMUIRoundLinearLayout>(R.id.qmuiLayout)?.background as QMUIRoundButtonDrawable
        // The highlighted tag gets the main text color and the green background, and every other
        // tag gets the hint color and the light gray background.
        if (helper!!.getLayoutPosition() == index) {
            helper!!.setTextColor(R.id.tv_tag, mContext.resources.getColor(R.color.color_main))
            qmuiRoundButtonDrawable.setBgData(mContext.resources.getColorStateList(R.color.color_green_bg))
        } else {
            helper?.setTextColor(R.id.tv_tag, mContext.resources.getColor(R.color.color_edit_text_hint))
            qmuiRoundButtonDrawable.setBgData(mContext.resources.getColorStateList(R.color.color_lighter_gray))
        }
    }
}
