/*
 * Shows each filter choice from RadioSelecteBean as a text row in option_item, with no selection
 * styling.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.RadioSelecteBean

/**
 * 筛选
 */
class RadioSelecteAdapter : BaseQuickAdapter<RadioSelecteBean, BaseViewHolder>(R.layout.option_item){
    override fun convert(helper: BaseViewHolder?, item: RadioSelecteBean?) {
        helper?.setText(R.id.tv_option, item?.text)
    }
}
