/*
 * Shows each DepEmployee as a single row that holds only its departName.
 */
package com.quatalio.agentport.index.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.DepEmployee

class SearchDepAdapter :
    BaseQuickAdapter<DepEmployee, BaseViewHolder>(R.layout.item_search_dep) {

    override fun convert(helper: BaseViewHolder?, item: DepEmployee?) {
        helper?.setText(R.id.tvSearchDepName,item?.departName)
    }
}
