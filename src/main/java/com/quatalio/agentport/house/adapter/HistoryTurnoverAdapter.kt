/*
 * Binds each HistoryTurnover to a deal card. The card shows the title image through GlideUtils
 * with a default fallback, the building name, the house info and the formatted deal price with its
 * unit name. For trade type 2 with a non-zero area it also shows a price per square metre.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.house.bean.HistoryTurnover
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.toDoubleNum
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import kotlin.math.roundToInt

class HistoryTurnoverAdapter : BaseQuickAdapter<HistoryTurnover, BaseViewHolder>(R.layout.item_history_turnover) {

    override fun convert(helper: BaseViewHolder?, item: HistoryTurnover?) {

        val ivTurnoverHouse: QMUIRadiusImageView? = helper?.getView(R.id.ivTurnoverHouse)
        GlideUtils.showNormalImage(item?.titleImgUrl, ivTurnoverHouse, R.mipmap.defaltimg);
        helper?.setText(R.id.tvTurnoverHouseName, item?.buildingName)
        helper?.setText(R.id.tvTurnoverHouseInfo, item?.houseInfo)
        // The price text is 成交价 (deal price) followed by formatNum of dealMoney and then the unit
        // name. A null item prints null for the unit.
        helper?.setText(R.id.tvTurnoverHouseCJJ, "成交价：${AndUtils.formatNum(item?.dealMoney.toDoubleNum())}${item?.dealMoneyUnitName}")

        // 仅交易类型为2且有面积时显示成交单价
        if (item?.trade == 2 && item.mJ != 0) {
            // dealMoney is scaled by 10000 before dividing by area, e.g. 150 and mj 100 give 15000
            // 元/m². Other trade types and a zero area clear the text on recycled rows.
            var value: Double = item.dealMoney.toDoubleNum() * 10000 / item.mJ
            // roundToInt rounds to the nearest whole yuan, e.g. 15000.6 is shown as 15001元/m².
            helper?.setText(R.id.tvTurnoverHousePriceUp, "${value.roundToInt()}\u5143/m\u00B2")
        } else {
            helper?.setText(R.id.tvTurnoverHousePriceUp, "")
        }
    }
}
