/*
 * Hosts a web page in a WebView and bridges it to native features: login cookies, phone dialing,
 * photo capture and upload, poster sharing and page navigation. initVariables finds the title-bar
 * views, installs the WebView clients in initView, runs the initChildView hook and then calls
 * initData, which resolves the target URL, sets cookies, registers the "Android" JavaScript
 * interface and loads the page. The page asks for native actions by navigating to URLs that the
 * WebViewClient intercepts, or by calling the JavaScript interface. Native code answers by
 * evaluating page functions such as GetPosterType, successPhone or errPhone. Cookies set on start
 * are all removed in onDestroy.
 */
package com.quatalio.agentport.index.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseDataStringBean
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.oss.BaseAppRepository
import com.quatalio.agentport.base.oss.OSSUpdateCallback
import com.quatalio.agentport.base.userinterface.NotificateCallBack
import com.quatalio.agentport.fkcamera.activity.JumpTXPlayVideoActivity
import com.quatalio.agentport.house.activity.ShareCopywritingActivity
import com.quatalio.agentport.house.activity.newHouseDetailInstance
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
import com.quatalio.agentport.view.NotX5WebView
import com.quatalio.baselibrary.utils.GsonUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zhouyou.http.utils.Utils
import kotlinx.android.synthetic.main.activity_webview.*

open class WebViewActivity : BaseAndActivity() {
    // Integer read from the "HouseDetailJumpCode" extra in initData; the page reads it through
    // getPropertyCode on the JavaScript interface.
    var propertycode = 0
    /**
     * Android 5.0以上版本文件选择回调
     */
    var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Android 5.0以前版本文件选择回调
     */
    var mUploadCallbackBelow: ValueCallback<Uri?>? = null

    // Address loaded into the WebView. It starts as the "WebViewUrl" extra, a deep link's
    // InstanceID or UrlParams can replace it, and it is also the address that login cookies are
    // set for.
    private var url = ""
    // Written in onPageStarted on the UI thread and read by getCookie on the JavaScript bridge
    // thread, so it is volatile to keep the latest value visible across threads.
    @Volatile
    private var pageUrl: String? = null
    // Upload category passed to UpdateOSS. It stays 10 until a takePhoto or takeAlbum URL carries
    // a "scene=" value, and the last value set is kept for later uploads.
    private var scene = 10
    // allSize is the number of images picked in the current batch and currentSize counts finished
    // uploads, successful or failed; the loading dialog closes once currentSize reaches allSize.
    internal var allSize = 0
    private var currentSize = 0
    // Created on the first showLoadingDialog call and reused for every later batch.
    private var qmuiTipDialog: QMUITipDialog? = null
    lateinit var iv_more: ImageView
    lateinit var webViewContext: WebViewActivity
    override fun getLayoutId(): Int = R.layout.activity_webview

    lateinit var textRight: TextView


    // The order is required: the title-bar views must exist before the JavaScript interface posts
    // to them, the clients are installed before subclasses adjust the WebView, and the URL loads
    // last.
    override fun initVariables(savedInstanceState: Bundle?) {
        webViewContext = this
        textRight = findViewById(R.id.right_action)
        iv_more = findViewById(R.id.iv_more)
        setLeftCloseImageGone(true)
        initView()
        initChildView(xWebView)
        initData()

    }

    // Hook for subclasses. It receives the WebView after the chrome client, download listener and
    // WebViewClient are set but before the user agent, cookies and URL are applied.
    open fun initChildView(webView: NotX5WebView) {
    }

    // Registered under the name "Android", so page scripts call these methods as Android.method().
    // The WebView calls them on a background thread, which is why every view change is posted to a
    // view instead of done directly.
    class MyJavascriptInterface(val context: WebViewActivity) {
        @JavascriptInterface
        fun getCookie(): String {
            // Returns the stored login cookie only when the page now shown has the same host as
            // the URL the activity opened. If the page has moved to another host, or either host
            // cannot be parsed, it returns an empty string.
            val host = Uri.parse(context.url).host
            if (host == null || Uri.parse(context.pageUrl ?: "").host != host) {
                return ""
            }
            return SPUtils.getInstance().getString("cache_consts_login_cookie")
        }

        @JavascriptInterface
        fun getEmpCode(): Int {//获取员工Code
            return AndCommonUtils.getEmpInfoBean().empCode
        }

        @JavascriptInterface
        fun getPropertyCode(): Int {//获取楼盘Code
            return context.propertycode
        }
        /*
        * @JavascriptInterface传入0不显示 传入1显示
        * 控制右上角文字是否显示
        *
        * */
        @JavascriptInterface
        fun enableShareAction(type: Int) {
            // 0 clears the right-hand title text and 1 sets the save/share label. Any other value
            // leaves the title bar unchanged.
            when (type) {
                0 -> {
                    context.textRight.post {
                        context.setRightText("");
                        context.setRightTextGone(false)
                    }
                }
                1 -> {
                    context.textRight.post {
                        context.setRightTextGone(true)
                        context.setRightText("保存/分享")
                    }
                }
                else -> {
                }
            }
        }
        /*
        * @JavascriptInterface传入1显示 其他不显示
        * 控制右上角图片是否显示
        *
        * */
        @JavascriptInterface
        fun enableHelp(type: Int) {
            // 1 shows the help icon, and every other value hides it. RightImageAction handles a
            // tap on the icon.
            when (type) {
                1 -> {
                    context.iv_more.post {
                        context.setRightImageGone(true)
                        context.setRightImageWrap(R.mipmap.icon_tips)
                    }
                }
                else -> {
                    context.iv_more.post {
                        context.setRightImageGone(false)
                    }
                }
            }
        }

        @JavascriptInterface
        fun playVideo(fileID: Int) {
            // The page passes a numeric file ID, which is handed on as a string.
            JumpTXPlayVideoActivity(context, fileID.toString())
        }


    }

    fun initData() {
        // The user agent is set before any load, so the first request already carries it. The
        // "DeviceSign" extra replaces the default with a shorter string.
        xWebView!!.settings.userAgentString ="JJW,jjw-uplus"

        if (!TextUtils.isEmpty(intent.getStringExtra("DeviceSign"))) {
            xWebView!!.settings.userAgentString = "JJW"
        }


        // The extra is a string and is converted with toIntNumNull before it is stored in the Int
        // field.
        propertycode = intent.getStringExtra("HouseDetailJumpCode").toIntNumNull()
        val webViewUrl = intent.getStringExtra("WebViewUrl");
        if (webViewUrl != null)
            url = webViewUrl;


        // A deep link takes priority over the "WebViewUrl" extra. InstanceID wins when both query
        // parameters are present, and it maps to login target 5, while UrlParams maps to target 6.
        intent.data?.run {
            var instanceID = getQueryParameter("InstanceID")

            var UrlParams = getQueryParameter("UrlParams")
            var toActivityId = 5
            //审批流的跳转
            if (instanceID != null && !StringUtils.isEmpty(instanceID)) {
                url = SApproval.getFlowInstanceDetail(instanceID)
            }
            else if (UrlParams != null && !StringUtils.isEmpty(UrlParams)) {
                url = SApproval.getNewHouseIndexDetailMessage(UrlParams)
                toActivityId = 6
            }

            // When a deep link arrives and the user is not logged in, the resolved URL and the
            // target code go to LoginActivity and this screen closes. The early return skips the
            // cookie setup and the page load entirely. Opening without deep-link data skips this
            // check.
            if (!AndCommonUtils.IsLogin()) {
                val intent = Intent(this@WebViewActivity, LoginActivity::class.java)
                intent.putExtra("toActivity", toActivityId);
                intent.putExtra("WebViewUrl", url);
                startActivity(intent)
                finish();
                return
            }
        }

        // Old session cookies are removed before the stored login cookies are applied. The API 21
        // branch uses removeSessionCookies and flush, and the older branch uses the
        // CookieSyncManager methods.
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

        LogUtils.d(SPUtils.getInstance().getString("cache_consts_login_cookie"));
        // This must run after url is resolved, because the cookies are attached to that address.
        setCookie(cookieManager)

        CookieSyncManager.getInstance().sync()

        // The interface is added before loadUrl, so scripts on the first page can already call it.
        xWebView!!.addJavascriptInterface(MyJavascriptInterface(this), "Android")
        xWebView.loadUrl(url)

        LogUtils.d(url);

    }

    // The stored value is a JSON array of cookie strings, and each entry is set for url. For
    // example, a stored ["a=1","b=2"] results in two setCookie calls. An empty stored value sets
    // nothing.
    fun setCookie(cookieManager: CookieManager = CookieManager.getInstance()) {
        val cookie = SPUtils.getInstance().getString("cache_consts_login_cookie")
        //设置cookies
        if (!StringUtils.isEmpty(cookie)) {
            // The result of the parse is used with !! in the loop, so a non-empty stored value
            // that does not parse to an array stops here with an exception.
            val cookies = GsonUtils.parseJsonArrayWithGson(cookie, Array<String>::class.java)

            for (i in cookies!!.indices) {
                cookieManager.setCookie(url, cookies[i])
            }
        }
    }

    override fun initWebView() {
        super.initWebView()
        // On API 21 and above, this makes the WebView draw the whole document and not only the
        // visible part. Poster captures sized by the page's width and height can then include
        // content that is off screen.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw()
        }
    }

    fun initView() {
        // The window format is made transparent before the WebView settings are applied.
        window.setFormat(PixelFormat.TRANSPARENT)
        xWebView!!.overScrollMode = View.OVER_SCROLL_ALWAYS

        xWebView!!.setWebChromeClient(object : WebChromeClient() {

            /**
             * Android 5.0以上版本的文件上传
             */
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {

                // The page's callback is kept in mUploadCallbackAboveL until onActivityResult
                // answers request 100. Returning true tells the WebView that this activity will
                // deliver the result.
                mUploadCallbackAboveL = filePathCallback // 获取回调
                takePhoto()
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The progress bar stays visible with the current percentage until loading reports
                // 100.
                if (newProgress == 100) {
                    findViewById<ProgressBar>(R.id.progressBar1).visibility = View.GONE
                } else {
                    findViewById<ProgressBar>(R.id.progressBar1).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.progressBar1).progress = newProgress
                }
            }

        })
        // Downloads are not handled in the app. The URL is passed to any app that can view it, and
        // a failure to start that app, such as no app handling it, is only logged.
        xWebView!!.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            try {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = uri
                startActivity(intent)
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
        xWebView!!.setWebViewClient(object : WebViewClient() {

            // URLs act as commands from the page. The branches are checked in order and the first
            // match wins, so a URL containing several keywords runs only the earliest one. A
            // matched branch returns true and the WebView does not load that URL.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogUtils.d("=" + url);
                url?.run {
                    // Dialing waits for the CALL_PHONE permission result. The dialer opens only if
                    // it is granted, but the URL counts as handled either way.
                    if (startsWith("tel:")) {//拨打电话
                        ApplyForPermission(object : OnNextBase {
                            override fun OnNextBase(aBoolean: Boolean) {
                                if (aBoolean) {
                                    val it = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                                    startActivity(it)
                                }
                            }
                        }, Manifest.permission.CALL_PHONE
                        );
                        return true
                    } else if (contains("checklookhouse")) {//跳转至其他页面
                        // The project ID is everything after the last "=". For example,
                        // "...checklookhouse?id=123" gives "123".
                        var projID = url.substring(url.lastIndexOf("=") + 1, url.length)
                        newHouseDetailInstance(this@WebViewActivity, null, 0, 0, projID)

                        return true
                    } else if (contains("CloseH5Window")) {//返回
                        // Unlike the other close commands, this one also returns RESULT_OK to the
                        // caller.
                        setResult(RESULT_OK)
                        finish()
                        return true;
                    } else if (contains("newhousebackaction")) {
                        finish()
                        return true;
                    } else if (!URLUtil.isNetworkUrl(this) && contains("close")) {//返回
                        finish()
                        return true;
                    } else if (contains("updateBNoticeReaded")) {
                        // Notifies the callback held in the companion object, if one has been set.
                        // Nothing else happens for this URL.
                        notificateCallBack?.notifyNum()
                        return true;
                    } else if (contains("takePhoto")) {//拍照
                        //判断scene
                        if (contains("scene")) {
                            // Everything after "scene=" is taken, including any parameters that
                            // follow it. For example, "takePhoto?scene=3" sets scene to the
                            // toIntNumNull result of "3".
                            val scene1 = url.substringAfter("scene=")
                            scene = scene1.toIntNumNull()
                        }
                        initCamera();
                        return true;
                    } else if (contains("takeAlbum")) {
                        //判断scene
                        if (contains("scene")) {
                            val scene1 = url.substringAfter("scene=")
                            scene = scene1.toIntNumNull()

                        }
                        initPhoto();
                        return true;
                    } else if (contains("joinOnlineStore")) {
                        // The code after the last "=" is sent with type 4. For example,
                        // "joinOnlineStore?code=88" sends 88.
                        HttpAddAttentionHouse(4, url.substring(url.lastIndexOf("=") + 1, url.length).toIntNumNull())
                        return true;

                    } else if (contains("getShareText")) {
                        //验证权限
                        if (PermissionConsts.isFlagToast("fy-pro-shared")) {
                            // The sharing permission is checked before the page is asked for
                            // poster data. If the check fails, the URL is still consumed and
                            // nothing else happens.
                            xWebView.evaluateJavascript("javascript:GetPosterType()") { value ->
                                LogUtils.d("==" + value);

                                var model = GsonUtils.toBean(EncodeUtils.urlDecode(value), ShareModel::class.java)
                                // The JavaScript result is URL-decoded before parsing. Only an
                                // explicit isShare of 0 blocks sharing; a model that fails to
                                // parse still opens the option list.
                                if (model != null && model.isShare == 0) {
                                    ToastUtils.showShort("无权限操作")
                                    return@evaluateJavascript
                                }

                                // The two options carry the values "0" and "1". The handler below
                                // chooses by these values, not by their list position.
                                val dataList = arrayListOf<BaseOptionBean>();
                                var bean = BaseOptionBean()
                                bean.text = "为文案配图片分享"
                                bean.value = "0"
                                dataList.add(bean)
                                bean = BaseOptionBean()
                                bean.text = "文案直接分享"
                                bean.value = "1"
                                dataList.add(bean)

                                val adapter = BaseAreaAdapter()
                                adapter.setNewData(dataList)
                                BottomSortListFragment(this@WebViewActivity as FragmentActivity, adapter)
                                        .setOnSortListener(object : BottomSortListFragment.OnSortSelectListener {
                                            override fun onSelect(dialog: Dialog, position: Int) {
                                                dialog.dismiss()
                                                // Option "0" opens FriendImageActivity with the
                                                // decoded poster data and the page title. Option "1"
                                                // copies the model's text and offers direct text
                                                // sharing.
                                                if ("0" == (adapter.data[position] as BaseOptionBean).value) {
                                                    var intent = Intent(mContext, FriendImageActivity::class.java)
                                                    intent.putExtra("info",EncodeUtils.urlDecode(value) )
                                                    intent.putExtra("title",xWebView.title)
                                                    JumpActivity(intent)
                                                } else {
                                                    //剪贴板管理工具类
                                                    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                                    // 将文本内容放到系统剪贴板里。
                                                    cm.setPrimaryClip(ClipData.newPlainText("示例", model?.text))
                                                    // The text is copied first, so it is already on the
                                                    // clipboard whichever platform is picked in the
                                                    // share dialog.
                                                    ToastUtils.showShort("文案已复制到剪贴板")

                                                    DialogUtils.showShareDialog(mContext, "分享文案") {
                                                        if (AndShareUtils.shareTextToWeChat(xWebView.title, model?.text, it)) {
                                                            // The shared material is recorded only when
                                                            // shareTextToWeChat returns true. The platform code
                                                            // is 1 for Wechat.NAME and 2 for any other platform.
                                                            MarketPresenter.httpAddSharedMaterial(AddSharedMaterialRequestBean(AndCommonUtils.getEmployeeDetailBean().id, "", 2, model?.type!!, model!!.posterType.toIntNumNull(), if (it == Wechat.NAME) 1 else 2, model!!.ID.toIntNumNull(), model!!.title!!).toHttpParams());
                                                        }
                                                    }
                                                }
                                            }
                                        }).show()
                            }
                        }
                        return true;
                    }

                }
                // URLs that match no command use the default WebViewClient behavior.
                return super.shouldOverrideUrlLoading(view, url)

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The address is recorded when a page starts loading, so getCookie checks against
                // the page the user is currently on.
                pageUrl = url
                findViewById<View>(R.id.layoutLoading).visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // The offline layout is chosen after each page finishes, based on the network
                // state at that moment.
                if (!Utils.isNetworkAvailable(mContext))
                    findViewById<View>(R.id.layoutNet).visibility = View.VISIBLE
                else
                    findViewById<View>(R.id.layoutNet).visibility = View.GONE
                findViewById<View>(R.id.layoutLoading).visibility = View.GONE

                // The title-bar text follows the loaded page's title, and it is skipped when the
                // page has no title.
                view?.run {
                    if (title != null)
                        setTittile(getTitle())
                }


            }

            override fun onReceivedSslError(view: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
                // Any certificate error cancels the load, so such pages are never shown.
                sslErrorHandler?.cancel()
                return
            }


        })

    }

    override fun onBackPressed() {
        // Back first moves through the WebView's history and only closes the screen when there is
        // no earlier page.
        if (xWebView != null && xWebView!!.canGoBack())
            xWebView!!.goBack()
        else
            super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup runs on every destroy, including a rotation, so the next start sets up the
        // cookies again in initData.
        clearCookie()
    }

    /**
     * 清除cookie
     */
    private fun clearCookie() {
        CookieSyncManager.createInstance(mContext)
        val cookieManager = CookieManager.getInstance()
        // All cookies in the app's shared CookieManager are removed, not only the ones set for
        // url. They are then written out with sync before API 21 or flush on newer versions.
        cookieManager.removeAllCookie()
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync()
        } else {
            cookieManager.flush()
        }
        // The chrome client is removed and JavaScript is disabled so the page cannot start any
        // more native calls during teardown. The cache is also cleared.
        if (xWebView != null) {
            xWebView!!.webChromeClient = null
            xWebView!!.settings.javaScriptEnabled = false //禁用js
            xWebView!!.clearCache(true)
        }
    }

    /**
     * 调用系统的相册拍照选择照片，并返回所选照片的Uri
     */
    private fun takePhoto() {
        // Request code 100 sends the result to the file-chooser handling in onActivityResult. The
        // chooser offers only openable image content.
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        val intent = Intent.createChooser(i, "Image Chooser")
        startActivityForResult(intent, 100)
    }

    /**
     * 回调方法，该回调是调用相册相机的回调。
     * 对于Android5.0以前版本，所选择照片的Uri通过 mUploadCallbackBelow 的onReceiveValue 方法回调回去。
     * 而对于Android5.0以上版本，所选照片的Uri是通过 mUploadCallbackAboveL 的onReceiveValue方法回调回去。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The older-version callback is checked first. If neither callback is waiting, an error
        // toast is shown.
        if (requestCode == 100) {
            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, intent)
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, intent)
            } else {
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show()
            }
        }
        // This branch handles images from initCamera or initPhoto. It is separate from request 100
        // and only runs for RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList = PictureSelector.obtainMultipleResult(intent)
            allSize = 0
            currentSize = 0
            // The counters are reset for each batch, and all uploads start at once. With 3 images,
            // the dialog closes on the third completion in whatever order the uploads finish.
            allSize = selectList.size
            if (allSize > 0) {
                showLoadingDialog()
                for (i in selectList.indices) {
                    val imgurl: String
                    // The compressed file is uploaded when the picker produced one; otherwise the
                    // original path is used.
                    if (selectList[i].isCompressed)
                        imgurl = selectList[i].compressPath
                    else
                        imgurl = selectList[i].path
                    HttpUploadImage(xWebView, imgurl)
                }
            }
        }
    }


    /**
     * 申请相机和存储权限后调用相机获取图片
     */
    private fun initCamera() {
        //打开相机
        ApplyForPermission(object : OnNextBase {
            override fun OnNextBase(aBoolean: Boolean) {
                if (aBoolean) {
                    // Opens the camera only after the camera and storage permissions are granted.
                    // The result comes back through PictureConfig.CHOOSE_REQUEST.
                    PictureSelector.create(mContext as Activity?)
                            .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .compress(true)// 是否压缩
                            .minimumCompressSize(3072)// 小于3072kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
                }
            }
        }, *arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    //打开相册
    private fun initPhoto() {
        ApplyForPermission(object : OnNextBase {
            override fun OnNextBase(aBoolean: Boolean) {
                if (aBoolean) {
                    // The gallery is limited to one image with no camera button, so a takeAlbum
                    // batch always has an allSize of 1.
                    PictureSelector.create(mContext as Activity?)
                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .isCamera(false)// 是否显示拍照按钮
                            .compress(true)// 是否压缩
                            .minimumCompressSize(3072)// 小于3072kb的图片不压缩
                            .maxSelectNum(1)// 最大图片选择数量 int
                            .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
                }
            }
        }, *arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    private fun showLoadingDialog() {
        // The dialog is built once and shown again for each batch.
        if (qmuiTipDialog == null)
            qmuiTipDialog = QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
        qmuiTipDialog!!.show();
    }

    fun dismissLoadingDialog() {
        qmuiTipDialog?.dismiss()
    }

    private fun HttpUploadImage(xWebView: NotX5WebView, path: String) {

        // Each upload uses the current scene. On success, the page's successPhone is called with
        // the uploaded path; on failure, errPhone is called. Either way, the completed count goes
        // up by one.
        BaseAppRepository.getInstance().UpdateOSS(path, scene, "", object : OSSUpdateCallback {
            override fun UpdateFailed(msgid: String?) {
                currentSize++;
                xWebView.loadUrl("javascript:errPhone()")
                // The count uses >=, so the dialog also closes if more callbacks arrive than the
                // number of images.
                if (currentSize >= allSize)
                    dismissLoadingDialog()
            }

            override fun UpdateSucess(path: String?, msgid: String?) {
                xWebView.loadUrl("javascript:successPhone('" + path + "')")
                currentSize++;
                if (currentSize >= allSize)
                    dismissLoadingDialog()
            }

        })
    }

    /**
     * Android5.0以上版本拍照的结果回调，其中回调的结果是Uri类型
     */
    private fun chooseAbove(resultCode: Int, intent: Intent?) {
        // On success, an image URI is wrapped in a one-element array for the page. A missing URI
        // or a cancelled chooser sends null.
        if (RESULT_OK == resultCode) {
            updatePhotos()
            if (null != intent) {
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
        // The callback is cleared after each answer, so a later chooser request can store a new
        // one and onActivityResult does not answer the same request twice.
        mUploadCallbackAboveL = null
    }

    /**
     * 发送更新图库广播
     */
    private fun updatePhotos() {
        // Sends the media-scanner broadcast with no file URI attached.
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE))
    }

    /**
     * Android5.0以前版本选择图片的结果回调
     */
    private fun chooseBelow(resultCode: Int, intent: Intent?) {
        if (RESULT_OK == resultCode) {
            updatePhotos()
            if (null != intent) {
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
        // Cleared for the same reason as mUploadCallbackAboveL, so each chooser request is
        // answered only once.
        mUploadCallbackBelow = null
    }


    private fun HttpAddAttentionHouse(type: Int, code: Int) {
        // The request is sent with 0, the type and the code, and a progress dialog is shown while
        // it runs. On success, the server's msg is shown if the response parses as a BaseBean.
        HttpSComm.httpJoinOnLineStore(object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            override fun onSuccess(t: String) {
                super.onSuccess(t)
                val bean = GsonUtils.toBean(t, BaseBean::class.java)
                if (bean != null)
                    ToastUtils.showShort(bean.msg)
            }
        }, 0, type, code)
    }

    // Tapping the help icon calls the page's GoHelpPage function. Its return value is only logged.
    override fun RightImageAction(view: View?) {
        super.RightImageAction(view)
        xWebView.evaluateJavascript("javascript:GoHelpPage()") { value -> LogUtils.d("==" + value); }
    }

    override fun RightAction() {
        super.RightAction()

        //验证权限
        if (!PermissionConsts.isFlagToast("fy-pro-shared"))
            return

        // The share action is a chain of page calls. ShareToast is asked first, and a non-empty
        // data value is shown as a toast and stops there. Otherwise, GetPosterType must report
        // isShare 1, then getWidthHeight gives the capture size before share runs.
        xWebView.evaluateJavascript("javascript:ShareToast()") { value ->
            LogUtils.d("==" + value + "==\n" + EncodeUtils.urlDecode(value));
            // This result is parsed without URL decoding, unlike the GetPosterType result.
            val  bean = GsonUtils.toBean(value, BaseDataStringBean::class.java)
            if(  bean != null && !StringUtils.isEmpty( bean.data)){
                ToastUtils.showShort( bean.data)
            }else
            xWebView.evaluateJavascript("javascript:GetPosterType()") { value ->
                LogUtils.d(value);
                val model = GsonUtils.toBean(EncodeUtils.urlDecode(value), ShareModel::class.java)
                // Any isShare other than 1, or an unparsable model, shows the no-permission toast.
                if (model != null && model?.isShare == 1) {
                    xWebView.evaluateJavascript("javascript:getWidthHeight()") { value ->
                        LogUtils.d(value);
                        val bean = GsonUtils.toBean(value, PostBean::class.java)
                        // The page's size is used only when both sides are positive. For example,
                        // {w:0,h:800} falls back to the WebView's own width and height.
                        if (bean != null && bean.w > 0 && bean.h > 0) {
                            share(model, bean)
                        } else
                            share(model, PostBean(xWebView.width, xWebView.height))
                    }
                } else
                    ToastUtils.showShort("无权限操作")
                LogUtils.d(value + "==\n" + EncodeUtils.urlDecode(value));
            }
        }
    }

    // Storage permission is required before the page is captured to an image. When it is denied, a
    // toast is shown and no share dialog opens.
    private fun share(model: ShareModel, bean: PostBean) {
        ApplyForPermission(object : OnNextBase {
            override fun OnNextBase(aBoolean: Boolean) {
                if (!aBoolean) {
                    ToastUtils.showShort("未获取到存储权限")
                    return
                }
                DialogUtils.showShareDialog(mContext, "分享海报"){
                    // When WebViewJumpPath is 1, Wechat.NAME shares the captured image directly
                    // and records a shared house. Any other platform captures the image and opens
                    // ShareCopywritingActivity with the poster and property extras.
                    if (intent.getIntExtra("WebViewJumpPath", 0) == 1) {
                        if (it == Wechat.NAME) {
                            // Sharing to Wechat.NAME also calls resetHouseMarketTime before the
                            // shared house is recorded, and both happen only when sharing returns
                            // true.
                            val bitmap = AndImageUtils.saveWebViewImagePath(mContext, xWebView, bean.w, bean.h)
                            if (AndShareUtils.shareImageToWeChatOne(bitmap, Wechat.NAME)) {
                                AndUtils.resetHouseMarketTime()
                                httpAddSharedHouse(model, Wechat.NAME)
                            }
                            //微信好友
                        } else { //文案配图分享
                            // This intent shadows the activity's own intent, so the property
                            // extras are read through this@WebViewActivity. A missing TradeInt is
                            // sent as "-1".
                            val bitmap = AndImageUtils.saveWebViewImagePath(mContext, xWebView, bean.w, bean.h)
                            val intent = Intent(mContext, ShareCopywritingActivity::class.java)
                            intent.putExtra("type", 0)
                            intent.putExtra("picPath", bitmap)
                            intent.putExtra("PosterID", model.ID)
                            intent.putExtra("PosterName", model.title)
                            intent.putExtra("proId", this@WebViewActivity.intent.getStringExtra("PropertyID"))
                            intent.putExtra("PropertyNo", this@WebViewActivity.intent.getStringExtra("PropertyNO"))
                            intent.putExtra("TradeInt", this@WebViewActivity.intent.getIntExtra("TradeInt",-1).toString())
                            intent.putExtra("PropertyCode", this@WebViewActivity.intent.getStringExtra("PropertyCode"))
                            JumpActivity(intent)
                        }
                    } else {
                        // Without that path, only Wechat.NAME and WechatMoments.NAME capture and
                        // share the image. Any other platform gives false, and nothing is shared
                        // or recorded.
                        val flag = when (it) {
                            Wechat.NAME -> {
                                AndShareUtils.shareImageToWeChatOne(AndImageUtils.saveWebViewImagePath(mContext, xWebView, bean.w, bean.h), Wechat.NAME)
                            }
                            WechatMoments.NAME -> {
                                AndShareUtils.shareImageToWeChatOne(AndImageUtils.saveWebViewImagePath(mContext, xWebView, bean.w, bean.h), WechatMoments.NAME)
                            }
                            else -> false
                        }
                        if (flag) {
                            HttpAddSharedMaterial(model, it);
                        }

                    }
                }

            }

        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    // Records a shared poster with the same fields as the text-share branch. The platform code is
    // the number 1 for Wechat.NAME and 2 otherwise, and type and title must not be null.
    fun  HttpAddSharedMaterial(shareModel: ShareModel, platform:String){
        MarketPresenter.httpAddSharedMaterial(
                AddSharedMaterialRequestBean(
                        AndCommonUtils.getEmployeeDetailBean().id,
                        "",
                        2,
                        shareModel.type!!,
                        shareModel.posterType.toIntNumNull(),
                        if(platform == Wechat.NAME) 1 else 2,
                        shareModel.ID.toIntNumNull(),
                        shareModel.title!!
                ).toHttpParams()
        )
    }
    // Records a shared house using the PropertyID, PropertyNO and TradeInt extras, with -1 when
    // TradeInt is missing. Here the platform code is sent as the string "1" or "2".
    fun httpAddSharedHouse(shareModel: ShareModel, platform: String) {
        MarketPresenter.httpAddSharedHouse(AddSharedHouseRequestBean(
                AndCommonUtils.getEmployeeDetailBean().id,
                "",
                2,
                intent.getStringExtra("PropertyID").toStr(),
                intent.getStringExtra("PropertyNO").toStr(),
                intent.getIntExtra("TradeInt",-1),
                shareModel.posterType.toIntNumNull(),
                if(platform == Wechat.NAME) "1" else "2",
                shareModel.ID.toIntNumNull(),
                shareModel.title!!
        ).toHttpParams())
    }


    companion object {

        /**
         * This callback is static, so it is shared by all instances of the activity and stays set
         * after any one of them closes. The last setCallBack call decides which callback
         * updateBNoticeReaded notifies.
         */
        var notificateCallBack: NotificateCallBack? = null

        fun setCallBack(notificateCallBack: NotificateCallBack) {
            Companion.notificateCallBack = notificateCallBack
        }

    }
}
