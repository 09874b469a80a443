/*
 * Lists price change records, each row showing the old and new price, the change direction and
 * amount, the change ratio and the time.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.ProDetailResultBean

/**
 * 调价记录
 */
class ReadjustPricesAdapter: BaseQuickAdapter<ProDetailResultBean.Data.PropertyRecordPriceChange, BaseViewHolder>(R.layout.item_readjust_prices) {
    /**
     * Passed to the record's price and amplitude formatters; set it before data is bound, as rows
     * already drawn keep the old formatting.
     */
    var trade: Int = 2

    override fun convert(helper: BaseViewHolder?, item: ProDetailResultBean.Data.PropertyRecordPriceChange) {
        // Joins old price, an arrow, new price, then the change type and amount into one line.
        helper?.setText(R.id.tvChangePrice, "${item.run { oldPriceStr(trade) + " → " + newPriceStr(trade) + "，" + amplitudeTypeStr() + amplitudeStr(trade) }}")
        helper?.setText(R.id.tvRange, "${item.run { amplitudeTypeStr() + "幅" + amplitudeRatio + "%" }}")
        // amplitudeType 0 colours the ratio with mainColor; any other value uses red_flag.
        helper?.setTextColor(R.id.tvRange, mContext.resources.getColor(if (item.amplitudeType == 0)  R.color.mainColor else R.color.red_flag))
        helper?.setText(R.id.tvChangeTime, item.createDate)
    }
}
