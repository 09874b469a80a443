/*
 * Web page activity that reuses X5WebViewActivity's setup and then hides the title bar.
 * newWebViewNoTitleInstance starts it with the URL under the WebViewUrl key.
 */
package com.quatalio.agentport.index.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quatalio.baselibrary.utils.BaseAndUtils

class WebViewNoTitleActivity: X5WebViewActivity() {
    override fun initVariables(savedInstanceState: Bundle?) {
        super.initVariables(savedInstanceState)
        // Runs after the base setup so the title is hidden last.
        setTitleGone()
    }
}

/**
 * 无标题栏打开网页
 */
fun newWebViewNoTitleInstance(activity: Activity, url: String) {
    val intent = Intent(activity, WebViewNoTitleActivity::class.java)
    intent.putExtra(WebViewUrl, url)
    BaseAndUtils.JumpActivity(activity, intent)
}
