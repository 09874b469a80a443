/*
 * Binds each CallCustomer to an item_call_customer row for a BaseQuickAdapter list. convert shows
 * the intention label unless its name is blank, colours the entry state, and toggles oldItemTag by
 * state. It then fills labelled fields through setSpannableText. The demand text is built from
 * price, layout and area, using two local helpers that drop "0" values together with their
 * separators. Both helper and item are nullable, so every access goes through ?.
 */
package com.quatalio.agentport.ldt

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.ldt.bean.CallCustomer
import com.quatalio.agentport.ldt.view.emptyStr
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class CallCustomerAdapter : BaseQuickAdapter<CallCustomer, BaseViewHolder>(R.layout.item_call_customer) {

    override fun convert(helper: BaseViewHolder?, item: CallCustomer?) {
        val purpose = helper?.getView<QMUIRoundButton>(R.id.purposeLabel)
        val isPurposeEmpty = item?.intentionName?.isBlank()
        // A null item makes this null rather than true, so the label stays visible. Only a
        // non-null blank name hides it.
        if (isPurposeEmpty == true) {
            purpose?.visibility = GONE
        } else {
            purpose?.visibility = VISIBLE
        }
        purpose?.text = item?.intentionName

        helper?.setText(R.id.tvName, item?.name)

        val state = helper?.getView<TextView>(R.id.tvAgentState)
        state?.text = item?.entryName
        // Only this exact entry name gets the FF793E colour. Any other value, including null, uses
        // textColor1.
        if (item?.entryName == "未录客") {
            state?.setTextColor(mContext.resources.getColor(R.color.FF793E))
        } else {
            state?.setTextColor(mContext.resources.getColor(R.color.textColor1))
        }
        val tvSource = helper?.getView<TextView>(R.id.tvSource)

        val tvConsultNum = helper?.getView<TextView>(R.id.tvConsultNum)

        val tvCallNum = helper?.getView<TextView>(R.id.tvCallNum)

        val tvDemand = helper?.getView<TextView>(R.id.tvDemand)

        val tvProperty = helper?.getView<TextView>(R.id.tvProperty)
        val tvTime = helper?.getView<TextView>(R.id.tvCustomerTime)

        if (item?.state == 1) {
            helper?.setGone(R.id.oldItemTag, true)
        } else {
            helper?.setGone(R.id.oldItemTag, false)
        }

        tvSource?.setSpannableText("来源", item?.platName.toString())
        tvConsultNum?.setSpannableText("历史咨询", "${item?.agentcount}人")
        tvCallNum?.setSpannableText("历史来电", "${item?.callCount}次")

        tvDemand?.setSpannableText("需求解读",
                        buildString {
                            // Example: price "100", layout "3室" and area "89" give "100；3室；89m²".
                            // A "0" area gives "100；3室；".
                            append(item?.price.zeroToStr())
                            append(item?.price?.toSeparator())
                            append(item?.newLayoutName.zeroToStr())
                            append(item?.newLayoutName?.toSeparator())
                            append(item?.area.zeroToStr())
                            append(item?.area?.toSeparator("m²"))
                        }.replace("；；","").toStr().emptyStr()
        )

        tvProperty?.setSpannableText("归属人", "${item?.departName}-${item?.empName}")

        tvTime?.setSpannableText("获客时间", "${item?.createDateStr}")
    }

    private fun String.toSeparator(separated: String = "；"): String {
        // A blank or "0" value gets no separator, matching zeroToStr, so a dropped value leaves no
        // trailing "；" or "m²".
        return if (this.isBlank() || this == "0") "" else separated
    }

    private fun String?.zeroToStr(): String {
        // Null and "0" map to empty. Any other value, blank included, is returned unchanged.
        return if (this == null) "" else
            if (this == "0") "" else this
    }

}
