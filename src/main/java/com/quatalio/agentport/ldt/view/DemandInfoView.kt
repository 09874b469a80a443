/*
 * Shows six label-and-value rows from view_demand_info, filled either from a buyer's requirements
 * or from a seller's listing intention. Both setters write into the same six TextViews under
 * different labels, so the last setter called decides what the rows mean. Every value passes
 * through emptyStr, so missing data shows as a dash, and only setSellHouseData toggles the tips
 * view.
 */
package com.quatalio.agentport.ldt.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quatalio.agentport.R
import com.quatalio.agentport.ldt.bean.CallCustomerDetails
import com.quatalio.agentport.ldt.bean.UserIntentionInfoByAPP
import com.quatalio.agentport.ldt.setSpannableText

class DemandInfoView : LinearLayout {
    constructor(
        context: Context,
        attributeSet: AttributeSet,
    ) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_demand_info, this, true)
        // Index 0 of the DemandInfoView styleable supplies the heading text, and the array is
        // recycled as soon as it has been read.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DemandInfoView)
        typedArray?.let {
            findViewById<TextView>(R.id.tvTittle).text = it.getString(0)
        }
        typedArray?.recycle()
    }

    fun setDemandInfoData(data: CallCustomerDetails) {
        val tvBudget = findViewById<TextView>(R.id.tvBudget)
        tvBudget.setSpannableText("预算", data.budgetStr.emptyStr())
        val tvHouseType = findViewById<TextView>(R.id.tvHouseType)
        tvHouseType.setSpannableText("户型", data.newLayoutStr.emptyStr())
        val tvArea = findViewById<TextView>(R.id.tvArea)
        tvArea.setSpannableText("面积", data.areaStr.emptyStr())
        val tvFitment = findViewById<TextView>(R.id.tvFitment)
        tvFitment.setSpannableText("装修", data.fitmentStr.emptyStr())
        val tvFloor = findViewById<TextView>(R.id.tvFloor)
        tvFloor.setSpannableText("楼层", data.newFloorStr.emptyStr())
        val tvHouseAge = findViewById<TextView>(R.id.tvHouseAge)
        // This row always shows a dash, whatever the data holds.
        tvHouseAge.setSpannableText("房龄", "-")
    }

    fun setSellHouseData(data: UserIntentionInfoByAPP?) {
        // Null data and empty data both show the tips view and leave the six rows with whatever
        // text they had before.
        if (data == null) {
            findViewById<TextView>(R.id.tvNoDataTips).visibility = View.VISIBLE
        } else {
            if (data.isEmpty()) {
                findViewById<TextView>(R.id.tvNoDataTips).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tvNoDataTips).visibility = View.GONE
                val tvBudget = findViewById<TextView>(R.id.tvBudget)
                tvBudget.setSpannableText("价格", data.price.emptyStr())
                val tvHouseType = findViewById<TextView>(R.id.tvHouseType)
                tvHouseType.setSpannableText("户型", data.houseType.emptyStr())
                val tvArea = findViewById<TextView>(R.id.tvArea)
                tvArea.setSpannableText("面积", data.area.emptyStr())
                val tvFitment = findViewById<TextView>(R.id.tvFitment)
                // The fitment, floor and house-age rows are relabelled here to show the qy, sq and
                // xq fields.
                tvFitment.setSpannableText("区域", data.qy.emptyStr())
                val tvFloor = findViewById<TextView>(R.id.tvFloor)
                tvFloor.setSpannableText("商圈", data.sq.emptyStr())
                val tvHouseAge = findViewById<TextView>(R.id.tvHouseAge)
                tvHouseAge.setSpannableText("小区", data.xq.emptyStr())
            }
        }
    }
}

// null, "null" or blank text is shown as "-"
fun String?.emptyStr(): String {
    // The checks run in order, so a null receiver returns before isBlank is ever called on it.
    if (this == null) {
        return "-"
    }
    if (this == "null") {
        return "-"
    }
    if (isBlank()) {
        return "-"
    }
    return this
}
