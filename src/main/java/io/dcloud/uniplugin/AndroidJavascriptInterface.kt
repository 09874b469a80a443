/*
 * Exposes methods to the comparison page's JavaScript under the name given when it is registered.
 * Sharing parses the page's JSON and rewrites its WeChat URL before handing it to the mini-program
 * share. The button toggle reaches the screen through whatever activity is currently on top.
 */
package io.dcloud.uniplugin

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.just.agentweb.AgentWeb

/**
 * @description 对比WebView中的 js 调用
 */
class AndroidJavascriptInterface(val agentWeb: AgentWeb?, val trade: Int) {

    @JavascriptInterface
    fun shareHouseComparison(json: String){
        val wxWhareBean = GsonUtils.fromJson(json, WxShare::class.java)
        // The share id is read from the URL as the page sent it, before the extra parameters below
        // are appended.
        val param = getUrlParam(wxWhareBean.wechatUrl)
        var wxUrl = wxWhareBean.wechatUrl
        // Appending with "&" assumes the page URL already has a query string. For example,
        // "…?shareid=5" with trade 2 becomes "…?shareid=5&trade=2&agid=…&cyid=…".
        wxUrl += "&trade=" + trade
        wxUrl += "&agid=" + empInfoBean.ID
        wxUrl += "&cyid=" + empInfoBean.oCityID
        wxWhareBean.houseShareUrl = wxUrl
        wxWhareBean.wechatUrl = wxUrl
        wxWhareBean.shareID = toStr(param["shareid"])
        shareMiniProgramToWeChat(wxWhareBean) {

        }
    }

    @JavascriptInterface
    fun getCookie(): String {
        return SPUtils.getInstance().getString("Cookie")
    }


    @JavascriptInterface
    fun startHouseDetails(propertyID: String) {
    }

    /**
     * Acts only when the top activity is a ContrastWebActivity. A value of 1 shows the button, and
     * any other value hides it.
     */
    @JavascriptInterface
    fun showComparisonList(isShow: Int){
        val activity = ActivityUtils.getTopActivity()
        if (activity is ContrastWebActivity) {
            if (isShow == 1){
                activity.showRightBtn()
            }else{
                activity.hideRightBtn()
            }
        }
    }

}
