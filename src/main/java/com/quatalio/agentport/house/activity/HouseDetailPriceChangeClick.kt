package com.quatalio.agentport.house.activity

import android.view.View
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * @description: HouseDetailActivity.initListener() -> price change click close
 */
class HouseDetailPriceChangeClick(private val activity: HouseDetailActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // propertyDetailBean is lateinit; do nothing until the detail has loaded
        if (runCatching { activity.propertyDetailBean }.isSuccess) {
            // The price-change history goes as a JSON string, together with trade, from the loaded
            // detail.
            startReadjustPricesActivity(
                GsonUtils.toJson(activity.propertyDetailBean.data.propertyRecordPriceChange).toString(),
                activity.propertyDetailBean.data.trade
            )
        }
    }
}
