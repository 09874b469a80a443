/*
 * Lists customers that repeat an existing inquiry, showing name with inquiry number, property,
 * trade and creation date, each behind a fixed label.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.InquiryRepeat

class RepeatCustomerAdapter : BaseQuickAdapter<InquiryRepeat, BaseViewHolder>(R.layout.item_repeat_customer) {


    override fun convert(helper: BaseViewHolder?, item: InquiryRepeat?) {
        helper?.setText(R.id.textName, "${item?.name} [${item?.inquiryNo}]")
        helper?.setText(R.id.textProperty, "属性：${item?.flagPrivateName}")
        helper?.setText(R.id.labelTrade, "交易：${item?.tradeName}")
        helper?.setText(R.id.textCreateDate, "获客时间：${item?.createDate}")
        // Merge taps reach the host through the adapter's child click listener, which receives the
        // row position.
        helper?.addOnClickListener(R.id.btnMergeCustomer)
    }
}
