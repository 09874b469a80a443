/*
 * Hosts an X5 web page and bridges it to native screens, pickers, uploads and share flows.
 * initData loads a URL taken from the launching Intent or a deep link, after it has reset session
 * cookies and injected the stored login cookies. The page reaches native code in two ways: through
 * the JavaScript interface registered as "Android", and through special links that
 * shouldOverrideUrlLoading turns into native actions. Share and upload results go back to the page
 * through evaluateJavascript or loadUrl("javascript:..."), and finished shares are recorded
 * through MarketPresenter. State shared across these paths: url is both the load target and the
 * cookie domain, pageUrl is the last page started, scene tags both pickers and uploads, and
 * allSize, currentSize and urls track one upload batch.
 */
package com.quatalio.agentport.index.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseDataStringBean
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.oss.BaseAppRepository
import com.quatalio.agentport.base.oss.OSSUpdateCallback
import com.quatalio.agentport.base.userinterface.NotificateCallBack
import com.quatalio.agentport.customer.activity.newCustomerDetailActivity
import com.quatalio.agentport.fkcamera.activity.JumpTXPlayVideoActivity
import com.quatalio.agentport.house.activity.ShareCopywritingActivity
import com.quatalio.agentport.house.activity.newHouseDetailInstance
import com.quatalio.agentport.index.bean.NewHouseShareModel
import com.quatalio.agentport.index.bean.PostBean
import com.quatalio.agentport.index.bean.ShareModel
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.network.presenter.MarketPresenter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.requestbean.AddSharedHouseRequestBean
import com.quatalio.agentport.network.scomm.requestbean.AddSharedMaterialRequestBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndImageUtils
import com.quatalio.agentport.utils.AndShareUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.BottomSortListFragment
import com.quatalio.agentport.view.X5WebView
import com.quatalio.baselibrary.utils.GsonUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.zhouyou.http.utils.Utils
import java.io.File
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Open so a subclass can override initChildView and adjust the web view after the clients are
 * installed but before the first URL is loaded.
 */
open class X5WebViewActivity : BaseAndActivity() {

    /**
     * Posting to this view is how the JavaScript interface moves its UI changes onto the main
     * thread.
     */
    lateinit var textRight: TextView
    lateinit var iv_more: ImageView
    /**
     * Read from the "HouseDetailJumpCode" extra in initData and returned unchanged to the page by
     * getPropertyCode.
     */
    var propertycode: Int = 0
    /**
     * Set to this in initVariables.
     */
    lateinit var webViewContext: X5WebViewActivity

    /**
     * Starts empty and is set from the "WebViewUrl" extra, then replaced when a deep link carries
     * InstanceID or UrlParams. It is used as the domain for setCookie and as the reference host in
     * getCookie.
     */
    private var url: String = ""
    /**
     * Number of files in the current upload batch. uploadImage reports to the page only when
     * currentSize reaches this value.
     */
    private var allSize = 0
    /**
     * Count of finished uploads, both successes and failures, in the current batch.
     */
    private var currentSize = 0
    /**
     * Built lazily on the first showLoadingDialog call and reused after that.
     */
    private var qmuiTipDialog: QMUITipDialog? = null
    /**
     * Written by onPageStarted and read by getCookie, which the JavaScript bridge calls. Volatile
     * makes the latest value visible to the reading thread.
     */
    @Volatile
    private var pageUrl: String? = null

    /**
     * Holds one process-wide callback, shared by every instance. It is set through setCallBack by
     * the third newWebViewInstance overload, invoked on an "updateBNoticeReaded" link, and cleared
     * in onDestroy when the activity is finishing.
     */
    companion object{
        fun setCallBack(notificateCallBack: NotificateCallBack) {
            X5WebViewActivity.notificateCallBack = notificateCallBack
        }

        var notificateCallBack: NotificateCallBack? = null
    }

    /**
     * initView installs the clients and initChildView lets a subclass adjust the view before
     * initData calls loadUrl. This order means the first page load already has its handlers.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        webViewContext = this
        textRight = findViewById(R.id.right_action)
        iv_more = findViewById(R.id.iv_more)
        setLeftCloseImageGone(true)
        initView()
        initChildView(findViewById<X5WebView>(R.id.xWebView))
        initData()
    }

    /**
     * Builds the final URL, prepares cookies and registers the bridge, then loads the page. A deep
     * link without a login sends the user to LoginActivity instead and returns before anything is
     * loaded.
     */
    fun initData() {
        findViewById<X5WebView>(R.id.xWebView).settings!!
            .userAgentString = "JJW,jjw-uplus"
        // A non-empty "DeviceSign" extra replaces the default user agent set just above.
        if (!TextUtils.isEmpty(intent.getStringExtra("DeviceSign"))) {
            findViewById<X5WebView>(R.id.xWebView).settings!!
                .userAgentString = "JJW"
        }

        propertycode = intent.getStringExtra("HouseDetailJumpCode").toIntNumNull()
        val mUrl = intent.getStringExtra("WebViewUrl")
        if (null != mUrl) {
            url = mUrl
        }
        // Deep-link data overrides the URL extra. InstanceID takes priority over UrlParams. For
        // example, a link carrying both builds the flow-instance URL and keeps jumpType 5. A link
        // with only UrlParams builds the new-house URL and sets jumpType 6.
        val uri = intent.data
        if (null != uri) {
            val openId = uri.getQueryParameter("InstanceID")

            val param = uri.getQueryParameter("UrlParams")

            // 登录后跳转的页面类型
            var jumpType = 5
            if (null != openId && !StringUtils.isEmpty(openId)) {
                url = SApproval.getFlowInstanceDetail(openId)
            } else if (null != param && !StringUtils.isEmpty(param)) {
                url = SApproval.getNewHouseIndexDetailMessage(param)
                jumpType = 6
            }

            // The resolved url and jumpType go to LoginActivity, so the same page can be opened
            // after login. finish and return skip the cookie setup and the load.
            if (!AndCommonUtils.IsLogin()) {
                val intent1 = Intent(this, LoginActivity::class.java)
                intent1.putExtra("toActivity", jumpType)
                intent1.putExtra("WebViewUrl", url)
                startActivity(intent1)
                finish()
                return
            }

        }
        // Old session cookies are removed before the stored login cookies are written, so the page
        // sees only the current login. API 21 and later flush instead of calling
        // CookieSyncManager.sync.
        CookieSyncManager.createInstance(this)
        val cookieManager = CookieManager.getInstance()

        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null)
            cookieManager.flush()
        } else {
            cookieManager.removeSessionCookie()
            CookieSyncManager.getInstance().sync()
        }

        cookieManager.setAcceptCookie(true)

        LogUtils.d(SPUtils.getInstance().getString("cache_consts_login_cookie"))
        setCookie(cookieManager)

        CookieSyncManager.getInstance().sync()

        // Registered before loadUrl, so scripts that run while the first page loads can already
        // call window.Android.
        findViewById<X5WebView>(R.id.xWebView).addJavascriptInterface(
            MyJavascriptInterface(this),
            "Android"
        )
        findViewById<X5WebView>(R.id.xWebView).loadUrl(url)

        LogUtils.d(url)
    }

    /**
     * The stored value is a JSON array of cookie strings, and each entry is set against the
     * current url. For example, a stored value with two entries leads to two setCookie calls on
     * the same domain. An empty stored string sets nothing.
     */
    fun setCookie(cookieManager: CookieManager = CookieManager.getInstance()) {
        val cookieString = SPUtils.getInstance().getString("cache_consts_login_cookie")

        if (!StringUtils.isEmpty(cookieString)) {
            val gsonArray =
                GsonUtils.parseJsonArrayWithGson(cookieString, Array<String>::class.java)
            for (i in 0..(gsonArray.size - 1)) {
                cookieManager.setCookie(url, gsonArray[i])
            }
        }
    }

    /**
     * On API 21 and later, the web view is asked to draw the whole document rather than only the
     * visible part, so a capture of the page can include content outside the screen.
     */
    override fun initWebView() {
        super.initWebView()
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw()
        }
    }

    class MyJavascriptInterface(val context: X5WebViewActivity) {
        @JavascriptInterface
        fun getCookie(): String {
            // Returns the stored login cookie string only when the current page host equals the
            // host of the initially loaded url. For example, if the page navigates to another
            // host, or no page has started yet (pageUrl null), the result is "". A url without a
            // host also returns "".
            val host = Uri.parse(context.url).host
            if (host == null || Uri.parse(context.pageUrl ?: "").host != host) {
                return ""
            }
            return SPUtils.getInstance().getString("cache_consts_login_cookie")
        }

        @JavascriptInterface
        fun getEmpCode(): Int {
            return AndCommonUtils.getEmpInfoBean().empCode
        }

        @JavascriptInterface
        fun getPropertyCode(): Int = context.propertycode

        @JavascriptInterface
        fun enableShareAction(type: Int) {
            if (type == 0) {
                context.textRight.post(Runnable {
                    context.setRightText("")
                    context.setRightTextGone(false)
                })
            } else if (type == 1) {
                context.textRight.post(Runnable {
                    context.setRightTextGone(true)
                    context.setRightText("保存/分享")
                })
            }
        }

        @JavascriptInterface
        fun enableHelp(type: Int) {
            if (type == 1) {
                context.iv_more.post(Runnable {
                    context.setRightImageGone(true)
                    context.setRightImageWrap(R.mipmap.icon_tips)
                })
            } else {
                context.iv_more.post(Runnable {
                    context.setRightImageGone(false)
                })
            }
        }

        @JavascriptInterface
        fun playVideo(fileID: String) {
            JumpTXPlayVideoActivity(
                context,
                fileID
            )
        }
    }

    /**
     * Empty hook for subclasses. It runs after initView has installed the clients and before
     * initData loads the URL.
     */
    open fun initChildView(webView: X5WebView) {

    }

    fun initView() {

        window.setFormat(PixelFormat.TRANSLUCENT)

        findViewById<X5WebView>(R.id.xWebView).overScrollMode = View.OVER_SCROLL_ALWAYS

        // onShowFileChooser keeps the page's callback and opens an image chooser (request 100).
        // Returning true tells the web view that onActivityResult will deliver the result later
        // through chooseAbove.
        findViewById<X5WebView>(R.id.xWebView).setWebChromeClient(object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                mUploadCallbackAboveL = filePathCallback
                takePhoto()
                return true
            }

            // The bar is shown and updated while progress is below 100 and hidden when progress
            // reaches 100.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    findViewById<ProgressBar>(R.id.progressBar1).visibility = View.GONE
                } else {
                    findViewById<ProgressBar>(R.id.progressBar1).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.progressBar1).progress = newProgress
                }
            }
        })

        // Downloads are handed to whatever external app can view the URL. If no app can handle it,
        // startActivity throws, and the error is only logged.
        findViewById<X5WebView>(R.id.xWebView).setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.setData(Uri.parse(url))
                startActivity(intent)
            } catch (ex: Exception) {
                LogUtils.e(ex)
            }
        })

        // Branches are tested in order and most use substring contains, so the first match wins.
        // For example, a link containing both "takePhoto" and "playVideo" runs the photo branch.
        // Each matched branch returns true, so the web view does not navigate. A link that matches
        // nothing falls through to super.
        findViewById<X5WebView>(R.id.xWebView).setWebViewClient(object : WebViewClient() {
            // 拦截H5页面约定的链接，转为原生操作
            override fun shouldOverrideUrlLoading(webview: WebView?, url: String?): Boolean {
                LogUtils.d("=" + url)
                val routeUri = url

                val uri = Uri.parse(routeUri)

                if (null != routeUri) {
                    // Opens the dialer with the tel: URI after ApplyForPermission reports the
                    // permission result. If permission is refused, nothing happens, but the link
                    // is still consumed.
                    if (routeUri.startsWith("tel:")) {
                        ApplyForPermission(object : BaseAndActivity.OnNextBase {
                            override fun OnNextBase(aBoolean: Boolean) {
                                if (aBoolean) {
                                    val intent =
                                        Intent(Intent.ACTION_DIAL, Uri.parse(routeUri))
                                    startActivity(intent)
                                }
                            }
                        }, Manifest.permission.CALL_PHONE)

                        return true
                    } else if (routeUri.contains("checklookhouse")) {
                        // The id is everything after the last '='. For example, a link ending in
                        // "?pid=123" gives "123".
                        val pid = routeUri.substring(routeUri.lastIndexOf("=") + 1)
                        newHouseDetailInstance(this@X5WebViewActivity, null, 0, 0, pid)
                        return true
                    } else if (routeUri.contains("jumpToPropertyDetail")) {
                        // Code and IsSharePool are read as query parameters, unlike the
                        // lastIndexOf parsing used by the checklookhouse branch.
                        val code = uri.getQueryParameter("Code").toIntNumNull()
                        val isSharePool =
                            uri.getQueryParameter("IsSharePool").toIntNumNull()
                        newHouseDetailInstance(
                            this@X5WebViewActivity,
                            null,
                            code,
                            isSharePool = isSharePool
                        )
                        return true
                    } else if (routeUri.contains("jumpToInquiryDetail")) {
                        val code = uri.getQueryParameter("Code").toIntNumNull()
                        newCustomerDetailActivity(this@X5WebViewActivity, code)
                        return true
                    } else if (routeUri.contains("CloseH5Window")) {
                        // RESULT_OK is set before finish, so a caller that used a request code
                        // receives a success result.
                        setResult(Activity.RESULT_OK)
                        finish()
                        return true
                    } else if (routeUri.contains("newhousebackaction")) {
                        finish()
                        return true
                    } else if (!URLUtil.isNetworkUrl(routeUri) && routeUri.contains("close")) {
                        finish()
                        return true
                    } else if (routeUri.contains("updateBNoticeReaded")) {

                        // Does nothing if no callback was stored through setCallBack.
                        notificateCallBack?.notifyNum()
                        return true
                    } else if (routeUri.contains("takePhoto")) {
                        // scene defaults to 10 and is later passed to every uploadImage call for
                        // the photos taken.
                        scene = uri.getQueryParameter("scene").toIntNumNull(10)
                        initCamera()

                        return true
                    } else if (routeUri.contains("takeAlbum")) {
                        scene = uri.getQueryParameter("scene").toIntNumNull(10)
                        // maxNum defaults to 1, so a plain takeAlbum link allows a single image.
                        val maxNum = uri.getQueryParameter("maxNum").toIntNumNull(1)
                        initPhoto(maxNum)

                        return true
                    } else if (routeUri.contains("joinOnlineStore")) {
                        // Same last-'=' parsing as checklookhouse. It calls the join-store request
                        // with type 4.
                        val pid = routeUri.substring(routeUri.lastIndexOf("=") + 1)
                        HttpAddAttentionHouse(4, pid.toIntNumNull())
                        return true
                    } else if ("takeFiles" == uri.authority) {
                        scene = uri.getQueryParameter("scene").toIntNumNull()
                        val type = uri.getQueryParameter("type").toIntNumNull(3)
                        takeFiles(scene, type)
                        return true
                    } else if (routeUri.contains("playVideo")) {
                        // A link without FileID is still consumed, and nothing opens.
                        val fileid = uri.getQueryParameter("FileID")
                        if (null != fileid) {
                            JumpTXPlayVideoActivity(this@X5WebViewActivity, fileid)
                        }
                        return true
                    } else if (routeUri.contains("wxShare")) {
                        // Asks the page for share data through its nativeCallToMethods function.
                        // The returned value is URL-decoded and parsed as NewHouseShareModel.
                        // Choosing Wechat or WechatMoments shares the link to that target. If
                        // parsing fails, null fields are passed to the share call.
                        val jsT1 = "javascript:nativeCallToMethods()"
                        val context = this@X5WebViewActivity
                        findViewById<X5WebView>(R.id.xWebView).evaluateJavascript(jsT1) { s ->
                            LogUtils.d("==" + s)
                            val s2 = EncodeUtils.urlDecode(s)
                            val bean = GsonUtils.toBean(s2, NewHouseShareModel::class.java)
                            DialogUtils.showNewHouseShareDialog(
                                context,
                                "分享项目"
                            ) { type ->
                                if (type == Wechat.NAME) {
                                    AndShareUtils.shareURLToWeChat(
                                        bean?.title,
                                        bean?.text,
                                        bean?.imageurl,
                                        bean?.shareLink,
                                        Wechat.NAME
                                    )
                                } else if (type == WechatMoments.NAME) {
                                    AndShareUtils.shareURLToWeChat(
                                        bean?.title,
                                        bean?.text,
                                        bean?.imageurl,
                                        bean?.shareLink,
                                        WechatMoments.NAME
                                    )
                                }
                            }
                        }
                        return true
                    } else if (routeUri.contains("getShareText")) {
                        val mContext1 = this@X5WebViewActivity
                        // When the permission flag check fails, the link is consumed and nothing
                        // else happens.
                        if (!PermissionConsts.isFlagToast("fy-pro-shared")) {
                            return true
                        }

                        // The page's GetPosterType result is URL-decoded and parsed as ShareModel.
                        // isShare 0 stops with a no-permission toast. A null parse result still
                        // goes on to the option list.
                        findViewById<X5WebView>(R.id.xWebView).evaluateJavascript("javascript:GetPosterType()",
                            object : ValueCallback<String>{
                                override fun onReceiveValue(value: String) {
                                    LogUtils.d("==" + value)
                                    val s2 = EncodeUtils.urlDecode(value)
                                    val bean = GsonUtils.toBean(s2, ShareModel::class.java)

                                    if (bean != null && bean.isShare == 0) {
                                        ToastUtils.showShort("无权限操作")
                                        return
                                    }

                                    // Two options: value "0" adds images to the copy, and value
                                    // "1" shares the text directly. The chosen row's value selects
                                    // the branch in onSelect.
                                    val data: MutableList<BaseOptionBean> = ArrayList()
                                    val bean1 = BaseOptionBean()
                                    bean1.text = "为文案配图片分享"
                                    bean1.value = "0"
                                    val bean2 = BaseOptionBean()
                                    bean2.text = "文案直接分享"
                                    bean2.value = "1"
                                    data.add(bean1)
                                    data.add(bean2)

                                    val adapter = BaseAreaAdapter()
                                    adapter.setNewData(data)

                                    val listFragment: BottomSortListFragment =
                                        BottomSortListFragment(
                                            mContext1,
                                            adapter
                                        )
                                    listFragment.setOnSortListener(object :
                                        BottomSortListFragment.OnSortSelectListener {
                                        override fun onSelect(dialog: Dialog, position: Int) {
                                            dialog.dismiss()
                                            val optionBean: BaseOptionBean =
                                                adapter.data!![position]
                                            // Option "0" passes the decoded page JSON and the page
                                            // title to FriendImageActivity. The other option
                                            // copies the text to the clipboard and opens the share
                                            // dialog.
                                            if ("0" == optionBean.value) {
                                                val intent1 = Intent(
                                                    mContext,
                                                    FriendImageActivity::class.java
                                                )
                                                intent1.putExtra("info", EncodeUtils.urlDecode(value))
                                                intent1.putExtra(
                                                    "title", findViewById<X5WebView>(R.id.xWebView).title
                                                )
                                                JumpActivity(intent1)
                                            } else {
                                                val clipboard =
                                                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                                clipboard.setPrimaryClip(
                                                    ClipData.newPlainText(
                                                        "Acme",
                                                        bean?.text
                                                    )
                                                )

                                                ToastUtils.showShort("文案已复制到剪贴板")

                                                val mContext1 = mContext as Activity

                                                //  分享
                                                DialogUtils.showShareDialog(
                                                    mContext1,
                                                    "分享文案"
                                                ) { type ->

                                                    val isShareWX = AndShareUtils.shareTextToWeChat(
                                                        findViewById<X5WebView>(R.id.xWebView).title,
                                                        bean?.text,
                                                        type
                                                    )

                                                    // A successful text share is recorded with the same
                                                    // fields as HttpAddSharedMaterial: sType is 1 for
                                                    // Wechat and 2 for any other target. bean.type and
                                                    // bean.title must be non-null, because !! throws
                                                    // otherwise.
                                                    if (isShareWX) {
                                                        val empId =
                                                            AndCommonUtils.getEmployeeDetailBean().id
                                                        val mmType = bean?.type!!
                                                        val posterType = bean.posterType.toIntNumNull()
                                                        val sType = if (type == Wechat.NAME) {
                                                            1
                                                        } else {
                                                            2
                                                        }
                                                        val mid = bean.ID.toIntNumNull()
                                                        val title = bean.title!!

                                                        var bean1 = AddSharedMaterialRequestBean(
                                                            empId,
                                                            "",
                                                            2,
                                                            mmType,
                                                            posterType,
                                                            sType,
                                                            mid,
                                                            title
                                                        )
                                                        MarketPresenter
                                                            .httpAddSharedMaterial(bean1.toHttpParams())
                                                    }
                                                }
                                            }

                                        }

                                    }).show()
                                }

                            })

                        return true
                    }
                }

                // Links that match no branch get the default handling, and the web view loads
                // them.
                return super.shouldOverrideUrlLoading(webview, url)
            }

            override fun onPageStarted(p0: WebView?, url: String?, p2: Bitmap?) {
                super.onPageStarted(p0, url, p2)
                // Recorded for getCookie's host check before the loading overlay is shown.
                pageUrl = url
                findViewById<View>(R.id.layoutLoading).visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The offline layer is shown or hidden after every page finish, based on
                // connectivity at that moment. The loading layer is always hidden.
                if (!Utils.isNetworkAvailable(mContext)) {
                    findViewById<View>(R.id.layoutNet).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.layoutNet).visibility = View.GONE
                }
                findViewById<View>(R.id.layoutLoading).visibility = View.GONE

                if (null != view) {
                    val mTitle = view.title
                    if (null != mTitle) {
                        setTittile(mTitle)
                    }
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                sslErrorHandler: SslErrorHandler?,
                error: SslError?
            ) {
                // Any SSL error cancels the load, so that page does not display.
                sslErrorHandler?.cancel()
            }
        })

    }

    /**
     * Shared upload scene. The takePhoto, takeAlbum and takeFiles routes set it, and uploadImage
     * reads it for each file.
     */
    private var scene: Int = 10
    /**
     * OSS paths collected for the current batch. It is cleared before each new batch and sent to
     * the page as a JSON array.
     */
    var urls: MutableList<String> = ArrayList()

    /**
     * Only types 3 to 7 open the system file picker (request 1000). Any other type returns without
     * doing anything. Type 3 limits the picker to mp4, PDF, Excel and Word files, and types 4 to 7
     * accept any type.
     */
    fun takeFiles(scene: Int, type: Int = 3) {
        this@X5WebViewActivity.scene = scene
        val data: MutableList<String> = mutableListOf(
            "*/*",
            "application/msword",
            "video/mp4",
            "application/pdf",
            "application/vnd.ms-excel",
            "application/msword"
        )

        val intent = Intent("android.intent.action.GET_CONTENT")
        if (type in 3..7
        ) {
            intent.setType("*/*")
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            if (type == 3) {
                val mimetypes = arrayOf(
                    "video/mp4",
                    "application/pdf",
                    "application/vnd.ms-excel",
                    "application/msword"
                )
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
            }

            ActivityUtils.startActivityForResult(this,intent, 1000)
        }
    }
    override fun onBackPressed() {
        // Back steps through the web history first and leaves the activity only when there is no
        // page to go back to.
        if (findViewById<X5WebView>(R.id.xWebView) != null && findViewById<X5WebView>(R.id.xWebView)!!.canGoBack()) {
            findViewById<X5WebView>(R.id.xWebView).goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cookies are cleared on every destroy. The static callback is released only when the
        // activity is really finishing, so a destroy that is not a finish keeps it.
        clearCookie()
        if (isFinishing) {
            notificateCallBack = null
        }
    }

    /**
     * Removes all cookies, including the login cookies injected in initData. It then detaches both
     * clients, turns JavaScript off and clears the cache, so no callbacks reach the destroyed
     * activity.
     */
    private fun clearCookie() {
        CookieSyncManager.createInstance(mContext)
        val cookieManager = CookieManager.getInstance()

        cookieManager.removeAllCookie()
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync()
        } else {
            cookieManager.flush()
        }

        if (findViewById<X5WebView>(R.id.xWebView) != null) {
            findViewById<X5WebView>(R.id.xWebView)!!.setWebChromeClient(null as WebChromeClient?)
            findViewById<X5WebView>(R.id.xWebView)!!.setWebViewClient(null as WebViewClient?)
            findViewById<X5WebView>(R.id.xWebView)!!.settings.javaScriptEnabled = false
            findViewById<X5WebView>(R.id.xWebView)!!.clearCache(true)
        }
    }

    var mUploadCallbackBelow: ValueCallback<Uri>? = null

    /**
     * Set by onShowFileChooser and consumed once by chooseAbove, which always resets it to null
     * afterwards.
     */
    var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null

    /**
     * Image-only chooser using request code 100, which onActivityResult routes to chooseBelow or
     * chooseAbove.
     */
    private fun takePhoto() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        val chooser = Intent.createChooser(i, "Image Chooser")
        startActivityForResult(chooser, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 is handled whatever the result code. If no chooser callback is waiting, an
        // error toast is shown.
        if (requestCode == 100) {
            if (null != mUploadCallbackBelow) {
                chooseBelow(resultCode, data)
            } else if (null != mUploadCallbackAboveL) {
                chooseAbove(resultCode, data)
            } else {
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show()
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Each selected item is uploaded from its compressed path when one exists,
                // otherwise from its original path. allSize is set before the uploads start, so
                // the completion check in uploadImage works. For example, selecting 3 images sets
                // allSize to 3, and the page is notified when the third upload finishes.
                PictureConfig.CHOOSE_REQUEST -> {
                    urls.clear()
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    allSize = 0
                    currentSize = 0
                    allSize = selectList.size
                    if (allSize > 0) {
                        showLoadingDialog()
                        for (i in 0..(selectList.size - 1)) {
                            val path: String = if (selectList[i].isCompressed) {
                                selectList[i].compressPath
                            } else {
                                selectList[i].path
                            }
                            uploadImage(xWebView = findViewById(R.id.xWebView), localPath = path)
                        }
                    }

                }
                // A document picked through takeFiles is turned into a File and uploaded on its
                // own. If the URI cannot be converted, nothing is uploaded and no dialog is shown.
                1000 -> {
                    val uri = data?.getData()
                    var file: File? = null
                    if (null != uri) {
                        val path = UriUtils.uri2File(uri)
                        file = path
                    }
                    if (null != file) {
                        urls.clear()
                        showLoadingDialog()
                        uploadImage(
                            xWebView = findViewById<X5WebView>(R.id.xWebView),
                            localPath = file.absolutePath
                        )
                    }
                }
            }
        }

    }

    /**
     * After the camera and storage permissions are granted, opens the camera for a single image
     * with compression. The result comes back with request code 188.
     */
    private fun initCamera() {
        ApplyForPermission(object : BaseAndActivity.OnNextBase {
            override fun OnNextBase(aBoolean: Boolean) {
                if (aBoolean) {
                    PictureSelector.create(mContext)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true) // 是否压缩
                        .minimumCompressSize(3072) // 小于多少kb的图片不压缩
                        .forResult(188)
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    }

    /**
     * Same permissions and request code as initCamera, but opens the gallery without a camera
     * entry and allows up to maxNum images.
     */
    private fun initPhoto(maxNum: Int) {
        ApplyForPermission(object : BaseAndActivity.OnNextBase {
            override fun OnNextBase(aBoolean: Boolean) {
                if (aBoolean) {
                    PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .compress(true) // 是否压缩
                        .minimumCompressSize(3072) // 小于多少kb的图片不压缩
                        .maxSelectNum(maxNum)
                        .forResult(188)
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    }

    /**
     * On success the picked URI is wrapped in a one-element array, and a missing URI is delivered
     * as null. A cancelled pick delivers null, which ends the chooser on the page side. The
     * callback is dropped afterwards, so the next chooser gets a fresh one.
     */
    private fun chooseAbove(resultCode: Int, intent: Intent?) {
        if (RESULT_OK == resultCode) {
            updatePhotos()
            if (intent != null) {
                val result = intent.data
                if (result != null) {
                    val results = arrayOf(result)
                    mUploadCallbackAboveL?.onReceiveValue(results)
                } else {
                    mUploadCallbackAboveL?.onReceiveValue(null)
                }
            }
        } else {
            mUploadCallbackAboveL?.onReceiveValue(null)
        }
        mUploadCallbackAboveL = null
    }

    /**
     * Sends a media scanner broadcast that names no file.
     */
    private fun updatePhotos() {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        sendBroadcast(intent)
    }

    /**
     * Single-URI form of chooseAbove, with the same result rules and the same reset to null at the
     * end.
     */
    private fun chooseBelow(resultCode: Int, intent: Intent?) {
        if (RESULT_OK == resultCode) {
            updatePhotos()
            if (intent != null) {
                val result = intent.data
                if (result != null) {
                    mUploadCallbackBelow?.onReceiveValue(result)
                } else {
                    mUploadCallbackBelow?.onReceiveValue(null)
                }
            }
        } else {
            mUploadCallbackBelow?.onReceiveValue(null)
        }
        mUploadCallbackBelow = null
    }

    private fun showLoadingDialog() {
        if (null == qmuiTipDialog) {
            val tipDialogBuilder: QMUITipDialog.Builder = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            qmuiTipDialog = tipDialogBuilder.create()
        }
        qmuiTipDialog?.show()
    }

    private fun dismissLoadingDialog() {
        qmuiTipDialog?.dismiss()
    }

    /**
     * Starts an upload of the file under the current scene and returns "" at once. Each success
     * adds its path to urls. When currentSize reaches allSize, the loading dialog is dismissed and
     * the page is called: successPhone and successFiles get the last path, and pickImageSuccess
     * gets the JSON array of all paths.
     */
    private fun uploadImage(xWebView: X5WebView, localPath: String): String {
        LogUtils.d("==" + localPath)
        BaseAppRepository.getInstance().UpdateOSS(localPath, scene,"",object : OSSUpdateCallback {
            override fun UpdateSucess(path: String, msgid: String?) {
                LogUtils.d("==" + path)
                urls.add(path)
                currentSize++
                if (currentSize >= allSize) {
                    dismissLoadingDialog()
                    xWebView.loadUrl("javascript:successPhone('" + path + "')")
                    xWebView.loadUrl("javascript:successFiles('" + path + "')")
                    //多张图片上传
                    xWebView.loadUrl("javascript:pickImageSuccess('" + GsonUtils.toJson(urls) + "')")
                }
            }

            // Each failure immediately calls the page's three error functions. If the failure is
            // the last completion in the batch and at least one upload succeeded, the collected
            // successes are still reported. For example, 3 uploads where the last one fails send
            // the error calls, then the success calls with 2 paths.
            override fun UpdateFailed(msgid: String?) {
                currentSize++
                xWebView.loadUrl("javascript:errPhone()")
                xWebView.loadUrl("javascript:errFiles()")
                xWebView.loadUrl("javascript:pickImageFailure()")
                if (currentSize >= allSize) {
                    dismissLoadingDialog()
                    if (urls.isNotEmpty()) {
                        xWebView.loadUrl("javascript:successPhone('" + urls.last() + "')")
                        xWebView.loadUrl("javascript:successFiles('" + urls.last() + "')")
                        xWebView.loadUrl("javascript:pickImageSuccess('" + GsonUtils.toJson(urls) + "')")
                    }
                }
            }
        })
        return ""
    }

    /**
     * Sends the join-store request with 0 as its first value and the given type and code, showing
     * a progress dialog while it runs. The server message is toasted if the response parses.
     */
    private fun HttpAddAttentionHouse(type: Int, fdisCode: Int) {
        val iProgressDialog = BaseIProgressDialog(this)
        HttpSComm.httpJoinOnLineStore(object : BaseProgressCallBack<String>(iProgressDialog) {
            override fun onSuccess(sessionResp: String) {
                super.onSuccess(sessionResp)
                val bean = GsonUtils.toBean(sessionResp, BaseBean::class.java)
                if (bean != null) {
                    ToastUtils.showShort(bean.msg)
                }
            }
        }, 0, type, fdisCode)
    }

    /**
     * Asks the page to open its help view through GoHelpPage. The returned value is only logged.
     */
    override fun RightImageAction(view: View?) {
        super.RightImageAction(view)
        findViewById<X5WebView>(R.id.xWebView).evaluateJavascript("javascript:GoHelpPage()",
            object : ValueCallback<String?> {
                override fun onReceiveValue(value: String?) {
                    LogUtils.d("==" + value)
                }
            })
    }

    /**
     * Runs a chain of page calls, each started from the previous result. First, after the
     * permission flag check, ShareToast is called: a non-empty data message is toasted and stops
     * the chain. Then GetPosterType must report isShare 1. Then getWidthHeight gives the poster
     * size, or the web view's own size if it cannot be parsed. Finally share is called.
     */
    override fun RightAction() {
        super.RightAction()
        if (!PermissionConsts.isFlagToast("fy-pro-shared")) {
            return
        }

        findViewById<X5WebView>(R.id.xWebView).evaluateJavascript("javascript:ShareToast()",
            object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    LogUtils.d("==" + value + "==\n" + EncodeUtils.urlDecode(value))
                    val toastBean =
                        GsonUtils.toBean(value, BaseDataStringBean::class.java)
                    if (null != toastBean && !StringUtils.isEmpty(toastBean.data)) {
                        ToastUtils.showShort(toastBean.data)
                        return
                    }

                    findViewById<X5WebView>(R.id.xWebView).evaluateJavascript(
                        "javascript:GetPosterType()",
                        object : ValueCallback<String> {
                            override fun onReceiveValue(value: String?) {
                                LogUtils.d(value)
                                val shareModel =
                                    GsonUtils.toBean(EncodeUtils.urlDecode(value), ShareModel::class.java)

                                if (null != shareModel && shareModel.isShare == 1) {
                                    findViewById<X5WebView>(R.id.xWebView).evaluateJavascript(
                                        "javascript:getWidthHeight()",
                                        object : ValueCallback<String> {
                                            override fun onReceiveValue(value: String?) {
                                                LogUtils.d(value)
                                                val bean =
                                                    GsonUtils.toBean(value, PostBean::class.java)

                                                val postModel =
                                                    if (null != bean) {
                                                        bean
                                                    } else {
                                                        PostBean(
                                                            findViewById<X5WebView>(R.id.xWebView).width,
                                                            findViewById<X5WebView>(R.id.xWebView).height
                                                        )
                                                    }

                                                share(shareModel, postModel)
                                            }
                                        })
                                } else {
                                    ToastUtils.showShort("无权限操作")
                                }
                                LogUtils.d(value + "==\n" + EncodeUtils.urlDecode(value))
                            }
                        })
                }

            })
    }

    /**
     * Needs storage permission, because the page is saved as an image before sharing. The
     * "WebViewJumpPath" extra picks the mode. Mode 1: Wechat shares the image and records a house
     * share, and any other choice opens ShareCopywritingActivity with the image and the property
     * extras. Any other mode: Wechat or WechatMoments share the image and record a material share.
     */
    private fun share(shareModel: ShareModel, postBean: PostBean) {
        ApplyForPermission(object : BaseAndActivity.OnNextBase {
            override fun OnNextBase(aBoolean: Boolean) {
                if (!aBoolean) {
                    ToastUtils.showShort("未获取到存储权限")
                    return
                }
                val mContext1 = mContext as Activity

                //  分享
                DialogUtils.showShareDialog(mContext1,
                    "分享海报") { type ->
                        val mType = intent.getIntExtra("WebViewJumpPath", 0)
                        if (1 == mType) {
                            val path: String
                            if (type == Wechat.NAME) {
                                //微信好友
                                path = AndImageUtils.saveWebViewImagePath(
                                    mContext,
                                    findViewById<X5WebView>(R.id.xWebView),
                                    postBean.w,
                                    postBean.h
                                )

                                // The market time is reset and the house share is recorded only
                                // when the share call reports success.
                                val isShare = AndShareUtils.shareImageToWeChatOne(path, Wechat.NAME)
                                if (isShare) {
                                    AndUtils.resetHouseMarketTime()
                                    httpAddSharedHouse(shareModel, Wechat.NAME)
                                }
                            } else {
                                val intent1 =
                                    Intent(mContext, ShareCopywritingActivity::class.java)
                                intent1.putExtra("type", 0)
                                path = AndImageUtils.saveWebViewImagePath(
                                    mContext,
                                    findViewById<X5WebView>(R.id.xWebView),
                                    postBean.w,
                                    postBean.h
                                )
                                intent1.putExtra("picPath", path)
                                intent1.putExtra("PosterID", shareModel.ID)
                                intent1.putExtra("PosterName", shareModel.title)
                                intent1.putExtra("proId", intent.getStringExtra("PropertyID"))
                                intent1.putExtra("PropertyNo", intent.getStringExtra("PropertyNO"))
                                intent1.putExtra(
                                    "TradeInt",
                                    intent.getIntExtra("TradeInt", -1).toString()
                                )
                                intent1.putExtra("PropertyCode", intent.getStringExtra("PropertyCode"))
                                JumpActivity(intent1)
                            }
                        } else {
                            val isShare: Boolean
                            var type2 = "-1"
                            if (type == Wechat.NAME) {
                                val path = AndImageUtils.saveWebViewImagePath(
                                    mContext,
                                    findViewById<X5WebView>(R.id.xWebView),
                                    postBean.w,
                                    postBean.h
                                )
                                isShare = AndShareUtils.shareImageToWeChatOne(path, Wechat.NAME)
                                type2 = "1"
                            } else if (type == WechatMoments.NAME) {
                                isShare = AndShareUtils.shareImageToWeChatOne(
                                    AndImageUtils.saveWebViewImagePath(
                                        mContext,
                                        findViewById<X5WebView>(R.id.xWebView),
                                        postBean.w,
                                        postBean.h
                                    ), WechatMoments.NAME
                                )
                                type2 = "2"
                            } else {
                                isShare = false
                            }
                            // Only a successful share is recorded. Any target other than the two
                            // Wechat ones sets isShare to false, and nothing is recorded.
                            if (isShare) {
                                HttpAddSharedMaterial(shareModel, type)
                            }
                        }
                    }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Records a poster share. sType is 1 for Wechat and 2 for any other platform, and ID and
     * posterType are converted with toIntNumNull. shareModel.type and title must be non-null,
     * because !! throws otherwise.
     */
    fun HttpAddSharedMaterial(shareModel: ShareModel, platform: String) {
        val empId = AndCommonUtils.getEmployeeDetailBean().id
        val mmType = shareModel.type!!
        val posterType = shareModel.posterType.toIntNumNull()
        val sType = if (platform == Wechat.NAME) {
            1
        } else {
            2
        }
        val mid = shareModel.ID.toIntNumNull()
        val title = shareModel.title!!

        var bean = AddSharedMaterialRequestBean(
            empId,
            "",
            2,
            mmType,
            posterType,
            sType,
            mid,
            title
        )
        MarketPresenter.httpAddSharedMaterial(bean.toHttpParams())
    }

    /**
     * Records a house poster share. The property id, number and trade type come from the launching
     * Intent's extras, and TradeInt is -1 when absent. The poster type goes into the type field,
     * and sType is "1" for Wechat and "2" otherwise, passed as a string here.
     */
    fun httpAddSharedHouse(shareModel: ShareModel, platform: String) {
        val empId = AndCommonUtils.getEmployeeDetailBean().id
        val proCode = intent.getStringExtra("PropertyID")

        val proNO = intent.getStringExtra("PropertyNO")
        val tradeInt = intent.getIntExtra("TradeInt", -1)

        val mmType = shareModel.posterType.toIntNumNull()
        val sType = if (platform == Wechat.NAME) {
            "1"
        } else {
            "2"
        }
        val mid = shareModel.ID.toIntNumNull()
        val mmTitle = shareModel.title!!

        var bean = AddSharedHouseRequestBean(
            empId,
            "",
            2,
            proCode.toStr(),
            proNO.toStr(),
            tradeInt,
            mmType,
            sType,
            mid,
            mmTitle
        )
        MarketPresenter.httpAddSharedHouse(bean.toHttpParams())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_x5webview
    }

}


/**
 * Extra keys shared by the launchers below and the activity: initData reads WebViewUrl, and share
 * reads WebViewJumpPath.
 */
const val WebViewUrl = "WebViewUrl"
const val WebViewJumpPath = "WebViewJumpPath"

/**
 * 发起界面
 */
fun newWebViewInstance(
        activity: Activity,
        url: String,
        propertycode: String = "",
        type: Int = 0,
        PropertyID: String = "",
        TradeInt: Int = 0,
        PropertyNO: String = "",
        requestCode: Int = 2000
) {
    // type becomes WebViewJumpPath, which share reads, and 1 selects the property-poster path.
    // PropertyID, PropertyNO and TradeInt feed httpAddSharedHouse and ShareCopywritingActivity.
    val intent = Intent(activity, X5WebViewActivity::class.java)
    intent.putExtra(WebViewUrl, url)
    // The same propertycode is sent twice, under "HouseDetailJumpCode" and "PropertyCode", so
    // readers of either key get the same value.
    intent.putExtra("HouseDetailJumpCode", propertycode)
    intent.putExtra(WebViewJumpPath, type)
    intent.putExtra("PropertyCode", propertycode)
    intent.putExtra("PropertyID", PropertyID)
    intent.putExtra("TradeInt", TradeInt)
    intent.putExtra("PropertyNO", PropertyNO)
    // The default request code 2000 is used unless the caller passes another one.
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}

/**
 * 发起界面
 */
fun newWebViewInstance(
        activity: Activity,
        url: String,
        requestCode: Int
) {
    // Only the URL is passed, so WebViewJumpPath reads as 0 and share takes the material-share
    // path.
    val intent = Intent(activity, X5WebViewActivity::class.java)
    intent.putExtra(WebViewUrl, url)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}

/**
 * 发起界面
 */
fun newWebViewInstance(
        activity: Activity,
        url: String,
        notificateCallBack: NotificateCallBack
) {
    // The callback is stored on the activity class before the Intent is built. This overload
    // starts without a request code, so no result comes back.
    X5WebViewActivity.setCallBack(notificateCallBack)
    // The callback is static, so a later launch through this overload replaces any earlier one. It
    // stays in place until a finishing onDestroy clears it.
    val intent = Intent(activity, X5WebViewActivity::class.java)
    intent.putExtra(WebViewUrl, url)
    BaseAndUtils.JumpActivity(activity, intent)
}
