/*
 * Inflates image_item rows for a list of strings but binds nothing, so each row shows only its
 * layout.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R

class CustomerBeltSeePinJiaAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.image_item) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
    }
}
