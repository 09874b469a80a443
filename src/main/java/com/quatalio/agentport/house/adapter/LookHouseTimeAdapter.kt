/*
 * Lists time options as plain text, coloring the selected one with the main color and the rest
 * with a muted font color. Each item's isSelecte flag is set outside this adapter.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.AddHouseOptionsBean

class LookHouseTimeAdapter() :
    BaseQuickAdapter<AddHouseOptionsBean.Data.SubParam, BaseViewHolder>(R.layout.option_item) {
    override fun convert(helper: BaseViewHolder, item: AddHouseOptionsBean.Data.SubParam) {
        helper?.setText(R.id.tv_option, item.text)

        if (item.isSelecte) {
            helper?.setTextColor(R.id.tv_option, mContext?.resources!!.getColor(R.color.maincolor))
        } else {
            helper?.setTextColor(R.id.tv_option, mContext?.resources!!.getColor(R.color.color_font_three))
        }
    }
}
