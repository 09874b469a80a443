/*
 * Binds each TellCustomer record to one visitor_sort_item row. The row shows a round avatar loaded
 * through GlideUtils, a display name, a three-part detail line chosen by browsType, a source label
 * whose background depends on shareSource, and a creation time string. BaseQuickAdapter calls
 * convert once for each bound row. The adapter keeps no state of its own.
 */
package com.quatalio.agentport.index.activity

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.index.bean.TellCustomer
import com.quatalio.agentport.utils.setThreeSpannableText
import com.quatalio.agentport.utils.toFormatStr

class TellCustomerAdapter : BaseQuickAdapter<TellCustomer, BaseViewHolder>(R.layout.visitor_sort_item) {

    override fun convert(helper: BaseViewHolder?, item: TellCustomer?) {
        val avatarUrl = item?.avatarUrl

        // If helper were null, this cast would throw. After it, helper is treated as non-null for
        // the rest of the method.
        GlideUtils.showNormalCircleImage(avatarUrl, helper?.getView<View>(R.id.imageVisitor) as ImageView, R.mipmap.empty_head_pic)

        // The remark name is shown, and the nickname replaces it when the remark name is absent or
        // empty. The result is parsed as HTML.
        helper.setText(R.id.textVisitorName, Html.fromHtml("${if (item?.remarkName.isNullOrEmpty()) item?.nickName
                else item?.remarkName}"))

        val textBuildingName = helper.getView<TextView>(R.id.textDetails)
        // browsType 1 gives the building name (empty when null) plus room counts, area and house
        // type. Types 2 and 3 each use a fixed middle part. Any other value, null included, falls
        // to the last branch. Null counts print as the text "null" in the template.
        when (item?.browsType) {
            1 -> textBuildingName.setThreeSpannableText("通过", item?.buildingName
                    ?: "", " ${item?.countF}室${item?.countT}厅 ${item?.producingArea?.toFormatStr()}平 ${item?.houseTypeStr}留电")
            2 -> textBuildingName.setThreeSpannableText("通过", "个人网店", " 留电")
            3 -> textBuildingName.setThreeSpannableText("通过", "看房单", " 留电")
            else -> textBuildingName.setThreeSpannableText("通过", "房源对比报告", " 留电")
        }

        // The label is made visible on every bind because holders are reused between rows.
        helper.setVisible(R.id.textVisitFrom, true)
        helper.setText(R.id.textVisitFrom, item?.shareSourceStr)
        // Only shareSource 0 gets visit_corner. Any other value, or a null item, gets the green
        // background.
        if (item?.shareSource == 0) {
            helper.setBackgroundRes(R.id.textVisitFrom, R.drawable.visit_corner)
        } else {
            helper.setBackgroundRes(R.id.textVisitFrom, R.drawable.visit_corner_green)
        }
        helper.setText(R.id.tvTime, item?.createTimeStr)
    }
}
