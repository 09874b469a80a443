/*
 * Binds each CheckItemBean to a rounded label button, showing its name and switching the button's
 * fill, border and text colours by its isCheck flag.
 */
package com.quatalio.agentport.house.adapter

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.CheckItemBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class CheckItemAdapter : BaseQuickAdapter<CheckItemBean, BaseViewHolder>(R.layout.item_check_view) {

    override fun convert(helper: BaseViewHolder?, item: CheckItemBean?) {

        if (item == null || helper == null) return
        val button: QMUIRoundButton? = helper.getView(R.id.btnLabel)

        button?.text = item.name
        val drawable = button?.background as QMUIRoundButtonDrawable
        // Both branches set the fill, the 0.5dp stroke and the text colour. A recycled row
        // therefore never keeps the colours of the item it showed before: selected gets a
        // color_word_doc fill with white text, unselected gets a white fill with textColor1 border
        // and text.
        if (item.isCheck) {
            drawable.setBgData(mContext.resources.getColorStateList(R.color.color_word_doc))
            drawable.setStrokeData(SizeUtils.dp2px(0.5f), mContext.resources.getColorStateList(R.color.color_word_doc))
            button.setTextColor(mContext.resources.getColor(R.color.white))
        } else {
            drawable.setBgData(mContext.resources.getColorStateList(R.color.white))
            drawable.setStrokeData(SizeUtils.dp2px(0.5f), mContext.resources.getColorStateList(R.color.textColor1))
            button.setTextColor(mContext.resources.getColor(R.color.textColor1))
        }
    }
}
