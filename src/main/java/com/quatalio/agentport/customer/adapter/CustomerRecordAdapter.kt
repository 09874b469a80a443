/*
 * Lists search-history entries by binding each record's text into the single itemRecordCode view
 * of the search_record_item layout.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.CustomerRecordBean

class CustomerRecordAdapter: BaseQuickAdapter<CustomerRecordBean, BaseViewHolder>(R.layout.search_record_item) {
    override fun convert(helper: BaseViewHolder?, item: CustomerRecordBean?) {
        helper?.setText(R.id.itemRecordCode,item?.text)
    }
}
