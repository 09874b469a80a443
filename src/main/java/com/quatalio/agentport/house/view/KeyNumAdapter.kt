/*
 * Binds KeyNo items to option_item rows, showing each item's text in the main color when isCheck
 * is set and in a plain font color otherwise.
 */
package com.quatalio.agentport.house.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.KeyNo

class KeyNumAdapter : BaseQuickAdapter<KeyNo, BaseViewHolder>(R.layout.option_item) {


    /**
     * The color depends only on isCheck, so moving the highlight needs the flags changed and the
     * adapter notified.
     */
    override fun convert(helper: BaseViewHolder, item: KeyNo) {

        helper.setText(R.id.tv_option, item.text)
        if (item.isCheck) {
            helper.setTextColor(R.id.tv_option, mContext.resources.getColor(R.color.maincolor))
        } else {
            helper.setTextColor(R.id.tv_option, mContext.resources.getColor(R.color.color_font_three))
        }
    }
}
