package com.quatalio.agentport.index.activity

import android.os.Bundle

class WebViewNoTitleActivity: X5WebViewActivity() {
    override fun initVariables(savedInstanceState: Bundle?) {
        super.initVariables(savedInstanceState)
        // The base setup runs first, then the title bar is hidden.
        setTitleGone()
    }
}
