/*
 * Shows each customer relation as a tag whose text is the relation's name; a null item leaves the
 * tag's text null.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.CustomerInfoBean

class RelationTagAdapter : BaseQuickAdapter<CustomerInfoBean.CustomerRelation, BaseViewHolder>(R.layout.item_relation_tag) {

    override fun convert(helper: BaseViewHolder?, item: CustomerInfoBean.CustomerRelation?) {
        helper?.setText(R.id.qmuiBtnTag, item?.name)
    }


}
