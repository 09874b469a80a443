/*
 * Draws each invalid-reason entry as a QMUIRoundButton. A selected entry gets the main colour with
 * white text, and an unselected one gets white with the secondary text colour. The activity flips
 * isSelect and calls notifyDataSetChanged, which runs convert again for every row.
 */
package com.quatalio.agentport.ldt

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.ldt.bean.InvalidTypeBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

/**
 * 无效客户
 */
class InvalidMarkAdapter:BaseQuickAdapter<InvalidTypeBean,BaseViewHolder>(R.layout.item_invalid_mark) {
    override fun convert(helper: BaseViewHolder?, item: InvalidTypeBean?) {
        // The root view of item_invalid_mark must be a QMUIRoundButton, otherwise this cast
        // throws.
        val button = helper?.itemView as QMUIRoundButton
        button.text = item?.text;
        // 获取按钮背景drawable对象
        val drawable  = button.background as QMUIRoundButtonDrawable
        // Both branches set the colours, so a recycled view never keeps the colours of its
        // previous row.
        if (item?.isSelect == true){
            // 设置背景色
            drawable.setBgData(mContext.resources.getColorStateList(R.color.mainColor))
            // 设置文字颜色
            button.setTextColor(mContext.resources.getColor(R.color.white))
        }else{
            // 设置背景色
            drawable.setBgData(mContext.resources.getColorStateList(R.color.white))
            // 设置文字颜色
            button.setTextColor(mContext.resources.getColor(R.color.textColor2))
        }
    }
}
