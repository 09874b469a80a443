// Stand-in for AgentWeb's com.just.agentweb.WebViewClient (not obtainable here): the platform WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
