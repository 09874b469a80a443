/*
 * Shows each string as the text of the btnLabel round button in item_label_layout; when the holder
 * is null nothing is set.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class HouseLabelAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_label_layout
) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.getView<QMUIRoundButton>(R.id.btnLabel)?.text = item
    }
}
