/*
 * Shows a web page in an AgentWeb view, using either a URL passed in the intent or a compare page
 * built from a property code. initVariables works out the URL, builds AgentWeb with the two
 * clients below and loads the page. It then adds a login cookie and an "Android" JavaScript object
 * only when the page is on pageBase's host. The activity forwards pause, resume and destroy to
 * AgentWeb. Closing the screen, or pressing back with no web history left, first sets
 * UpdatePKLiveData to true.
 */
package com.quatalio.agentport.house.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.utils.AndroidJavascriptInterface
import com.quatalio.agentport.utils.UpdatePKLiveData
import com.quatalio.baselibrary.utils.GsonUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import kotlinx.android.synthetic.main.activity_contrast_web.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.Intent

class ContrastWebActivity : BaseAndActivity() {

    var url: String = ""
    var trade:Int = 2
    private var mAgentWeb:AgentWeb? = null
    private val pageBase = "http://agent-web.example/"

    override fun initVariables(savedInstanceState: Bundle?) {
        setLeftCloseImageGone(true)

        trade = intent.getIntExtra("Trade", 2)
        val propertyCode= intent.getStringExtra("PropertyCode")
        val isContrastDetails = intent.getBooleanExtra("IsContrastDetails",false)
        val paramsUrl =  intent.getStringExtra("url").toStr()
        // A blank "url" extra selects the built compare page. For example, with IsContrastDetails
        // false and PropertyCode "A1", the result is pageBase +
        // "web/h5/compare/compareadd.html?codes=A1&device=1&timestamp=" followed by the current
        // millis.
        url = if(paramsUrl.isBlank()){
            val builder =  StringBuilder()
            builder.append(pageBase).append("web/h5/compare/")
            builder.append(if(isContrastDetails) "comparedetail" else "compareadd")
            builder.append(".html?").append("codes=${propertyCode}&device=1&timestamp=")
                .append(TimeUtils.getNowMills())
            builder.toString()
        }else{
            paramsUrl
        }

        mAgentWeb = AgentWeb.with(this)//传入Activity
            .setAgentWebParent(frameLayout, FrameLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
            .useDefaultIndicator()// 使用默认进度条
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .go(url)
        // These settings are applied to the WebView that AgentWeb created after go(url) was
        // called: caching off and a fixed user agent string.
        mAgentWeb?.agentWebSettings?.webSettings?.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
            userAgentString = "JJW,jjw-uplus"
        }
        // Pages on any other host get neither the stored cookie nor the JavaScript bridge.
        if(isAppPage(url)){
            val cookieList = getCookieList()
            if(cookieList.size > 0){
                // Only the first stored cookie string is synced for this URL.
                AgentWebConfig.syncCookie(url, cookieList[0])
            }

            mAgentWeb?.jsInterfaceHolder?.addJavaObject("Android", AndroidJavascriptInterface(mAgentWeb,trade))
        }
    }

    private fun isAppPage(target: String): Boolean {
        val host = Uri.parse(target).host ?: return false
        return host.equals(Uri.parse(pageBase).host, ignoreCase = true)
    }

    /**
     * Reads a JSON array of cookie strings from SPUtils. A missing or empty value gives an empty
     * list, so no cookie is synced.
     */
    private fun getCookieList(): MutableList<String> {
        val tempCookieString = SPUtils.getInstance().getString("cache_consts_login_cookie")
        return  if(!StringUtils.isEmpty(tempCookieString)){
            GsonUtils.parseJsonArrayWithGson(tempCookieString,Array<String>::class.java)
        }else{
            mutableListOf()
        }
    }

    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        // The page title becomes the activity's title bar text.
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            setTittile(title.toStr())
        }
    }

    // Opens every navigated link in a new ContrastWebActivity
    private val webViewClient: WebViewClient = object : WebViewClient() {
        // Returning true stops this WebView from loading the link, so the current page stays as it
        // is behind the new activity.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            startContrastWebActivityToUrl(request?.url.toString())
            return true
        }
    }

    /**
     * Waits 500 ms on the main thread, then calls setRightImageGone(true) and sets the compare
     * icon. hideRightBtn passes false after the same delay.
     */
    fun showRightBtn(){
        MainScope().launch {
            delay(500)
            setRightImageGone(true)
            setRightImage(R.mipmap.icon_contrast_order)
        }
    }
    fun hideRightBtn(){
        MainScope().launch {
            delay(500)
            setRightImageGone(false)
        }
    }

    /**
     * Sets the update flag before finishing, then finishes activities of this class through
     * ActivityUtils rather than only this one.
     */
    override fun TopCloseAction() {
        UpdatePKLiveData.getInstance.value.value = true
        ActivityUtils.finishActivity(ContrastWebActivity::class.java)
    }

    /**
     * The right icon asks the page to run its compareAddFn function.
     */
    override fun RightImageAction(rightImage: View?) {
        mAgentWeb?.jsAccessEntrace?.quickCallJs("compareAddFn")
    }

    /**
     * Back steps through the WebView's own history first. The flag is set and the activity closes
     * only when no history is left.
     */
    override fun onBackPressed() {
        val webView = mAgentWeb?.webCreator?.webView
        if(webView != null && webView.canGoBack()){
            webView.goBack()
        }else{
            UpdatePKLiveData.getInstance.value.value = true
            super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_contrast_web

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    /**
     * Session cookies are removed whenever an instance is destroyed. This includes instances
     * opened from links inside another one.
     */
    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        AgentWebConfig.removeSessionCookies()
        super.onDestroy()
    }

}

/**
 * Starts from the current top activity, with the three extras that initVariables reads when "url"
 * is absent.
 */
fun startContrastWebActivity(trade: Int, propertyCode:String, isContrastDetails:Boolean = false) {
    var intent = Intent(ActivityUtils.getTopActivity(), ContrastWebActivity::class.java)
    intent.putExtra("Trade", trade)
    intent.putExtra("PropertyCode",propertyCode)
    intent.putExtra("IsContrastDetails",isContrastDetails)
    ActivityUtils.getTopActivity().startActivity(intent)
}

/**
 * Only "url" is set, so the new screen uses Trade 2 and loads this URL without building a compare
 * page.
 */
fun startContrastWebActivityToUrl(url:String){
    var intent = Intent(ActivityUtils.getTopActivity(), ContrastWebActivity::class.java)
    intent.putExtra("url", url)
    ActivityUtils.getTopActivity().startActivity(intent)
}
