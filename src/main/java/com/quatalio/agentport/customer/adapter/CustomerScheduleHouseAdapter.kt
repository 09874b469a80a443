/*
 * Shows one property name per row in the main color, and serves as the nested list inside each
 * CustomerScheduleAdapter row, where that adapter attaches the click handling.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sinquiry.resultbean.InquirySchedResultBean

class CustomerScheduleHouseAdapter :
        BaseQuickAdapter<InquirySchedResultBean.Data.Property, BaseViewHolder>(R.layout.item_text) {
    override fun convert(helper: BaseViewHolder?, item:InquirySchedResultBean.Data.Property?) {
        helper?.setText(R.id.textView, item?.name)
        helper?.setTextColor(R.id.textView, mContext.resources.getColor(R.color.color_main))
    }
}
