/*
 * Fills a monthly performance panel: the constructor inflates view_achievement into this layout,
 * and setData writes each text view from an AchievementBean.Achievement. The monthEsf and monthCzf
 * fields each feed one price line and one count line. A third pair of lines shows their sums, and
 * orderNum goes to tvRanking. No state is kept, so each call overwrites every text.
 */
package com.quatalio.agentport.index.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatalio.agentport.R
import com.quatalio.agentport.index.bean.AchievementBean
import kotlinx.android.synthetic.main.view_achievement.view.*

// 业绩详情
class AchievementView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_achievement, this, true)
    }

    /**
     * 传入业绩数据
     */
    fun setData(data: AchievementBean.Achievement) {
        tvSellPrice.text = buildPriceStr(data.monthEsfPerformance)
        tvSellCount.text = buildCountStr(data.monthEsfSigning, data.monthEsfSigningNotCheck)

        tvRentPrice.text = buildPriceStr(data.monthCzfPerformance)
        tvRentCount.text = buildCountStr(data.monthCzfSigning, data.monthCzfSigningNotCheck)

        // Totals are summed here. For example, prices 1.5 + 2.0 give "3.5", and signings 3 + 2
        // with 1 + 0 unchecked give "5单（1单业绩未审）".
        tvTotalPrice.text = buildPriceStr(data.monthEsfPerformance + data.monthCzfPerformance)
        tvTotalCount.text = buildCountStr(data.monthEsfSigning + data.monthCzfSigning, data.monthEsfSigningNotCheck + data.monthCzfSigningNotCheck)

        tvRanking.text = data.orderNum.toString()

    }

    private fun buildPriceStr(price: Double): String {
        // Double's default toString is used, so 3.0 shows as "3.0", with no rounding or unit.
        return "$price"
    }

    private fun buildCountStr(count: Int, countNoCheck: Int): String {
        return "${count}单（${countNoCheck}单业绩未审）"
    }

}
