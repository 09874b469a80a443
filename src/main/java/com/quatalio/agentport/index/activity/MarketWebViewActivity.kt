/*
 * Opens MarketWebViewActivity, a WebViewActivity subclass, from a caller Activity by passing the
 * page URL and optional property data as Intent extras. The navigation itself goes through
 * BaseAndUtils.JumpActivity.
 */
package com.quatalio.agentport.index.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

class MarketWebViewActivity : WebViewActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
    }
}

fun newMarketWebViewInstance(activity: Activity, url: String) {
    val intent = Intent(activity, MarketWebViewActivity::class.java)
    intent.putExtra("WebViewUrl", url)
    BaseAndUtils.JumpActivity(activity, intent)
}

/**
 * A call with only activity and url resolves to the two-argument overload above, so this one runs
 * only when at least one extra value is given; propertycode is stored under both
 * "HouseDetailJumpCode" and "PropertyCode".
 */
fun newMarketWebViewInstance(
    activity: Activity,
    url: String,
    propertycode: String = "",
    type: Int = 0,
    PropertyID: String = "",
    tradeInt: Int = 0,
    PropertyNO: String = ""//物业编码
) {
    val intent = Intent(activity, MarketWebViewActivity::class.java)
    intent.putExtra("WebViewUrl", url)
    intent.putExtra("HouseDetailJumpCode", propertycode)
    intent.putExtra("WebViewJumpPath", type)

    intent.putExtra("PropertyCode", propertycode)
    intent.putExtra("PropertyID", PropertyID)
    intent.putExtra("TradeInt", tradeInt)
    intent.putExtra("PropertyNO", PropertyNO)
    BaseAndUtils.JumpActivity(activity, intent)
}
