/*
 * Binds each option as a rounded tag button that shows the option's text, with text and fill
 * colors taken from two color resource ids.
 */
package com.quatalio.agentport.index.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class OnlinSotreHouseManageAdapter :
        BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.item_relation_tag) {

    /**
     * Both fields hold color resource ids that are resolved on each bind, so a change appears on
     * rows bound afterwards.
     */
    var bgColor = R.color.color_divder
    var textColor = R.color.black_six

    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        helper?.setText(R.id.qmuiBtnTag,item?.text)
        helper?.setTextColor(R.id.qmuiBtnTag,mContext.resources.getColor(textColor))
        // The cast needs the button's background to be a QMUIRoundButtonDrawable; setBgData
        // replaces its fill with the bgColor state list.
        helper?.getView<QMUIRoundButton>(R.id.qmuiBtnTag)?.background.apply {
            (this as QMUIRoundButtonDrawable).setBgData(mContext.resources.getColorStateList(bgColor))
        }
    }
}
