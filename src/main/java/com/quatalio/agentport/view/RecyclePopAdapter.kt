/*
 * Binds popup strings to text rows, drawing the row at selectPos in the main colour and every
 * other row in black.
 */
package com.quatalio.agentport.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R

class RecyclePopAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_popup_text){
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    var selectPos=0
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.tvPopupText, item)
        val color = if (selectPos == helper?.adapterPosition) mContext.resources.getColor(R.color.mainColor) else mContext.resources.getColor(R.color.black)
        helper?.setTextColor(R.id.tvPopupText, color)
    }
}
