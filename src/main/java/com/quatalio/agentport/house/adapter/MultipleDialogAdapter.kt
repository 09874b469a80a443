/*
 * Renders options for a multiple choice dialog with a check icon beside each label, switching the
 * icon between checked and check_off by isSelecte.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.AddHouseOptionsBean

class MultipleDialogAdapter : BaseQuickAdapter<AddHouseOptionsBean.Data.SubParam, BaseViewHolder>(R.layout.option_item) {
    override fun convert(helper: BaseViewHolder, item: AddHouseOptionsBean.Data.SubParam) {
        // The check icon is made visible on every bind, before its image is chosen from isSelecte.
        helper.setVisible(R.id.chechIv, true)
        if (item.isSelecte) {
            helper.setImageResource(R.id.chechIv, R.mipmap.checked)
        } else {
            helper.setImageResource(R.id.chechIv, R.mipmap.check_off)
        }
        helper.setText(R.id.tv_option, item.text)
    }
}
