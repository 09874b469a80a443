package com.quatalio.agentport.index.activity

/**
 * Opened through newMarketWebViewInstance; back handling stays entirely with WebViewActivity.
 */
class MarketWebViewActivity : WebViewActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
