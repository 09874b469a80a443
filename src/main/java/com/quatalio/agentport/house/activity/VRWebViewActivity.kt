/*
 * Hosts an X5 WebView page whose links act as commands to the app. initVariables parses the share
 * model from the JSON extra, hides the title and sets up the WebView. initView then installs a
 * progress client, syncs cookies for the target URL and loads it. The WebViewClient catches tel:
 * links and the shareVR, jumpToPropertyDetail and back authorities, returning true so the WebView
 * does not load them; other URLs get the default handling. Back presses walk the WebView history
 * before the activity itself closes.
 */
package com.quatalio.agentport.house.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.index.bean.NewHouseShareModel
import com.quatalio.agentport.utils.downLoadImage
import com.quatalio.agentport.utils.initWebSetting
import com.quatalio.agentport.utils.showBitmapDialog
import com.quatalio.agentport.utils.showImageDialog
import com.quatalio.agentport.utils.syncCookie
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.activity_x5webview.*

class VRWebViewActivity : BaseAndActivity() {
    override fun getLayoutId(): Int = R.layout.activity_x5webview
    // Holds a default instance until initVariables replaces it with the parsed extra. The shareVR
    // handler reads its image URL and stores the downloaded bitmap on it.
    var shareModel = NewHouseShareModel()
    override fun initVariables(savedInstanceState: Bundle?) {
        shareModel = GsonUtils.fromJson<NewHouseShareModel>(intent.getStringExtra("showModel"),NewHouseShareModel::class.java)
        setTitleGone()
        xWebView.initWebSetting()
        initView()

    }

    fun initView() {
        // The parameter is joined with '&', so the passed URL is expected to already have a query
        // string. The same URL is used for both the cookie sync and the load.
        val targetUrl = intent.getStringExtra("url")+"&st=2"
        xWebView.setWebChromeClient(object :WebChromeClient(){

            override fun onProgressChanged(webview: WebView?, newProgress: Int) {
                // At 100 the bar is hidden; any lower value shows it and moves it to that
                // progress.
                if (newProgress == 100) {
                    progressBar1.visibility = View.GONE
                }else{
                    progressBar1.visibility = View.VISIBLE
                    progressBar1.progress = newProgress
                }
            }
        })
        //同步cookie
        syncCookie(this, targetUrl)
        xWebView.loadUrl(targetUrl)
        xWebView.setWebViewClient(object :WebViewClient(){
            override fun shouldOverrideUrlLoading(webview: WebView?, url: String): Boolean {
                var urlparse = Uri.parse(url)
                // tel: links are caught before the authority match. The dialer opens with the
                // number only if CALL_PHONE is granted, and the WebView never loads the link either way.
                if (url.startsWith("tel:"))
                {
                    ApplyForPermission(object :OnNextBase{
                        override fun OnNextBase(aBoolean: Boolean) {
                            if (aBoolean) {
                                val onfirs = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                                startActivity(onfirs)
                            }
                        }
                    },Manifest.permission.CALL_PHONE)
                    return true
                }
                when(urlparse.authority)
                {
                    "shareVR" -> {

                        // If imageurl is null no dialog appears, but the link is still consumed.
                        // On a successful download the bitmap is attached to the model for the
                        // bitmap dialog. On failure the image dialog gets the model without a
                        // bitmap.
                        shareModel.imageurl?.let {
                            it.downLoadImage(fun(bitmap :Bitmap) {
                                shareModel.bitmap = bitmap
                                showBitmapDialog(this@VRWebViewActivity,shareModel)
                            }, fun(){
                                showImageDialog(this@VRWebViewActivity,shareModel)
                            })
                        }

                        return true
                    }
                    "jumpToPropertyDetail" -> {
                        // The Code query parameter is passed on as a string, with fixed defaults
                        // for every other argument of newHouseDetailInstance.
                        val str = urlparse.getQueryParameter("Code")
                        newHouseDetailInstance(this@VRWebViewActivity,null,0,0,str.toString(),null,false,0,0,false
                           )

                        return true
                    }
                    "back" -> {
                        // Goes through the override below, so a back link first steps back in the
                        // WebView history.
                        onBackPressed()
                        return true
                    }
                }
                // URLs matching none of the commands keep the default loading behaviour.
                return super.shouldOverrideUrlLoading(webview, url)
            }
        })
    }

    override fun onBackPressed() {
        val c = xWebView
        // The activity handles back itself only when the WebView is missing or has no earlier
        // page.
        if (c != null && c.canGoBack()) {
            c.goBack()       //goBack()表示返回webView的上一页面
        } else {
            super.onBackPressed()
        }
    }
}
