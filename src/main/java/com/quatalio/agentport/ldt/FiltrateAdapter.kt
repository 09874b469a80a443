/*
 * Binds each filter option to a row showing its text. Options whose flag is set are drawn in the
 * main color, and all others in the secondary font color, so the selection shows up on rebind.
 */
package com.quatalio.agentport.ldt

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean

class FiltrateAdapter : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.item_filtrate) {

    override fun convert(helper: BaseViewHolder, item: BaseOptionBean?) {
        helper.setText(R.id.textFilterItem, item?.text)
        // A null item or a null flag is drawn as unselected.
        val textColor = when (item?.flag ?: false) {
            true -> mContext.resources.getColor(R.color.mainColor)
            false -> mContext.resources.getColor(R.color.color_font_nine)
        }
        helper.setTextColor(R.id.textFilterItem, textColor)
    }
}
