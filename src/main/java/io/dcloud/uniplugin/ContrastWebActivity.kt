/*
 * Hosts the property-comparison web page in an AgentWeb view. The page URL is either passed in or
 * built from the base URL, the property codes and a timestamp. Only when the page is on the app's
 * own host does the activity write the stored cookie and register the "Android" JavaScript bridge.
 * The bridge calls back into showRightBtn and hideRightBtn, and the right button calls the page's
 * compareAddFn. Back first walks the web history, and destroy clears session cookies.
 */
package io.dcloud.uniplugin

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient
import io.dcloud.uniplugin.http.HttpSComm
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uni.dcloud.io.uniplugin_module.R
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * @description 对比WebView页面
 */
class ContrastWebActivity : AppCompatActivity() {

    private var mAgentWeb: AgentWeb? = null

    /**
     * Final page URL, fixed in initVariables before loading starts.
     */
    var url = ""

    /**
     * Passed to the JavaScript bridge, which appends it to share URLs; it defaults to 2 when the
     * intent has no "Trade" extra.
     */
    var trade = 2
    
    var textBar: TextView? = null

    var imgRight: RelativeLayout? = null

    var layoutClose: RelativeLayout? = null

    var relativeLayoutBack: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_webview)
        textBar = findViewById(R.id.textBar)
        imgRight = findViewById(R.id.imgRight)
        layoutClose = findViewById(R.id.layoutClose)
        relativeLayoutBack = findViewById(R.id.relativeLayoutBack)
        initVariables()
    }

    fun initVariables() {
        trade = intent.getIntExtra("Trade", 2)
        val propertyCode = intent.getStringExtra("PropertyCode")
        val isContrastDetails = intent.getBooleanExtra("IsContrastDetails", false)
        val htmlUrl = toStr(intent.getStringExtra("url"))
        // A blank "url" extra means the compare page is built instead. With IsContrastDetails
        // false and codes "A1", the result is
        // "<base>web/h5/compare/compareadd.html?codes=A1&device=1&timestamp=<now ms>". A null code
        // gives "codes=null".
        url = if (htmlUrl.isBlank()) {
            ("${HttpSComm.getBaseUrl()}web/h5/compare/"
                    + (if (isContrastDetails) "comparedetail" else "compareadd")
                    + ".html?"
                    + "codes=${propertyCode}&device=1&timestamp=${TimeUtils.getNowMills()}")
        } else {
            htmlUrl
        }
        LogUtils.d("网页地址", url)
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
            .setAgentWebParent(
                findViewById<ViewGroup>(R.id.parent_layout),
                FrameLayout.LayoutParams(-1, -1)
            )//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
            .useDefaultIndicator()// 使用默认进度条
            .setWebChromeClient(webChromeClient)
            .createAgentWeb()
            .ready()
            .go(url)
        // Cookies and the native bridge are added only for pages on the app's own host, so
        // external pages get neither.
        val isAppHost = isAppHost(url)
        if (isAppHost) {
            setCookies(url)
        }
        mAgentWeb?.webCreator?.webView?.let(::setCustomUserAgent)
        if (isAppHost) {
            // Registers the bridge as window.Android, the name the page's script calls.
            mAgentWeb?.jsInterfaceHolder?.addJavaObject("Android", AndroidJavascriptInterface(mAgentWeb, trade))
        }
        imgRight?.setOnClickListener {
            //添加对比
            mAgentWeb?.jsAccessEntrace?.quickCallJs("compareAddFn")
        }
        relativeLayoutBack?.setOnClickListener {
            onBackPressed()
        }
        layoutClose?.setOnClickListener {
            finish()
        }
    }

    /**
     * Compares hosts case-insensitively and returns false when either URL has no parsable host.
     */
    private fun isAppHost(pageUrl: String): Boolean {
        val host = Uri.parse(pageUrl).host ?: return false
        val baseHost = Uri.parse("${HttpSComm.getBaseUrl()}").host ?: return false
        return host.equals(baseHost, ignoreCase = true)
    }

    /**
     * Replaces the whole user-agent string with a fixed value rather than appending to it. Pinch
     * zoom is enabled while the on-screen zoom buttons stay hidden.
     */
    private fun setCustomUserAgent(webView: WebView) {
        // 获取 WebSettings
        val webSettings = webView.settings
        // 设置自定义 User-Agent 字符串
        webSettings.userAgentString = "JJW,jjw-uplus"
        webSettings.setSupportZoom(true)                  //支持缩放
        webSettings.builtInZoomControls = true            //启用内置缩放装置
        webSettings.displayZoomControls = false           //隐藏原生的缩放控件
    }

    /**
     * Writes the stored cookie string for this URL and flushes it so the WebView sends it on its
     * requests.
     */
    private fun setCookies(url: String) {
        //cookie
        val cookie = SPUtils.getInstance().getString("Cookie")
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(url, cookie)
        cookieManager.flush()
    }

    /**
     * Keeps the title bar in step with the page's title whenever a title arrives.
     */
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            textBar?.text = toStr(title)
        }
    }

    /**
     * 显示右上角按钮
     */
    fun showRightBtn() {
        // The bridge calls this from a non-UI thread, so MainScope moves the view change onto the
        // main thread, after a 500 ms wait.
        MainScope().launch {
            delay(500)
            imgRight?.visibility = View.VISIBLE
        }
    }

    /**
     * 隐藏右上角按钮
     */
    fun hideRightBtn() {
        MainScope().launch {
            delay(500)
            imgRight?.visibility = View.GONE
        }
    }

    /**
     * Goes back in the page history first and leaves the activity only when there is no earlier
     * page.
     */
    override fun onBackPressed() {
        val webView = mAgentWeb?.webCreator?.webView
        if (webView?.canGoBack() == true) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    /**
     * Session cookies are removed here so a later web screen does not reuse this session's
     * cookies.
     */
    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        AgentWebConfig.removeSessionCookies()
        super.onDestroy()
    }

}

/**
 * 网页对比房产界面
 */
fun startContrastWebActivity(trade: Int, propertyCode: String, isContrastDetails: Boolean = false) {
    // No "url" extra is set, so the activity always builds the compare URL from these codes. The
    // top activity is used both as the context and as the starter.
    val intent = Intent(ActivityUtils.getTopActivity(), ContrastWebActivity::class.java)
    intent.putExtra("Trade", trade)
    intent.putExtra("PropertyCode", propertyCode) //房源编码
    intent.putExtra("IsContrastDetails", isContrastDetails) //是否是详情对比
    ActivityUtils.getTopActivity().startActivity(intent)
}
