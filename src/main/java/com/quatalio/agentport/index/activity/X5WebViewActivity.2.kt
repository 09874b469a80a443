package com.quatalio.agentport.index.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.agentport.base.userinterface.NotificateCallBack
import com.quatalio.baselibrary.utils.BaseAndUtils

const val WebViewUrl = "WebViewUrl"
const val WebViewJumpPath = "WebViewJumpPath"

/**
 * 发起界面
 */
fun newWebViewInstance(
        activity: Activity,
        url: String,
        propertycode: String = "",
        type: Int = 0,
        PropertyID: String = "",
        TradeInt: Int = 0,
        PropertyNO: String = "",
        requestCode: Int = 2000
) {
    val intent = Intent(activity, X5WebViewActivity::class.java)
    intent.putExtra(WebViewUrl, url)
    // The same propertycode is sent twice, under "HouseDetailJumpCode" and "PropertyCode", so
    // readers of either key get the same value.
    intent.putExtra("HouseDetailJumpCode", propertycode)
    intent.putExtra(WebViewJumpPath, type)
    intent.putExtra("PropertyCode", propertycode)
    intent.putExtra("PropertyID", PropertyID)
    intent.putExtra("TradeInt", TradeInt)
    intent.putExtra("PropertyNO", PropertyNO)
    // The default request code 2000 is used unless the caller passes another one.
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}

/**
 * 发起界面
 */
fun newWebViewInstance(
        activity: Activity,
        url: String,
        requestCode: Int
) {
    val intent = Intent(activity, X5WebViewActivity::class.java)
    intent.putExtra(WebViewUrl, url)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}

/**
 * 发起界面
 */
fun newWebViewInstance(
        activity: Activity,
        url: String,
        notificateCallBack: NotificateCallBack
) {
    // The callback is stored on the activity class before the Intent is built. This overload
    // starts without a request code, so no result comes back.
    X5WebViewActivity.setCallBack(notificateCallBack)
    val intent = Intent(activity, X5WebViewActivity::class.java)
    intent.putExtra(WebViewUrl, url)
    BaseAndUtils.JumpActivity(activity, intent)
}
