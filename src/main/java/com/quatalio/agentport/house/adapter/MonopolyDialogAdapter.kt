/*
 * Renders one option per row as plain text for a single choice dialog, with the text colour taken
 * from each option's isSelecte flag.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.AddHouseOptionsBean

class MonopolyDialogAdapter : BaseQuickAdapter<AddHouseOptionsBean.Data.SubParam, BaseViewHolder>(R.layout.option_item) {

    override fun convert(helper: BaseViewHolder, item: AddHouseOptionsBean.Data.SubParam) {
        helper.setText(R.id.tv_option, item.text)

        // Both branches set the colour, so a recycled holder never keeps the colour of its
        // previous item.
        if (item.isSelecte) {
            helper.setTextColor(R.id.tv_option, mContext.resources.getColor(R.color.maincolor))
        } else {
            helper.setTextColor(R.id.tv_option, mContext.resources.getColor(R.color.color_font_three))
        }
    }

}
