/*
 * Binds each VisitorCustomer to a row that shows only visitorName. Here convert declares its
 * helper and item as non-null, so no safe calls are used.
 */
package com.quatalio.agentport.onlinestore.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.onlinestore.bean.VisitorCustomer

class VisitorTreeAdapter : BaseQuickAdapter<VisitorCustomer,BaseViewHolder>(R.layout.item_visitor_tree) {
    override fun convert(helper: BaseViewHolder, item: VisitorCustomer) {
        helper.setText(R.id.tvName,item.visitorName)
    }

}
