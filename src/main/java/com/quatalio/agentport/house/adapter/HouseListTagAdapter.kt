/*
 * Shows each string as a round tag button. The text color and background come from the mutable
 * textColor and bgColor resource ids, which are resolved through mContext on every bind. A host
 * can therefore restyle the tags by setting these fields before data is delivered.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class HouseListTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_relation_tag
) {
    var bgColor:Int=R.color.color_divder
    var textColor:Int=R.color.black_six
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.qmuiBtnTag,item)
        helper?.setTextColor(R.id.qmuiBtnTag,mContext.resources.getColor(textColor))
        var roundButtonDrawable: QMUIRoundButtonDrawable = helper?.getView<QMUIRoundButton>(R.id.qmuiBtnTag)?.background as QMUIRoundButtonDrawable
        roundButtonDrawable.setBgData(mContext.resources.getColorStateList(bgColor))
    }

}
