package io.dcloud.uniplugin

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import io.dcloud.uniplugin.bean.WebUniBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @get:Rule val plugin = PluginHost()

    /**
     * Builds a main-frame GET with a gesture and no headers, then hands it to the client installed
     * on the WebView. True means the app handled the link itself and the WebView loads nothing.
     */
    private fun WebView.go(link: String) = shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    @Test
    fun loadsTheUrlAndAnswersEveryReturnToUniApp() {
        // The port comes from the test server, so the load needs no network.
        val page = "http://127.0.0.1:${plugin.server.port()}/h5/property?id=9"
        plugin.module.startMainWebViewActivity(page, false, "AgentToken=abc", plugin.callback("web"))
        val screen = plugin.launch<MainWebViewActivity>(plugin.opened()!!)
        val web = screen.agentWebView!!.webCreator.webView
        // The Robolectric shadow records the last URL passed to loadUrl.
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        // the page asks for a native property detail: uni-app gets the page and code, kept alive
        assertTrue(web.go("agent://jumpToPropertyDetail?Code=123"))
        assertTrue(web.go("agent://jumpToInquiryDetail?Code=77"))
        // Answers keep the order of the links. The expected JSON uses the same GsonUtils, so field
        // order and escaping match.
        assertEquals(listOf("web+:" + GsonUtils.toJson(WebUniBean("jumpToPropertyDetail", "123")),
            "web+:" + GsonUtils.toJson(WebUniBean("jumpToInquiryDetail", "77"))), plugin.answers)
    }

    @Test
    fun theContrastPageTakesOverTheSharedCallback() {
        plugin.module.startMainWebViewActivity("http://127.0.0.1/a", true, "", plugin.callback("main"))
        plugin.module.startContrastWebActivity(1, "http://127.0.0.1/b", plugin.callback("contrast"))
        TestModule.jumpToUniPage("jumpToPropertyDetail", "5")
        // The main page's callback gets nothing; the contrast callback receives the page and code
        // as JSON.
        assertEquals(listOf("contrast+:{\"page\":\"jumpToPropertyDetail\",\"code\":\"5\"}"), plugin.answers)
    }
}
