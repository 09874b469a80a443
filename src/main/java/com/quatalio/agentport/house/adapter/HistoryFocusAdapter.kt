/*
 * Renders each HistoryFocus record as a stack of FocusItemView value rows: focus time, price,
 * reservation and viewing counts, creator, creation date and final state. A tap on the book-look
 * area opens the focus specification screen for that record's propertyFocusCode.
 */
package com.quatalio.agentport.house.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.activity.startFocusSpecificationActivity
import com.quatalio.agentport.house.bean.HistoryFocus
import com.quatalio.agentport.house.view.FocusItemView

class HistoryFocusAdapter : BaseQuickAdapter<HistoryFocus, BaseViewHolder>(R.layout.item_history_focus) {
    /**
     * Unlike the sibling adapters, helper is non-null here, so the views are read without safe
     * calls.
     */
    override fun convert(helper: BaseViewHolder, item: HistoryFocus) {
        val tvFocusTime = helper.getView<FocusItemView>(R.id.tvFocusTime)
        val tvFocusPrice = helper.getView<FocusItemView>(R.id.fvFocusPrice)
        val fvFocusYueNum = helper.getView<FocusItemView>(R.id.fvFocusYueNum)
        val fvFocusDaiNum = helper.getView<FocusItemView>(R.id.fvFocusDaiNum)
        val fvFocusSetMan = helper.getView<FocusItemView>(R.id.fvFocusSetMan)
        val tvCreateTime = helper.getView<FocusItemView>(R.id.tvCreateTime)
        val fvFocusState = helper.getView<FocusItemView>(R.id.fvFocusState)
        val llFocusBookLook = helper.getView<LinearLayout>(R.id.llFocusBookLook)
        tvFocusTime.setValueText(item.focusTime)
        tvFocusPrice.setValueText(item.propertyPrice)
        // Both counts are shown as plain integers through toString.
        fvFocusYueNum.setValueText(item.realityReservationNum.toString())
        fvFocusDaiNum.setValueText(item.effectiveBeltWatchNum.toString())
        fvFocusSetMan.setValueText(item.creatorName)
        tvCreateTime.setValueText(item.createDate)
        // isCancellation 1 shows 手动取消 (manually cancelled). Any other value shows 完成 (done).
        val cancellation = if (item.isCancellation == 1) "手动取消" else "完成"
        fvFocusState.setValueText(cancellation)

        // The click listener is replaced on each bind, so a recycled row always opens the code of
        // the item it currently shows.
        llFocusBookLook.setOnClickListener {
            startFocusSpecificationActivity(item.propertyFocusCode)
        }
    }
}
