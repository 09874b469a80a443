/*
 * Shows feature options as rounded chips whose text and background colours follow each option's
 * isSelecte flag. The adapter only reads the flag, so the host must toggle it and refresh the
 * list.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class HouseFeatureAdapter : BaseQuickAdapter<AddHouseOptionsBean.Data.SubParam, BaseViewHolder>(R.layout.house_feature_item) {
    override fun convert(helper: BaseViewHolder?, item: AddHouseOptionsBean.Data.SubParam?) {
        val checkState = item?.isSelecte

        // The chip's background must be a QMUIRoundButtonDrawable or the cast throws
        // ClassCastException. setBgData changes only its fill colour.
        val background = helper?.getView<QMUIRoundLinearLayout>(R.id.qmui_item_rounded_button)?.background as QMUIRoundButtonDrawable
        helper?.setText(R.id.textNameChild,item?.text)
        // Selected chips get the main text colour and one background colour. Unselected chips get
        // the hint text colour and another background.
        if(checkState!!){
            helper!!.setTextColor(R.id.textNameChild, mContext.resources.getColor(R.color.color_main))
            background.setBgData(mContext.resources.getColorStateList(R.color.item_house_bg_a))
        }else{
            helper!!.setTextColor(R.id.textNameChild, mContext.resources.getColor(R.color.color_edit_text_hint))
            background.setBgData(mContext.resources.getColorStateList(R.color.webview_bg))
        }
    }
}
