/*
 * Lists inquiry search results, binding each result's inquiryNo to itemCode and its name to
 * itemName; a null item leaves both texts empty.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sinquiry.resultbean.SearchInquiryInfoBean

class CustomerSearchAdapter :  BaseQuickAdapter<SearchInquiryInfoBean.Data, BaseViewHolder>(R.layout.customer_search_item){
    override fun convert(helper: BaseViewHolder?, item: SearchInquiryInfoBean.Data?) {
        helper?.setText(R.id.itemCode,item?.inquiryNo)
        helper?.setText(R.id.itemName,item?.name)
    }
}
