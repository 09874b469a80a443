/*
 * Lists ParameterBean options as rows that show only each option's text; a null item leaves the
 * text null.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.ParameterBean

class SelectBuildAdapter : BaseQuickAdapter<ParameterBean, BaseViewHolder>(R.layout.item_select_build) {


    override fun convert(helper: BaseViewHolder?, item: ParameterBean?) {
        helper?.setText(R.id.tvSelectName, item?.text)
    }
}
