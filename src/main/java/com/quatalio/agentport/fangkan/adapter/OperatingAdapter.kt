/*
 * Binds operation-log records from an exploration order's details into list rows, one row per
 * record. Each row shows the log type name, a bracketed department and creator label, the creation
 * time and the log content.
 */
package com.quatalio.agentport.fangkan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import io.dcloud.uniplugin.fk.PropertyExplorationOrderDetails

class OperatingAdapter :
    BaseQuickAdapter<PropertyExplorationOrderDetails.Data.Record, BaseViewHolder>(R.layout.operating_item) {
    override fun convert(helper: BaseViewHolder?, item: PropertyExplorationOrderDetails.Data.Record?) {
        if (helper != null) {
            // BaseViewHolder.setGone shows the view when its flag is true, so this marker appears
            // only on the first row.
            helper.setGone(R.id.linImg, helper.layoutPosition == 0)
        }
        helper?.setText(R.id.tv1, item?.logTypeSubName)

        // Both names must be non-null; a record missing either stops binding with an exception.
        val departName = item?.creatorDepartName!!
        val creatorName = item?.creatorName!!
        // The label uses full-width brackets: department "A" and creator "B" give "（A-B）", only
        // "B" gives "（B）", and two empty names give an empty label.
        val s = when {
            departName.isEmpty() && creatorName.isEmpty() -> ""
            departName.isNotEmpty() && creatorName.isNotEmpty() -> "（$departName-$creatorName）"
            departName.isEmpty() -> "（$creatorName）"
            else -> "（$departName）"
        }

        helper?.setText(R.id.tv2, s)
        helper?.setText(R.id.time, item?.createDate)
        helper?.setText(R.id.tv3, item?.logContent)
    }
}
