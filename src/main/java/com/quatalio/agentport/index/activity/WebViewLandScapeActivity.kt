/*
 * Web page activity built on X5WebViewActivity and excluded from AutoSize adaptation through
 * CancelAdapt. It enables zoom and sets a fixed top bar height. On destroy it hides the web view
 * and destroys it later on the UI thread, ignoring any exception. newWebViewLandScapeInstance
 * starts it with the URL and a zoom flag.
 */
package com.quatalio.agentport.index.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewConfiguration
import com.quatalio.agentport.R
import com.quatalio.agentport.view.X5WebView
import com.quatalio.baselibrary.utils.BaseAndUtils
import me.jessyan.autosize.internal.CancelAdapt
import java.util.Timer
import java.util.TimerTask

class WebViewLandScapeActivity : X5WebViewActivity(), CancelAdapt {

    override fun initChildView(webView: X5WebView) {
        super.initChildView(webView)

        //设置顶部导航的高度
        setTopBarHeight(resources.getDimension(R.dimen.x60).toInt())
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (findViewById<X5WebView>(R.id.xWebView) != null ){
            findViewById<X5WebView>(R.id.xWebView).settings.builtInZoomControls = true
            findViewById<X5WebView>(R.id.xWebView).visibility = View.GONE
            // The delay is the zoom-controls timeout plus 1000 ms; a 3000 ms timeout gives 4000
            // ms. This outlasts the time zoom controls stay on screen.
            var timeOut = ViewConfiguration.getZoomControlsTimeout()
            val timer = Timer()
            timer.schedule(object : TimerTask(){
                override fun run() {
                    // TimerTask runs on the timer's own thread, so destroy is posted back to the
                    // UI thread.
                    runOnUiThread {
                        try {
                            findViewById<X5WebView>(R.id.xWebView).destroy()
                        }  catch (e: Exception){
                        }
                    }
                }

            },1000 + timeOut)

        }
    }

}
/**
 * 新建webViewLandScape
 */
fun newWebViewLandScapeInstance(activity: Activity, url: String, zoom: Boolean = true){
    var intent = Intent(activity, WebViewLandScapeActivity::class.java)
    intent.putExtra("WebViewUrl", url)
    // zoom defaults to true when the caller leaves it out.
    intent.putExtra("zoom", zoom)
    BaseAndUtils.JumpActivity(activity, intent)
}
