/*
 * Binds a list of watch records. The creation timestamp is split on spaces into date and time
 * labels, with fixed placeholder texts when it holds no space. Each row also shows name, brand and
 * store, and has a phone icon that dials the record's mobile number.
 */
package com.quatalio.agentport.house.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.ProBeltWatchResultBean
import com.quatalio.agentport.utils.AndPhoneUtils

class WatchRecordAdapter : BaseQuickAdapter<ProBeltWatchResultBean.Data.ProBeltWatche, BaseViewHolder>(R.layout.item_pro_belt_watch) {
    override fun convert(helper: BaseViewHolder, item: ProBeltWatchResultBean.Data.ProBeltWatche) {
        // Example: "d t" becomes date d and time t. Extra spaces produce more parts, of which only
        // the first two are shown, and a leading or trailing space yields an empty date or time.
        if (item.createDate.contains(" ")) {
            val createDateList = item.createDate.split(" ")
            if (createDateList.size > 1) {
                helper.setText(R.id.timeTV, createDateList[1])
                helper.setText(R.id.dateTV, createDateList[0])
            } else {
                helper.setText(R.id.timeTV, "暂无时间")
                helper.setText(R.id.dateTV, "暂无日期")
            }
        } else {
            helper.setText(R.id.timeTV, "暂无时间")
            helper.setText(R.id.dateTV, "暂无日期")
        }

        helper.setText(R.id.nameTv, item.name)
        helper.setText(R.id.textBrand, item.departBrandStr)
        helper.setText(R.id.storeNameTv, item.departName)

        // The click listener captures this row's item, so rebinding a recycled row points the call
        // at the new mobile number.
        helper.getView<ImageView>(R.id.phoneIV).setOnClickListener {
            AndPhoneUtils.callPhone(item.mobile, mContext)
        }
    }
}
