/*
 * Exposes methods to the main page's JavaScript: the help-button state is forwarded to the hosting
 * MainWebViewActivity, and empCode is read from empInfoBean.
 */
package io.dcloud.uniplugin

import android.webkit.JavascriptInterface

/**
 * @description 主页面 WebView 中的 js 调用
 */
class AndroidMainWebInterface(val activity: MainWebViewActivity) {

    @JavascriptInterface
    fun enableHelp(type: Int){
        activity.setRightBtnState(type)
    }

    @JavascriptInterface
    fun enableShareAction(type: Int) {

    }

    @JavascriptInterface
    fun getEmpCode(): Int {
        return empInfoBean.empCode
    }

}
