// Stand-in for Tencent X5 (TBS) SDK's com.tencent.smtt.sdk.WebView (not obtainable here): the platform
// android.webkit.WebView, with the X5-typed settings and clients.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Here the view is the platform WebView itself, while the X5 WebView is a FrameLayout that holds
 * its core's view, so code that uses it as an android.webkit.WebView works only with this class.
 */
public class WebView extends android.webkit.WebView {
    private WebSettings settings;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void enableSlowWholeDocumentDraw() {
        android.webkit.WebView.enableSlowWholeDocumentDraw();
    }

    @Override
    public WebSettings getSettings() {
        if (settings == null) settings = new WebSettings(super.getSettings());
        return settings;
    }

    @Override
    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
        super.setWebViewClient(client != null ? client : new android.webkit.WebViewClient());
    }

    @Override
    public void setWebViewClient(android.webkit.WebViewClient client) {
        webViewClient = client instanceof WebViewClient ? (WebViewClient) client : null;
        super.setWebViewClient(client);
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client;
        super.setWebChromeClient(client);
    }

    @Override
    public void setWebChromeClient(android.webkit.WebChromeClient client) {
        webChromeClient = client instanceof WebChromeClient ? (WebChromeClient) client : null;
        super.setWebChromeClient(client);
    }
}
