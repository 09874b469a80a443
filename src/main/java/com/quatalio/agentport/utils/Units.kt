/*
 * Gathers the app's shared top-level helpers: lenient number parsing, toasts and timed tip
 * dialogs, image loading and compression, sharing to WeChat and Douyin, permission and location
 * prompts, third-party SDK startup, Baidu map setup, date-range and URL-parameter parsing, and a
 * department tree search. Most UI helpers take their context from ActivityUtils.getTopActivity(),
 * so they need an activity in front when called. State is shared through SPUtils keys (login
 * cookies, the consent flag, first launch, the market URL) and through the single ToastUtils
 * default maker, which every toast helper reconfigures before showing. Callback-style wrappers
 * turn SDK listener interfaces into lambdas and forward only the event that callers use.
 */
package com.quatalio.agentport.utils

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telecom.TelecomManager
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.dhh.rxlifecycle2.RxLifecycle
import com.dhh.websocket.Config
import com.dhh.websocket.RxWebSocket
import com.huantansheng.easyphotos.utils.bitmap.BitmapUtils
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack
import com.quatalio.agentport.R
import com.quatalio.agentport.Watermark
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.BaseModuleApplication
import com.quatalio.agentport.base.bean.BaseObserver
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.bean.DepEmployee
import com.quatalio.agentport.base.bean.WxShare
import com.quatalio.agentport.base.oss.BaseAppRepository
import com.quatalio.agentport.base.oss.OSSUpdateCallback
import com.quatalio.agentport.customer.fragment.userDefined
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.fkcamera.utils.ModifyExif
import com.quatalio.agentport.house.activity.VRWebViewActivity
import com.quatalio.agentport.house.activity.startContrastWebActivityToUrl
import com.quatalio.agentport.house.bean.EditFangKanBean
import com.quatalio.agentport.house.bean.FangKangBean
import com.quatalio.agentport.house.bean.VisitConfigBean
import com.quatalio.agentport.index.bean.NewHouseShareModel
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListOptionsResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.ReceivedCookiesInterceptor
import com.quatalio.agentport.network.utils.RequestInterceptor
import com.quatalio.agentport.onlinestore.bean.VisitorCustomer
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.X5WebView
import com.quatalio.agentport.view.floatingcontroller.FloatActionController
import com.quatalio.agentport.view.xtab.XTabLayout
import com.quatalio.baselibrary.base.BaseLibraryApplication
import com.quatalio.baselibrary.utils.GsonUtils
import com.quatalio.baselibrary.view.zxing.activity.ZXingLibrary
import com.luck.picture.lib.permissions.RxPermissions
import com.mob.MobSDK
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebSettings
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.DownloadProgressCallBack
import com.zhouyou.http.exception.ApiException

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.RequestBody

import okio.Buffer

/**
 * Shared delay in milliseconds. The tip dialogs dismiss this long after showing, and startAnimator
 * uses it as the length of one cycle of every looping VR hint animation, so changing it changes
 * both.
 */
const val time = 2000L

fun String?.toDoubleNum(): Double {
    return if (this != null && this.isNotEmpty())
        try {
            this.toDouble()
        } catch (e: Exception) {
            0.0
        }
    else
        0.0
}

fun String.toFormatStr(): String = AndUtils.formatNum(this.toDoubleNum())

/**
 * 字符串转整数（供写成 toIntNum(value) 的调用处使用）
 */
@JvmName("toIntNumOf")
fun toIntNum(value: String, defaultValue: Int = 0): Int = value.toIntNum(defaultValue)

/**
 * Uses toInt, so decimal text fails and falls back: "12" gives 12, "1.5" gives defaultValue, and
 * "" gives defaultValue without trying to parse.
 */
fun String.toIntNum(defaultValue: Int=0): Int {
    return if (this.isNotEmpty())
        try {
            this.toInt()
        } catch (e: Exception) {
            defaultValue
        }
    else
        defaultValue
}

/**
 * 字符串转整数（供写成 toIntNumNull(value) 的调用处使用）
 */
@JvmName("toIntNumNullOf")
fun toIntNumNull(value: String?, defaultValue: Int = 0): Int = value.toIntNumNull(defaultValue)

/**
 * 字符串转小数（供写成 toDoubleNum(value) 的调用处使用）
 */
@JvmName("toDoubleNumOf")
fun toDoubleNum(value: String?): Double = value.toDoubleNum()

/**
 * Follows the same rules as String.toIntNum, and a null receiver also returns defaultValue.
 * listSumToString relies on this to count non-numeric values as 0.
 */
fun String?.toIntNumNull(defaultValue: Int=0): Int {
    if (this==null)
        return defaultValue
    return if (this.isNotEmpty())
        try {
            this.toInt()
        } catch (e: Exception) {
            defaultValue
        }
    else
        defaultValue
}

/**
 * The reified T lets callers write json.toBean<VisitConfigBean>() without passing a class. Parsing
 * and its failure behaviour come from GsonUtils.toBean.
 */
inline fun <reified T : Any> String.toBean(): T = GsonUtils.toBean<T>(this,T::class.java)


/**
 * 可变参数设置文本
 * @param strs Array<out String>
 */
fun TextView.setTexts(vararg strs: String) {
    // Joins the arguments in order with no separator, so setTexts("12", "㎡") shows "12㎡". Calling
    // it with no arguments sets empty text.
    val buffer = java.lang.StringBuffer()
    for (data in strs) {
        buffer.append(data)
    }
    this.text = buffer.toString()
}


/**
 * Loading, center cropping and placeholder handling happen in
 * GlideUtils.showNormalCenterCropImage. empty is the resource shown while loading or on failure.
 */
fun ImageView.setImageUrl(url: Any, empty: Int) {
    GlideUtils.showNormalCenterCropImage(url, this, empty)
}

fun String.isNetWorkImage(): Boolean {
    return this.contains("http:/") || this.contains("https:/")
}

/*
*吐司封装
* */

/**
 * 屏幕上方的提示（供写成 toastTop(message) 的调用处使用）
 */
@JvmName("toastTopOf")
fun toastTop(message: String?) {
    (message ?: "").toastTop()
}

/**
 * ToastUtils.getDefaultMaker() is one shared object. Every toast variant sets gravity and both
 * colors again before showing, so the gravity left by the previous call never carries over.
 */
fun String.toastTop() {
    ToastUtils.getDefaultMaker().setGravity(Gravity.TOP, 0, 0)
    ToastUtils.getDefaultMaker().setBgColor(BaseLibraryApplication.baseApplication.resources.getColor(R.color.black_three))
    ToastUtils.getDefaultMaker().setTextColor(BaseLibraryApplication.baseApplication.resources.getColor(R.color.white))
    ToastUtils.showShort(this)
}

/**
 * Centered short toast, with the same reset of the shared maker as toastTop.
 */
fun String.toastCenter() {
    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
    ToastUtils.getDefaultMaker().setBgColor(BaseLibraryApplication.baseApplication.resources.getColor(R.color.black_three))
    ToastUtils.getDefaultMaker().setTextColor(BaseLibraryApplication.baseApplication.resources.getColor(R.color.white))
    ToastUtils.showShort(this)
}

/**
 * Centered toast shown with the long duration. It differs from toastCenter only in showLong.
 */
fun String.toastLongCenter() {
    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
    ToastUtils.getDefaultMaker().setBgColor(BaseLibraryApplication.baseApplication.resources.getColor(R.color.black_three))
    ToastUtils.getDefaultMaker().setTextColor(BaseLibraryApplication.baseApplication.resources.getColor(R.color.white))
    ToastUtils.showLong(this)
}

/**
 * Bottom-anchored short toast, with the same reset of the shared maker as the other variants.
 */
fun String.toastBottom() {
    ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM, 0, 0)
    ToastUtils.getDefaultMaker().setBgColor(BaseLibraryApplication.baseApplication.resources.getColor(R.color.black_three))
    ToastUtils.getDefaultMaker().setTextColor(BaseLibraryApplication.baseApplication.resources.getColor(R.color.white))
    ToastUtils.showShort(this)
}


/**
 * Builds the dialog on ActivityUtils.getTopActivity(), so an activity must be in front when this
 * runs.
 */
fun String.showTipDialog() {
    val context = ActivityUtils.getTopActivity()
    //显示成功的提示框
    val dialog = QMUITipDialog.Builder(context)
        //在不同的状态下，对话框的 Icon 图标可以进行切换，系统自带的 Icon 共四种，也可以通过 setIconDrawable(Drawable drawable) 使用自定义的图标
        .setTipWord(this)
        .create(true)
    // Tapping outside closes the dialog early; otherwise the timer below closes it after time ms.
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
    // Each call starts a new java.util.Timer. dismiss runs on that timer's background thread, not
    // on the main thread.
    Timer().schedule(object : TimerTask() {
        override fun run() {
            dialog.dismiss()
        }
    }, time)
}

/**
 * 提示框（供写成 showTipDialog(message) 的调用处使用）
 */
@JvmName("showTipDialogOf")
fun showTipDialog(message: String?) {
    (message ?: "").showTipDialog()
}

/**
 * 屏幕中间的提示（供写成 toastCenter(message) 的调用处使用）
 */
@JvmName("toastCenterOf")
fun toastCenter(message: String?) {
    (message ?: "").toastCenter()
}

/**
 * Behaves the same as the receiver-only showTipDialog, but builds the dialog on the caller's
 * context instead of the top activity.
 */
fun String.showTipDialog(context: Context) {
    //显示成功的提示框
    val dialog = QMUITipDialog.Builder(context)
        //在不同的状态下，对话框的 Icon 图标可以进行切换，系统自带的 Icon 共四种，也可以通过 setIconDrawable(Drawable drawable) 使用自定义的图标
        .setTipWord(this)
        .create(true)
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
    Timer().schedule(object : TimerTask() {
        override fun run() {
            dialog.dismiss()
        }
    }, time)
}

/**
 * callBack runs right after dismiss on the Timer thread, so any UI work inside it has to post back
 * to the main thread itself.
 */
fun String.showTipDialog(context: Context, callBack: () -> Unit) {
    //显示成功的提示框
    val dialog = QMUITipDialog.Builder(context)
        //在不同的状态下，对话框的 Icon 图标可以进行切换，系统自带的 Icon 共四种，也可以通过 setIconDrawable(Drawable drawable) 使用自定义的图标
        .setTipWord(this)
        .create(true)
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
    Timer().schedule(object : TimerTask() {
        override fun run() {
            dialog.dismiss()
            callBack()
        }
    }, time)
}

/**图集转换为显示通告图集对象**/

fun MutableList<FangKangBean>.transition(): MutableList<EditFangKanBean> {
    // Flattens photo groups into adapter rows: one title row per group, one image row per image in
    // it, then a separator row. For example, groups with 3 and 0 images give title, image, image,
    // image, line, title, line, which is 7 rows. Each image row copies the group fields as well as
    // its own.
    val fangKang = mutableListOf<EditFangKanBean>()
    this.forEach {
        fangKang.add(
            EditFangKanBean(
                viewType = io.dcloud.uniplugin.fk.ItemTittleView,
                subType = it.subTypeId, subTypeName = it.subTypeName, isCover = it.isCover,
                picNum = it.picNum, miniMun = it.miniMun
            )
        )
        // this[indexOf(it)] resolves to the first element equal to it. For distinct groups that is
        // the group itself.
        this[this.indexOf(it)].fangKangImages.forEach { fkImage ->
            fangKang.add(
                EditFangKanBean(
                    viewType = io.dcloud.uniplugin.fk.ItemImageView,
                    subType = it.subTypeId, subTypeName = it.subTypeName, isCover = it.isCover,
                    picNum = it.picNum, miniMun = it.miniMun, largeImageUrl = fkImage.largeImageUrl,
                    imageUrl = fkImage.imageUrl, imageName = fkImage.imageName,
                    isTitle = fkImage.isTitle, type = fkImage.type, photoDate = fkImage.photoDate, photoAddress = fkImage.photoAddress,
                    photographer = fkImage.photographer, photoDevice = fkImage.photoDevice,
                    isAddButton = fkImage.isAddButton, explorationImageCode = fkImage.explorationImageCode, checkStatus = fkImage.checkStatus))
        }
        // A separator row that closes each group, with only its viewType set.
        fangKang.add(EditFangKanBean(viewType = io.dcloud.uniplugin.fk.ItemLineView))
    }
    return fangKang
}

/**
 * 路径中的文件名（含后缀）
 */
@JvmName("fileNameOf")
fun String?.getFileName(): String = com.blankj.utilcode.util.FileUtils.getFileName(this)

/**
 * 文件名中插入当前时间戳
 */
fun String.modifierFileName(): String {
    // The timestamp is added only when there is exactly one dot: "photo.jpg" becomes "photo" +
    // nowMillis + ".jpg". Names such as "a.b.jpg" or "readme" come back unchanged.
    val list = this.split(".")
    return if (list.size==2){
        list[0] + TimeUtils.getNowMills() + "." + list[list.size-1]
    }else
        this
}
/**
 * Takes the bare file name before the first known image extension, checking .jpg, then .jpeg, then
 * .png. For example, "x/y/abc.png?s=1" gives "abc".
 */
fun String.modifierNetFileName(): String {
    val i = when{
        this.contains(".jpg")->{
            this.indexOf(".jpg")
        }
        this.contains(".jpeg")->{
            this.indexOf(".jpeg")
        }
        this.contains(".png")->{
            this.indexOf(".png")
        }
        else ->0

    }
    // An index of 0 means no listed extension was found, or the string starts with one. Either way
    // the input is returned as is.
    if (i==0)
        return this
    val b = this.substring(0,i)
    // lastIndexOf gives -1 when there is no slash, and +1 turns that into 0, so the whole prefix
    // is kept.
    val j = b.lastIndexOf("/")+1
    return b.substring(j)
}



/**
 * input 限制长度
 * @receiver EditText
 * @param maxLength Int
 */
fun EditText.limitLength(maxLength: Int) {
    // Assigning a new array replaces every filter already on the field, not just an earlier length
    // limit.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
}

/**
 * URLs that contain one of the listed image extensions, in the listed letter cases, go to Glide.
 * Anything else is treated as a video and shown by its first frame.
 */
fun ImageView.getNetVideoBitmap(videoUrl: String) {//获取网络视频截图
    if (videoUrl.contains(".jpg") || videoUrl.contains(".bmp") || videoUrl.contains(".psd")
        || videoUrl.contains(".JPG") || videoUrl.contains(".png")  || videoUrl.contains(".PNG")
        || videoUrl.contains(".JPEG") || videoUrl.contains(".jpeg") ) {
        Glide.with(Utils.getApp())
            .setDefaultRequestOptions(
                RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.defaltimg)
                    .error(R.mipmap.defaltimg)
            )
            .load(videoUrl)
            .into(this)
    } else {
        // Non-image URLs show the default image first and are replaced once the frame is decoded.
        this.getVideoFirstFrame(videoUrl)
    }
}

/**
 * 转成字符串，null 为空串（与插件的 toStr 相同）
 */
fun toStr(value: Any?): String = io.dcloud.uniplugin.toStr(value)

/**
 * 取视频第一帧（网络或本地地址），取不到为 null；与插件共用 getVideoFrame
 */
fun loadFirstFrame(videoUrl: String): Bitmap? = io.dcloud.uniplugin.getVideoFrame(videoUrl)

/**
 * 同步加载一张网络图片（在 IO 线程调用），失败时用 options 的错误图
 */
fun loadDrawable(url: String?, options: RequestOptions): Drawable? {
    // submit().get() blocks until Glide finishes, so this has to run off the main thread, as
    // asyncLoadImages does on Dispatchers.IO.
    return try {
        Glide.with(Utils.getApp()).load(url).apply(options).submit().get()
    } catch (e: Exception) {
        LogUtils.e(e)
        // Any load failure is logged and the drawable stored as options' error placeholder is
        // returned. That is null unless a Drawable was set, and applyImages then leaves the view
        // as it is.
        options.errorPlaceholder
    }
}

/**
 * 依次等待加载结果并设到对应的 ImageView 上，全部设好后回调
 */
suspend fun List<ImageView>.applyImages(images: List<Deferred<Drawable?>>, callBack: () -> Unit) {
    // Awaits the results in list order and pairs index i with view i. Results beyond the number of
    // views are awaited but not shown, and null results leave their view unchanged.
    images.forEachIndexed { index, deferred ->
        val drawable = deferred.await()
        if (index < size && drawable != null) {
            this[index].setImageDrawable(drawable)
        }
    }
    // Runs once every deferred has completed, even if no image was set.
    callBack()
}

fun ImageView.getVideoFirstFrame(videoUrl: String) {//获取加载视频第一帧
    // The placeholder appears at once, so the view is not empty while the frame is extracted.
    setImageResource(R.mipmap.defaltimg)
    // Frame extraction runs on IO and the result is set back on Main. A null bitmap, meaning no
    // frame was obtained, clears the placeholder.
    GlobalScope.launch(Dispatchers.Main) {
        val bitmap = withContext(Dispatchers.IO) {
            loadFirstFrame(videoUrl)
        }

        this@getVideoFirstFrame.setImageBitmap(bitmap)
    }
}
fun getVRHousePath(token:String,refreshToken:String):String{
    // Builds a custom-scheme deep link that carries both tokens as query parameters, inserted
    // exactly as given.
    return   "vrhouse://login?token=${token}&refreshtoken=${refreshToken}"
}
fun Activity.show123HouseDialog(propertyCode:String,explorationOrderCode:String){
    // The first button dismisses the dialog and asks the server to start a VR reshoot for this
    // property and exploration order. The second button only dismisses it.
    DialogUtils.showNormalDialog(this,"重拍/修改VR提醒","您可以通过123后台编辑VR后重新发布审核，若重新拍摄会使当前123看房VR失效，您确定要重新拍摄吗？","重新拍摄","去123后台编辑",{
        s,dialog->dialog.dismiss()
        HttpSProperty.propertyExplorationVrShootAgain(this,propertyCode,explorationOrderCode)
    },{
        s,dialog->dialog.dismiss()
    })
}

/**
 * 提交订单时，根据VR进程处理行为
 * @param vRType Int
 * @param propertyCode String
 * @param explorationOrderCode String
 */
fun Activity.orderUpload123Vr(vRType:Int,propertyCode:String,explorationOrderCode:String){
    // 4 offers a reshoot, but only when the permission flag for adding explorations passes. 2
    // shows a waiting-for-check toast. 1 opens the VR app with a fresh token. Any other value does
    // nothing.
    when(vRType){
        4->{
           if( PermissionConsts.isFlagToast("fy-explor-add"))
                show123HouseDialog( propertyCode, explorationOrderCode)
        }
        2->{
            ToastUtils.showLong("等待房勘检查")
        }
        1->{
            // The callback receives an intent built by HttpSProperty.getAccessToken and starts it
            // from this activity.
            HttpSProperty.getAccessToken(this){
                startActivity(it)
            }
        }
        else->{}
    }
}


/**
 * 上下晃动控件
 */
 fun ImageView.vrAnimationTop(){
 // post defers the work until after layout, so width and height are measured and not 0.
 post {
     // Keyframes go out, hold three times, then return. width / 10 is integer division before the
     // sign flip, so a width of 205 gives -20f, and the view shifts left while translationY moves
     // it down by a tenth of its height.
     val aniRotationX = ObjectAnimator.ofFloat(
         this,
         "translationX",
         translationX,
         width / 10*-1f,
         width / 10*-1f,
         width / 10*-1f,
         translationX
     )
     val aniRotationY = ObjectAnimator.ofFloat(
         this,
         "translationY",
         translationY,
         height / 10f,
         height / 10f,
         height / 10f,
         translationY
     )
     aniRotationX.startAnimator()
     aniRotationY.startAnimator()
     // The alpha rises from 0.6 to full and falls back in step with the movement, so each cycle
     // fades in and out once.
     val alpha = ObjectAnimator.ofFloat(this, "alpha", 0.6F, 1.0F, 1.0F, 1.0F, 0.6F)
     alpha.startAnimator()
 }
}
fun ImageView.vrAnimationBottom(){
    // Mirror of vrAnimationTop: it moves right and up by a tenth of the size (float division
    // here), and the alpha dips to 0.6 instead of rising.
    post {
        val aniRotationX = ObjectAnimator.ofFloat(
            this,
            "translationX",
            translationX,
            width / 10f,
            translationX
        )
        val aniRotationY = ObjectAnimator.ofFloat(
            this,
            "translationY",
            translationY,
            height*-1 / 10f,
            translationY
        )
        aniRotationX.startAnimator()
        aniRotationY.startAnimator()
        val alpha = ObjectAnimator.ofFloat(this, "alpha", 1.0F, 0.6F, 0.6F, 0.6F, 1.0F)
        alpha.startAnimator()
    }
}

/**
 * 无限循环播放动画
 */
 fun ObjectAnimator.startAnimator()
{
    // Loops forever and restarts from the first keyframe each time, with each cycle lasting time
    // ms. Nothing here stops the animator, so the caller has to cancel it if the view goes away.
    this.apply {
        repeatCount =ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.RESTART
        duration = time
    }.start()
}

fun startVrActivity(url: String, tittle: String, content: String="沙发上，地铁上，随时随地，VR实景看房", imageUrl: String, shareLink: String) {
    // The share model only carries text fields and URLs into the VR page, and content has a
    // default slogan when omitted.
    var model = NewHouseShareModel()
    model.title =tittle
    model.text = content
    model.imageurl = imageUrl
    model.shareLink = shareLink

    val bundle = Bundle()
    bundle.putString("url", url)
    // The model is passed as JSON under "showModel" next to "url". VRWebViewActivity has to read
    // the same keys.
    bundle.putString("showModel", GsonUtils.toJson(model))
    ActivityUtils.startActivity(bundle, VRWebViewActivity::class.java)
}

fun X5WebView.initWebSetting() {

    // Turns on JavaScript, wide viewport with overview zoom, default caching with the app cache,
    // file and content access, and automatic image loading on the X5 web view.
    val settings = settings
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        settings.mixedContentMode = 0
    }
    settings.javaScriptEnabled = true
    settings.useWideViewPort = true
    settings.loadWithOverviewMode = true
    settings.cacheMode = WebSettings.LOAD_DEFAULT
    settings.setAppCacheEnabled(true)
    settings.javaScriptCanOpenWindowsAutomatically = true
    settings.allowFileAccess = true
    settings.allowContentAccess = true
    settings.loadsImagesAutomatically = true//加载图片
    // Appends a marker to the user agent so pages can tell they are running inside this app.
    settings.userAgentString = settings.userAgentString + ";originFromAndWebView"
}

fun Activity.syncCookie(url: String) {
    // The login cookies are stored as a JSON array of cookie strings under this SPUtils key.
    val jsonCookies = SPUtils.getInstance().getString("cache_consts_login_cookie")
    val message = jsonCookies
    CookieSyncManager.createInstance(this)
    val cookieManager = CookieManager.getInstance()
    // 设置是否允许WebView使用Cookie
    cookieManager.setAcceptCookie(true)
    // Clears every cookie the web view holds, for all sites, before copying the login cookies onto
    // url. With nothing stored, the web view ends up with no cookies.
    cookieManager.removeAllCookie()
    var cookies:List<String>
    if (!StringUtils.isEmpty(message)) {
        cookies = GsonUtils.parseJsonArrayWithGson(message, Array<String>::class.java)
        for (item in cookies)
            cookieManager.setCookie(url, item)
    }
    // flush exists from Lollipop onward. Older versions persist through CookieSyncManager, which
    // is why createInstance runs above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        cookieManager.flush()
    } else {
        CookieSyncManager.getInstance().sync()
    }
}

fun String.downLoadImage(downloadOk: (Bitmap) -> Unit, downloadFail: () -> Unit) {
    // Always saves as shareImage.png in the image folder, so each download overwrites the one
    // before.
    EasyHttp.downLoad(this)
        .saveName("shareImage.png")
        .savePath(Constans.File.imagePath)
        .execute(object : DownloadProgressCallBack<String>() {
            override fun onStart() {

            }

            // Decodes the saved file and passes the Bitmap on. Errors call downloadFail with no
            // details.
            override fun onComplete(path: String) {
                val bitmap = ImageUtils.getBitmap(path)
                downloadOk(bitmap)
            }

            override fun onError(e: ApiException) {
                downloadFail()
            }

            override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
            }

        })
}

fun Activity.showBitmapDialog(shareModel: NewHouseShareModel?) {
    // The dialog passes the chosen platform as it. This variant shares the model's in-memory
    // bitmap, and a null model sends null fields.
    DialogUtils.showNewHouseShareDialog(this, "分享VR房源") {
        AndShareUtils.shareURLToWeChat(shareModel?.title, shareModel?.text, shareModel?.bitmap, shareModel?.shareLink, it)
    }
}

fun Activity.showImageDialog(shareModel: NewHouseShareModel?) {
    DialogUtils.showNewHouseShareDialog(this, "分享VR房源") {
        // Same as showBitmapDialog, but shares the model's image URL instead of the bitmap.
        AndShareUtils.shareURLToWeChat(shareModel?.title, shareModel?.text, shareModel?.imageurl, shareModel?.shareLink, it)
    }
}

fun getWxAppID() {
    // Fires the app-id request. Any result is handled inside WxAppIdCallBack, which shows progress
    // on the current top activity.
    HttpSComm.httpGetWxAppId(WxAppIdCallBack(BaseIProgressDialog(ActivityUtils.getTopActivity())))
}
/**
 * 营销服务地址（接口配置里的 WechatMarketUrl）
 */
@get:JvmName("wechatMarketUrlValue")
val wechatMarketUrl: String
    get() = getWechatMarketUrl()

/**
 * 默认定位参数，与插件的定位共用 io.dcloud.uniplugin.getDefaultOption()
 */
@get:JvmName("defaultOptionValue")
val defaultOption: com.baidu.location.LocationClientOption
    get() = io.dcloud.uniplugin.getDefaultOption()

fun getWechatMarketUrl():String{
    // Falls back to a fixed default when the configured value is missing or empty. The
    // wechatMarketUrl property reads through this function on every access.
    var wechatUrl= SPUtils.getInstance().getString("WechatMarketUrl")
    if (wechatUrl.isEmpty()){
        wechatUrl="https://wxin.realty.example/"
    }
    return wechatUrl
}
fun shareMiniProgramToWeChat(wxShare: WxShare?, callBack: () -> Unit) {
    // callBack runs only when AndShareUtils reports the share call succeeded. toStr turns a null
    // WxShare or null fields into strings first.
    if (AndShareUtils.shareMiniProgramToWeChat(toStr(wxShare?.title), toStr(wxShare?.content), toStr(wxShare?.titleImg), toStr(wxShare?.houseShareUrl), toStr(wxShare?.wechatUrl)))
        callBack()
}

fun shareLinkToWeChat(wxShare: WxShare?, callBack: () -> Unit) {
    // Shares to a WeChat chat. callBack runs only on a true result.
    if (AndShareUtils.shareURLToWeChat(wxShare, Wechat.NAME))
        callBack()
}

fun shareLinkToWechatMoments(wxShare: WxShare?, callBack: () -> Unit) {
    // Same as shareLinkToWeChat, but targets WeChat Moments.
    if (AndShareUtils.shareURLToWeChat(wxShare, WechatMoments.NAME))
        callBack()
}

fun shareTextToWechatMoments(text: String, callBack: () -> Unit) {
    // Text-only share to Moments with an empty title. callBack runs only on success.
    if (AndShareUtils.shareTextToWeChat("", text, WechatMoments.NAME))
        callBack()
}


fun httpGetSHareInfo(infoID: String?= AndCommonUtils.getEmpInfoBean().empCode.toString(), infoType: String, propertyID: String?=null, callBack: (WxShare) -> Unit) {
    // The default infoID is read from the current employee when called, not once. The result
    // reaches callBack through ShareInfoCallBack.
    HttpSComm.httpGetSHareInfo(ShareInfoCallBack(callBack,BaseIProgressDialog(ActivityUtils.getTopActivity())),infoID,infoType,propertyID)
}
fun decryptDES(encryptString: String, tag: String): String {
    // The input is a hex string. The same DESKey bytes serve as both key and IV for DES in CBC
    // mode with PKCS5 padding.
    val bytes = EncryptUtils.decryptDES(
        ConvertUtils.hexString2Bytes(encryptString),
        ConvertUtils.string2Bytes(DESKey),
        DESTransformation,
        ConvertUtils.string2Bytes(DESKey)
    )
    // When decryption returns null, a fixed message string is returned instead of throwing, so
    // callers get text either way.
    if (bytes == null) {
        return "解密失败"
    } else {
        val realStr = ConvertUtils.bytes2String(bytes)
        // Logs the decrypted text under the caller's tag before returning it.
        LogUtils.d(tag, realStr)
        return realStr
    }
}

/**
 * 权限
 * ACCESS_FINE_LOCATION 地图定位 百度地图
 * RECORD_AUDIO 视频录制
 * CAMERA 视频录制
 * ACCESS_COARSE_LOCATION 视频上传
 * WRITE_EXTERNAL_STORAGE 保存 录制视频  保存图片
 */
fun OpenStoragePermission(callBack:()->Unit){
    // If both storage permissions are already granted, callBack runs at once. Otherwise they are
    // requested, and callBack runs only when the request grants them.
    if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).callback(object :
            PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: MutableList<String>) {
                callBack()
            }

            override fun onDenied(
                permissionsDeniedForever: MutableList<String>,
                permissionsDenied: MutableList<String>
            ) {
                // On denial the user only sees a toast pointing to settings, and callBack is never
                // called.
                ToastUtils.showShort("在设置-应用-U+-权限中开启存储权限，以正常使用app")
            }

        }).request()
    } else {
        callBack()
    }
}

fun TextView.setThreeSpannableText(key:String, value:String, valueEnd:String, valueColorId:Int=R.color.store_yellow_text) {
    // The key and value are separated by one space, so the value range starts at key.length + 1.
    // For example, key "Price", value "120", valueEnd "万" gives "Price 120万" with ranges [0,6),
    // [6,9) and [9,10).
    val content="$key $value$valueEnd"
    val spannableBuilder = SpannableStringBuilder(content)
    val keyColor = ForegroundColorSpan(ColorUtils.getColor(R.color.color_font_six))
    val valueColor = ForegroundColorSpan(ColorUtils.getColor(valueColorId))
    // The first range includes the separating space. The third call passes the same keyColor span
    // object again for the trailing part.
    spannableBuilder.setSpan(keyColor, 0, key.length+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    spannableBuilder.setSpan(valueColor, key.length+1, key.length+value.length+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    spannableBuilder.setSpan(keyColor, key.length+value.length+1, key.length+value.length+valueEnd.length+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    this.text = spannableBuilder
}

fun compressImage(imagePath: String, reqWidth: Int, reqHeight: Int, quality: Int): Bitmap? {
    // Downsamples on decode, then re-encodes as JPEG at falling quality and writes the result over
    // the source file. The returned bitmap is the downsampled decode, not the recompressed bytes.
    var quality = quality
    // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
    val options = BitmapFactory.Options()
    // A bounds-only pass fills outWidth and outHeight without allocating pixels, which
    // calculateInSampleSize needs.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(imagePath, options)
    // 调用上面定义的方法计算inSampleSize值
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
    // 使用获取到的inSampleSize值再次解析图片
    options.inJustDecodeBounds = false
    // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so transparent areas do not
    // survive.
    options.inPreferredConfig = Bitmap.Config.RGB_565
    var bitmap = BitmapFactory.decodeFile(imagePath, options)
    //质量压缩
    try {
        var bs: ByteArrayOutputStream
        // Each pass lowers quality by 10 until the JPEG fits in 128 KiB or quality reaches 0.
        // Starting at 95, it tries 95, 85, …, 5, and the last attempt is kept even if still too
        // large.
        do {
            bs =  ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality,bs);//压缩options%，把压缩后的数据存放到baos中
            quality -= 10;
        } while (bs.toByteArray().size > 128 * 1024 && quality > 0)
        // This overwrites the original file at imagePath with the compressed bytes.
        var fos = FileOutputStream(File(imagePath))
        fos.write(bs.toByteArray());
        fos.flush();
        fos.close();
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return bitmap
}
/**
 * Returns 1 when the image already fits both bounds. Otherwise it returns the smaller of the
 * rounded width and height ratios, for example 4000×3000 into 1000×1000 gives ratios 4.0 and 3.0,
 * so the result is 3.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    // 源图片的高度和宽度
    val width = options.outWidth
    val height = options.outHeight
    var sampleSize = 1
    // 如果没有指定的大小，则不压缩
    if (width <= reqWidth && height <= reqHeight) {
        return sampleSize
    }
    // 计算实际宽高和目标宽高的比率
    val widthRatio = (width.toFloat() / reqWidth.toFloat())
    val heightRatio = (height.toFloat() / reqHeight.toFloat())
    // Taking the minimum keeps the decoded image at least as large as the target on one side.
    sampleSize = Math.min(widthRatio.roundToInt(), heightRatio.roundToInt())
    return sampleSize
}

fun EditText.afterTextChanged(callBack: (editable:Editable)->Unit){
    // Adds a listener without removing earlier ones, so calling this twice on one field fires both
    // callbacks.
    this.addTextChangedListener(object :BaseTextWatcher(){
        override fun afterTextChanged(s: Editable?) {
            // Asserts that the editable is non-null before handing it on.
            callBack.invoke(s!!)
        }
    })
}

fun ViewPager.onPageSelected(callBack: (position:Int)->Unit){
    // Only page selection is forwarded. Scroll and state events are ignored.
    this.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            callBack.invoke(position)
        }

    })
}

fun updateImage(path:String,position:Int,oSSType:Int,callback: (path:String) -> Unit,failed:(() -> Unit)){
    if (path.contains("http://")||path.contains("https://")){
        callback(path)
    }else{
        BaseAppRepository.getInstance().UpdateOSS(path,oSSType,position.toString(),object :
            OSSUpdateCallback{
            override fun UpdateSucess(name: String?, updateId: String?) {
                // name.toString() turns a null name into the text "null" instead of reporting a
                // failure.
                callback(name.toString())
            }

            override fun UpdateFailed(updateId: String?) {
                failed()
            }

        })
    }
}

fun createDialog(tipWord:String): QMUITipDialog {
    // Returns a loading-style tip dialog without showing it, so the caller shows and dismisses it.
    val build = QMUITipDialog.Builder(ActivityUtils.getTopActivity())
        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        .setTipWord(tipWord).create()
    return build
}
fun getFileName(path: String): String {
               // Returns the last path segment via java.io.File. This differs from
               // String?.getFileName, which goes through FileUtils.
               return File(path).name
    }


fun RequestBody.bodyToString(): String {
    // Writes the body into an okio Buffer and reads it back as UTF-8. An IOException yields an
    // empty string.
    return try {
        var buffer = Buffer()
        this.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: IOException) {
        ""
    }
}
fun ImageView.showNormalCircleImageKt(url:String, empty:Int) {
    // Loads as a Bitmap so the target can wrap it in a circular RoundedBitmapDrawable. The
    // placeholder and error image are the same resource, shown uncropped.
    Glide.with(BaseModuleApplication.baseModuleApplication)
        .asBitmap()
        .load(url)
        .placeholder(empty)
        .error(empty)
        .into(object :BitmapImageViewTarget(this){
            // Overriding setResource replaces the default bitmap assignment, so every loaded
            // bitmap is shown cropped to a circle.
            override fun setResource(resource: Bitmap?) {
                val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(BaseModuleApplication.baseModuleApplication.resources,resource)
                circularBitmapDrawable.isCircular = true
                this@showNormalCircleImageKt.setImageDrawable(circularBitmapDrawable)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                super.onResourceReady(resource, transition)
            }
        })
}

/**
 * 异步加载图片
 */
fun asyncLoadImages(list: List<VisitorCustomer>,viewList:List<ImageView>,callBack: () -> Unit): Unit {
    // Starts one IO load per visitor at once, then fills the views in list order. Visitor i goes
    // to view i, and callBack runs after all loads have finished.
    val options = RequestOptions()
        .placeholder(R.mipmap.empty_head_pic)
        .error(R.mipmap.empty_head_pic)

    val asyncList = mutableListOf<Deferred<Drawable?>>()
    list.forEach {
        // Each load runs in its own new IO scope, so the loads proceed in parallel.
        val loadImage = CoroutineScope(Dispatchers.IO).async {
            withContext(Dispatchers.IO) {
                loadDrawable(it.visitorImageUrl, options)
            }
        }
        asyncList.add(loadImage)
    }

    // Waits on the main thread, so applyImages sets the drawables on the UI thread.
    MainScope().launch {
        asyncList.awaitAll()
        viewList.applyImages(asyncList,callBack)
    }
}

fun String.getExifOrientation(): String {
    // Returns the raw EXIF orientation attribute as text, or "0" when the tag is missing or
    // reading the file throws.
    var exifOrientation = "0"
    try {
        val exif = ModifyExif.getExif(this)
        val degree = exif.getAttribute(ExifInterface.TAG_ORIENTATION)

        if (degree != null) {
            exifOrientation = degree
        }
    } catch (ex: java.lang.Exception) {

    }
    return exifOrientation
}

fun String.getImageOriginalUrl(): String {
    // Drops the whole query, so "a.jpg?w=100&h=50" becomes "a.jpg". A URL without a query is
    // returned as the same string.
    val uri = Uri.parse(this)
    return if (uri.query.isNullOrEmpty()) {
        this
    } else {
        val uriBuilder: Uri.Builder = uri.buildUpon()
        uriBuilder.clearQuery()
        uriBuilder.build().toString()
    }
}

fun isFirstApp(): Boolean {
    // Defaults to true when the key has never been written.
    return SPUtils.getInstance().getBoolean("cache_consts_login_first_launch", true)
}

fun Activity.showXieYiDialog(agreeCallBack: () -> Unit) {
    val context: Context = this
    // Builds the consent dialog as non-cancellable, so the user has to press agree or disagree.
    // Its width is the screen minus a margin dimension and its height is half the screen.
    val dialog = Dialog(context, R.style.DialogStyle_Center)
    val inflate = LayoutInflater.from(context).inflate(R.layout.privacy_policy_layout, null)

    dialog.setContentView(inflate)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    val window = dialog.window

    window?.setGravity(Gravity.CENTER)
    val params: WindowManager.LayoutParams? = window?.attributes
    params?.width = (ScreenUtils.getScreenWidth() - resources.getDimension(R.dimen.x200)).toInt()
    params?.height = ScreenUtils.getScreenHeight() / 2
    window?.attributes = params
    inflate.findViewById<TextView>(R.id.tvUserPolicy).setOnClickListener {
        // Opens the user agreement page in the app's web activity.
        startContrastWebActivityToUrl("https://m.realty.example/Common/XiYiU/")
    }
    inflate.findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener {
        // Opens the privacy policy page the same way.
        startContrastWebActivityToUrl("https://m.realty.example/Common/PrivacyXiYiU/")
    }
    inflate.findViewById<QMUIRoundButton>(R.id.btnAgree).setOnClickListener {
        // Agreeing stores true under AgreeXieYi and runs agreeCallBack before closing the dialog.
        SPUtils.getInstance().put("AgreeXieYi", true)
        agreeCallBack()
        dialog.dismiss()
    }
    inflate.findViewById<TextView>(R.id.tvDisAgree).setOnClickListener {
        // Disagreeing stores false and finishes whichever activity is on top, which ends the flow
        // that asked for consent.
        SPUtils.getInstance().put("AgreeXieYi", false)
        dialog.dismiss()
        ActivityUtils.getTopActivity().finish()
    }
    dialog.show()
}

/**
 * Starts the third-party SDKs in a fixed order: share and crash handling, Douyin, Bugly with
 * device and version details, EasyHttp with interceptors, the WebSocket client, Baidu location and
 * map, the scanner, then push registration.
 */
fun initOtherSDK() {
    //在产品弹窗隐私政策同意之前调用如下方法，开发者务必注意此方法只有在隐私政策弹窗同意用户点击同意之后才能调用
    MobSDK.submitPolicyGrantResult(true)
    MobSDK.init(BaseModuleApplication.baseModuleApplication)
    CrashHandler.getInstance().init(BaseModuleApplication.baseModuleApplication)
    val config = DouYinOpenConfig("DOUYIN_CLIENT_KEY")
    DouYinOpenApiFactory.init(config)
// 获取CrashReport策略调用的CrashReport策略单例对象
    val userStrategy = CrashReport.UserStrategy(BaseModuleApplication.baseModuleApplication)
    userStrategy.deviceID = DeviceUtils.getUniqueDeviceId()
    userStrategy.deviceModel = DeviceUtils.getModel()
// 设置App版本号
    userStrategy.appVersion = AppUtils.getAppVersionName()

    CrashReport.initCrashReport(BaseModuleApplication.baseModuleApplication, "BUGLY_APP_ID", false, userStrategy)
    // Push auto-start is turned off here, and registration happens explicitly at the end of this
    // function.
    XGPushConfig.setAutoInit(false)
    // EasyHttp must be initialised before getInstance() is configured, with read, write and
    // connect timeouts each set to 30 seconds.
    EasyHttp.init(Utils.getApp()) //默认初始化在application中调用
    EasyHttp.getInstance()
        .setBaseUrl("http://api.service.example:8013/")
        .debug("BaseAndroid", false)
        .setReadTimeOut(30 * 1000)
        .setWriteTimeOut(30 * 1000)
        .setConnectTimeout(30 * 1000)
        .addInterceptor(RequestInterceptor())
        .addInterceptor(ReceivedCookiesInterceptor())

    // Sets the global WebSocket client configuration before any socket is opened.
    initWebSocket()

    /**
     * 百度地图定位
     */
    // 设置是否隐私政策授权状态
    // 开发者需要根据用户选择的授权结果设置，该接口在定位接口初始化前设置才生效
    LocationClient.setAgreePrivacy(true)

    //同意就是true 不同意就是false
    //不仅要在application 初始化 还要在 百度地图初始化前进行调用
    // 设置隐私协议同意状态
    SDKInitializer.setAgreePrivacy(BaseModuleApplication.baseModuleApplication,true)
    // initialize runs after both privacy calls above, which the map SDK requires before it starts.
    SDKInitializer.initialize(BaseModuleApplication.baseModuleApplication)



    //其他插件初始化

    ZXingLibrary.initDisplayOpinion(BaseLibraryApplication.baseApplication)  //初始化 扫码
    //腾讯信鸽推送
    XGPushConfig.enableDebug(BaseLibraryApplication.baseApplication, true)
    XGPushConfig.setMiPushAppId(BaseLibraryApplication.baseApplication, "MIPUSH_APP_ID")
    XGPushConfig.setMiPushAppKey(BaseLibraryApplication.baseApplication, "MIPUSH_APP_KEY")
    XGPushConfig.enableOtherPush(BaseLibraryApplication.baseApplication, true)
    XGPushConfig.setHuaweiDebug(true)

    // Registration only logs the outcome; there is no retry on failure.
    XGPushManager.registerPush(BaseLibraryApplication.baseApplication, object : XGIOperateCallback {
        override fun onSuccess(data: Any?, p1: Int) {
            LogUtils.d("注册成功$data")
        }

        override fun onFail(data: Any?, errCode: Int, msg: String?) {
            LogUtils.d("注册失败$msg")
        }
    })

}

private fun initWebSocket() {
    // Ties socket subscriptions to lifecycle events across the app.
    RxLifecycle.injectRxLifecycle(Utils.getApp()) //socket 自动生命周期管理初始化

    //socket 全局配置
    val webSocketConfig = OkHttpClient.Builder()
    // 1 × 60 × 1000 ms gives a 60-second keep-alive ping. Dropped connections retry every 2
    // seconds.
    webSocketConfig.pingInterval(1 * 60 * 1000L, TimeUnit.MILLISECONDS)
    RxWebSocket.setConfig(
        Config.Builder()
            .setShowLog(false, "BaseAndroid") //设置显示日志
            .setClient(webSocketConfig.build())
            .setReconnectInterval(2, TimeUnit.SECONDS) //设置重连间隔时间
            .build()
    )
}



fun getStatusBarHeight(): Int {
    // Reads the platform's status_bar_height dimension. It returns 0 when the resource is absent,
    // because an id of 0 means it was not found.
    val resources = Resources.getSystem()
    //获取状态栏高度的资源id
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

/**
 * Maps a period label (today, yesterday, this week, this month) to a start and end date in
 * yyyy-MM-dd. Any other label gives two empty strings.
 */
fun dateStrToDateList(dateStr: String): List<String> {
    var start=""
    var end=""
    when(dateStr){
        "今日"->{
            start = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
            end = start
        }
        "昨日"->{
            var endCal = Calendar.getInstance()
            endCal.add(Calendar.DAY_OF_MONTH, -1)
            start = TimeUtils.date2String(endCal.time, "yyyy-MM-dd")
            end = start
        }
        "本周"->{
            var startCal = Calendar.getInstance()
            // With Monday as the first day, setting Monday and then Sunday yields Monday through
            // Sunday of the current week.
            startCal.setFirstDayOfWeek(Calendar.MONDAY);
            startCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            start = TimeUtils.date2String(startCal.time, "yyyy-MM-dd")
            startCal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            end=TimeUtils.date2String(startCal.time, "yyyy-MM-dd")
        }
        "本月"->{
            var startCal = Calendar.getInstance()
            startCal.set(Calendar.DAY_OF_MONTH, 1)
            start = TimeUtils.date2String(startCal.time, "yyyy-MM-dd")
            // getActualMaximum gives the month's real last day, so February ends on the 28th or
            // 29th.
            startCal.set(Calendar.DAY_OF_MONTH, startCal.getActualMaximum(Calendar.DAY_OF_MONTH))
            end=TimeUtils.date2String(startCal.time, "yyyy-MM-dd")
        }
    }
    // The result always has exactly two entries: start first, then end.
    val list= mutableListOf<String>()
    list.add(start)
    list.add(end)
    return list
}
fun String.addSprit():String{
    // Prefixes a slash, for example "m2" gives "/m2", 3 gives "/3" and 2.5 gives "/2.5".
    return "/${this}"
}
fun Int.addSprit():String{
    return "/${this}"
}
fun Double.addSprit():String{
    return "/${this}"
}

fun applyForPermission(permissions:Array<String>,callBack:(aBoolean:Boolean)->Unit ){
    // Counts which permissions are already granted. If any are missing, the floating controller's
    // service on the top activity is stopped before the system prompt appears.
    val rxPermissions = RxPermissions(ActivityUtils.getTopActivity())
    var num=0
    permissions.forEach {
        if (rxPermissions.isGranted(it))
            num++
    }
    if (permissions.size!=num)
        FloatActionController.getInstance().stopMonkServer(ActivityUtils.getTopActivity())
    rxPermissions.request(*permissions)
        .subscribe(object :BaseObserver<Boolean>(){
            override fun onNext(aBoolean: Boolean) {
                callBack(aBoolean)
            }
        })
}

fun getScreenSize(context: Context): Point {
    // Returns the default display size in pixels as reported by Display.getSize.
    val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val point = Point()
    display.getSize(point)
    return point
}

fun getLoc(view: View):IntArray{
    // The array holds [x, y] of the view's top-left corner in screen coordinates.
    val intArray = IntArray(2)
    view.getLocationOnScreen(intArray)
   return intArray
}

fun XTabLayout.onTabSelected(callBack: (tab: XTabLayout.Tab) -> Unit) {
    // Only selections with a non-null tab reach callBack. Unselect and reselect events are
    // ignored.
    this.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: XTabLayout.Tab?) {
            if (tab != null)
                callBack(tab)
        }
        override fun onTabUnselected(tab: XTabLayout.Tab?) {
        }

        override fun onTabReselected(tab: XTabLayout.Tab?) {
        }
    })
}
fun QMUIRoundButton.showViewRed(num: Int){
    // Shows the count as a badge when it is positive, and removes the view from layout for zero or
    // negative counts.
    if (num>0){
        visibility=View.VISIBLE
        text = num.toString()
    }else{
        visibility=View.GONE
    }
}


/**
 * Splits filter options into a price group and a more group by option value. tread 2 keeps the
 * sale price, tread 3 keeps the rent price, and values not listed are dropped.
 */
fun getScreenList(tread:Int, data: PropertyListOptionsResultBean.Data?): HashMap<String, MutableList<BaseOptionBean>> {
    // These starting entries are replaced at the end, so the two keys are always present, even
    // when data is null.
    val map = hashMapOf<String,
            MutableList<BaseOptionBean>>(
        Pair("listPrice", mutableListOf()),
        Pair("listMore", mutableListOf()) )
    val listBuy = mutableListOf<BaseOptionBean>()
    val listMore= mutableListOf<BaseOptionBean>()
    data?.options?.forEach {
        when (it.value) {
            "Status" -> {
               listMore.add(it)
            }
            "SalePrice" -> {//销售价格
                if (tread == 2)
                    listBuy.add(it)
            }
            "RentPrice" -> {//租赁价格
                if (tread == 3)
                    listBuy.add(it)
            }

            "Purpose" -> {

                listMore.add(it)

                // Purpose also adds a derived current-situation option built from its first
                // sub-option's sub-list. This needs subParam to be non-empty.
                it.subParam[0].subParam.run {
                    listMore.add(BaseOptionBean(this,"现状","CurrentSituation"))
                }

            }
            "MJ" -> {//建筑面积
                listBuy.add(it)
            }
            "CountF" -> {
                listBuy.add(it)
            }
            "Grade" -> {
                listMore.add(it)
            }
            "Decorate" -> {
                listMore.add(it)
            }
            "RunLabel" -> {
                listMore.add(it)
            }
            "FeatureLabel"->{//房源标签

                listMore.add(it)

            }

            "EntrustType"->{//委托关系

                listMore.add(it)
            }

            "TransLabel"->{//交易要求

                listMore.add(it)
            }

            "KeyType"->{//钥匙类型
                listMore.add(it)
            }
            "Floor"->{//楼层
                listMore.add(it)
            }
            "Orientation"->{//朝向
                listMore.add(it)
            }
            "Private"->{
                listMore.add(it)
            }
        }
    }
    map["listPrice"] = listBuy
    map["listMore"] = listMore

    return map
}

fun MutableList<BaseOptionBean>.deepCope(): MutableList<BaseOptionBean> {
    // Copies the list by a JSON round trip, so the items are new objects and edits to them do not
    // touch the originals.
    return GsonUtils.parseJsonArrayWithGson(GsonUtils.toJson(this),Array<BaseOptionBean>::class.java)
}

fun BaiduMap.onMapStatusChangeFinish(callBack: (status: MapStatus) -> Unit) {
    // Forwards only the finish event, with the final MapStatus. Start and change events are
    // ignored.
    this.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {

        //手势操作地图，设置地图状态等操作导致地图状态开始改变。
        override fun onMapStatusChangeStart(p0: MapStatus?) {

        }

        //地图状态改变结束
        override fun onMapStatusChangeFinish(p0: MapStatus) {
            callBack(p0)
        }

        //地图状态变化中
        override fun onMapStatusChange(p0: MapStatus?) {


        }

        //地图状态改变开始
        override fun onMapStatusChangeStart(p0: MapStatus?, p1: Int) {


        }

    })
}

/**
 * Turns on the my-location layer, disables the compass, overlook and rotate gestures, and shows
 * location in NORMAL mode without direction, using the default marker.
 */
fun BaiduMap.initBaiduMap(){
    //开启定位图层
    isMyLocationEnabled = true

    //设置地图手势控制部分手势
    uiSettings.isCompassEnabled = false       // 设置是否显示指南针
    uiSettings.isOverlookingGesturesEnabled = false    //设置是否允许俯视手势动画
    uiSettings.isRotateGesturesEnabled = false        //设置是否允许旋转手势动画

    //     设置定位图层显示方式
    setMyLocationConfiguration(
        MyLocationConfiguration(
            MyLocationConfiguration.LocationMode.NORMAL,
            false,
            null
        )
    )

}
fun BaseAndActivity.takeLocationPermission(callBack: (Boolean) -> Unit) {
    // Checks the GPS provider first. The fine-location permission is only requested while GPS is
    // on.
    val locationService = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val isGPS = locationService.isProviderEnabled(LocationManager.GPS_PROVIDER)
    if (isGPS) {
        ApplyForPermission(object : BaseAndActivity.OnNextBase {
            override fun OnNextBase(aBoolean: Boolean) {
                callBack(aBoolean)
                // callBack gets the grant result either way, and a denial also shows a tip.
                if (!aBoolean)
                    "请在权限管理中开启必要权限".showTipDialog()
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION)
    } else {
        // With GPS off, callBack is never invoked. Cancel shows a tip, and confirm opens location
        // settings with request code 1 so the activity can recheck on its result.
        DialogUtils.showNormalDialog(
            this,
            "提示" ,
            "未开启位置信息，是否前往开启",
            "取消",
            "确定",
            { content, dialogUtils ->
                "没有开启位置信息,无法获取定位".showTipDialog()
                dialogUtils.dismiss()
            }, { content, dialogUtils ->
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1)
                dialogUtils.dismiss()
            }
        )
    }
}

fun BaseAndActivity.takePicOrVideoPermission(callBack: () -> Unit) {
    // Same GPS gate as takeLocationPermission, but requests camera, media or storage, both
    // location permissions and audio together. callBack runs only when all are granted.
    val locationService = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val isGPS = locationService.isProviderEnabled(LocationManager.GPS_PROVIDER)
    if (isGPS) {
        ApplyForPermission(object : BaseAndActivity.OnNextBase {
            override fun OnNextBase(aBoolean: Boolean) {
                if (aBoolean == true) {
                    callBack()
                } else {
                    "请在权限管理中开启必要权限".showTipDialog()
                }

            }
        }, Manifest.permission.CAMERA,
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    } else {
        DialogUtils.showNormalDialog(
            this,
            "提示" ,
            "未开启位置信息，是否前往开启",
            "取消",
            "确定",
            { content, dialogUtils ->
                "没有开启位置信息,无法获取定位".showTipDialog()
                dialogUtils.dismiss()
            }, { content, dialogUtils ->
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1)
                dialogUtils.dismiss()
            }
        )
    }
}

fun currentCityName(): String {
    // Returns the text of the first city entry whose value equals the employee's city id as a
    // string. It falls back to a fixed default city name when none match.
    var cityName = "武汉"
    val city = AndCommonUtils.getEmpInfoBean().oCityID
    AndCommonUtils.getEmpInfoBean().cityInfo.forEach {
        if (city.toString() == it.value) {
            return it.text
        }
    }
    return cityName
}
fun PoiSearch.onGetPoiResult(callBack: (result:PoiResult?)->Unit){
    // Forwards only the POI list result, null included. Detail and indoor results are ignored.
    this.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(result: PoiResult?) {
            callBack(result)
        }

        override fun onGetPoiDetailResult(p0: PoiDetailResult?) {

        }

        override fun onGetPoiDetailResult(p0: PoiDetailSearchResult?) {

        }

        override fun onGetPoiIndoorResult(p0: PoiIndoorResult?) {

        }

    })
}
fun List<BaseOptionBean>.listToString():String{
    // Joins values with commas, except that an entry whose value equals userDefined contributes
    // its text instead, with no comma after it. For example, values "1","2","3" give "1,2,3".
    var value=""
    this.forEachIndexed { index, it ->

        if (it.value== userDefined)
            value+= it.text
        else {
            if (index<this.size-1)
                value+= "${it.value},"
            else
                value+= "${it.value}"
        }
    }
    return value
}
fun MutableList<BaseOptionBean>.listSumToString():String{
    // Sums values through toIntNumNull, so non-numeric entries add 0. For example, "3","x","4"
    // gives "7".
    var s=0
    this.forEach {
        s+=it.value.toIntNumNull()
    }
    return s.toString()
}
fun showWatermark(){
    // A config value of "0" turns the watermark off; any other value shows the employee's name and
    // mobile number.
    val isShow = AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.Watermark.key) as String
    if (isShow=="0")
        return
    // A screen that finishes in onCreate (logged out, opened from a shortcut or link) leaves no live top activity.
    val top = ActivityUtils.getTopActivity() ?: return
    Watermark.getSInstance().setTextColor(ColorUtils.getColor(R.color.grayColor88))?.show(top,"${AndCommonUtils.getEmpInfoBean().name} ${AndCommonUtils.getEmpInfoBean().mobile}")
}

//跟随水印
fun showFragmentWatermark(viewGroup: ViewGroup) {
    // Same check and text as showWatermark, but draws into the given ViewGroup so the watermark
    // stays with that view.
    val isShow = AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.Watermark.key) as String
    if (isShow=="0")
        return
    Watermark.getSInstance().setTextColor(
        ColorUtils.getColor(
            R.color.grayColor88
        )
    )?.show(viewGroup, "${AndCommonUtils.getEmpInfoBean().name} ${AndCommonUtils.getEmpInfoBean().mobile}")
}
fun getVisitConfigData():VisitConfigBean{
    // A blank config gives a default VisitConfigBean; otherwise the stored JSON is parsed.
    val configStr =AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.OwnerMeet.key) as String
    if (configStr.isNullOrBlank())
        return VisitConfigBean()
    else
        return configStr.toBean<VisitConfigBean>()

}
fun String.hide3Mobile():String{
    // Masks characters 3 to 6 of strings with at least 11 characters by replacing every occurrence
    // of that 4-character text, so "abcdefghijk" becomes "abc****hijk". Shorter strings are
    // returned as is.
    return if (this.length>=11){
        val s = this.substring(3, 7)
        this.replace(s,"****")
    }else
        this
}
fun getStartDate():String{
    // Returns the first day of the month two months back, padded to two digits. Calendar.MONTH is
    // 0-based, so in March it gives January, month 0, written as "01", and the year rolls back in
    // January and February.
    var startCal = Calendar.getInstance()
    startCal.add(Calendar.MONTH, -2)
    val year = startCal.get(Calendar.YEAR)
    val month = startCal.get(Calendar.MONTH)
    val stringBuilder = StringBuilder()
    stringBuilder.append(year).append("-")
    if ((month + 1) < 10) {
        stringBuilder.append("0")
    }
    stringBuilder.append(month + 1).append("-01")
    return stringBuilder.toString()
}

fun Int.redNumStr():String{
    // Counts above 999 return a fixed overflow label, and everything else is returned as its plain
    // number.
    return if (this>999)
        "99+"
    else
        this.toString()
}


fun showTipsDialog(tips:String,okCallBack:()->Unit){
    // Shows a two-button dialog on the top activity. Cancel only dismisses; confirm dismisses and
    // then runs okCallBack.
    val activity = ActivityUtils.getTopActivity()

    DialogUtils.showNormalDialog(activity,"提示",tips,"取消","确定",
        { content, dialogUtils -> dialogUtils.dismiss()
        }
        , { contente, dialogUtils ->
            dialogUtils.dismiss()
            okCallBack()
        })
}
fun showSingTipsDialog(tips:String,okCallBack:()->Unit){
    // Single-button variant: the only button dismisses the dialog and then runs okCallBack.
    val activity = ActivityUtils.getTopActivity()

    DialogUtils.showNormalDialog(activity,"提示",tips,"确定"
        , { content, dialogUtils ->
            dialogUtils.dismiss()
            okCallBack()
        })
}
/**
 *  @param phoneNum 电话号码
 *  @param simNum 0 为主卡（0 sim1 1 sim2）
 */
fun selectSimCallPhone( phoneNum: String,simNum:Int=0) {
    // Extra keys that different dialers read for the SIM slot. Below Android M, every one is set
    // to simNum.
    val values = arrayOf<String>(
        "subscription",
        "Subscription",
        "com.android.phone.extra.slot",
        "phone",
        "com.android.phone.DialingMode",
        "simId",
        "simnum",
        "phone_type",
        "simSlot",
        "slot_id")
    // Asks for call and phone-state permissions first. Denial shows a tip and places no call.
    applyForPermission(arrayOf(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)){

        if (it){
            val intent = IntentUtils.getCallIntent(phoneNum)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
                val mTelecomManager = Utils.getApp().getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                val phoneAccountHandleList = mTelecomManager.callCapablePhoneAccounts
                // From M onward, the SIM is chosen by phone account. If simNum is outside the
                // account list, no account is attached and the system picks one.
                if (phoneAccountHandleList != null && phoneAccountHandleList.size > simNum) {
                    intent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", phoneAccountHandleList[simNum])
                }
            }else{
                for (k in values) {
                    intent.putExtra(k, simNum)
                }
            }
            // Checks for an app that can handle the intent first, because starting an activity
            // with no handler throws.
            if (intent.resolveActivity(Utils.getApp().getPackageManager()) != null) { // 查看源码，如果act ==null 抛异常...
                ActivityUtils.startActivity(intent)
            }else {
                "没有可用的电话应用程序".toastCenter()

            }

        }else{
            "请在权限管理中开启必要权限".showTipDialog()
        }
    }
}
//region   解析链接参数 获取参数列表

//分割出链接中 问号后面的参数 字符串
private fun truncateUrlPage(strURL: String): String? {
    // Returns the part after the first "?", or null when there is none. For example, "p?x=1&y"
    // gives "x=1&y", and any later "?" pieces are dropped.
    val strAllParam: String? = null
    var arrURL: Array<String>
    arrURL = strURL.trim { it <= ' ' }.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }
        .toTypedArray()
    if (arrURL != null && arrURL.size > 1) {
        if (arrURL[1] != null) {
            return arrURL[1]
        }
    }
    return strAllParam
}

// 将 url 参数转换成map
fun getUrlParam(url: String): Map<String, String> {
    // Splits the query on "&" and then "=". For example, "x=1&y&k=" gives {x=1, y="", k=""}, and
    // "a=b=c" keeps only b. A later duplicate key overwrites the earlier one, and nothing is
    // URL-decoded.
    val map = mutableMapOf<String, String>() // 访问键值对的入口
    val requstURL = truncateUrlPage(url) ?: return map
    val paramsArray =
        requstURL.split("[&]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

    for (item in paramsArray) {
        // dropLastWhile removes the trailing empty piece, so "k=" splits to ["k"] and falls into
        // the empty-value branch.
        val itemArray = item.split("[=]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (itemArray.size > 1) {
            map[itemArray[0]] = itemArray[1]
        } else {
            // 跳过空参数段与空键
            if (itemArray.isEmpty() || itemArray[0].isNullOrBlank()) continue
            map[itemArray[0]] = ""
        }
    }

    return map
}


//endregion

fun getDefaultOption(): LocationClientOption {
    // Builds a single-fix, GPS-enabled option with address lookup, bd09ll coordinates and
    // battery-saving mode. The defaultOption property returns the plugin's getDefaultOption, not
    // this one.
    val option = LocationClientOption()
    option.setOpenGps(true)

    option.setOnceLocation(true);


    /**
     * 是否需要地址，默认选项是否需要反地理编码
     */
    option.setIsNeedAddress(true)
    /**
     * 是否只定位一次,默认值false 如果设置true，localtionClient.stop()无效。onReceiveLocation()回调一次就停止了。
     */
    option.isOnceLocation = true

    /**
     * 设置坐标系，默认百度坐标
     */
    option.setCoorType("bd09ll")

    /**
     * 省电模式
     */
    option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving)

    return option
}

fun saveBitmapCallBack(callBack: (file:File)->Unit):SaveBitmapCallBack{
    // Success passes the saved file to callBack. I/O or folder-creation failures only show a
    // toast, and callBack is not called.
    return  object : SaveBitmapCallBack {
        override fun onSuccess(file: File) {
            callBack(file)
        }
        override fun onIOFailed(exception: IOException) {
            "保存图片失败".toastCenter()
        }
        override fun onCreateDirFailed() {
            "新建文件夹失败".toastCenter()
        }
    }
}

fun showVisitTips(callBack: () -> Unit) {
    // Shows a bottom sheet at full screen width that does not close on outside taps, and skips
    // showing it if the top activity is finishing.
    val context: Activity = ActivityUtils.getTopActivity()
    val dialog = Dialog(context, R.style.DialogStyle)
    val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_visit_tips, null)
    dialog.setContentView(inflate)
    dialog.setCanceledOnTouchOutside(false)
    val window = dialog.window
    window?.setGravity(Gravity.BOTTOM)
    val params: WindowManager.LayoutParams? = window?.attributes
    params?.width = ScreenUtils.getScreenWidth()
    window?.attributes = params
    if (!context.isFinishing) dialog.show()

    val btnSubmit = inflate.findViewById<Button>(R.id.btnVisitSignIn)
    btnSubmit?.setOnClickListener {
        // The sign-in button runs callBack only if the activity is still alive, after dismissing
        // the dialog.
        if (!context.isFinishing){
            dialog.dismiss()
            callBack()
        }
    }
    inflate?.findViewById<ImageView>(R.id.ivVisitClose)?.setOnClickListener{
        dialog.dismiss()
    }
}

//如果使用 sdk 采集人脸没有保存图片功能，调用该方法将 Bitmap 保存到本地
fun Bitmap.saveBitmapToFile(prefix: String = "face", callBack: (file: File) -> Unit) {
    // Saves into the shared image folder with the given file-name prefix, reporting through
    // saveBitmapCallBack.
    BitmapUtils.saveBitmapToDir(ActivityUtils.getTopActivity() , Constans.File.imagePath, prefix,this, false, saveBitmapCallBack(callBack))
}
// 分享到抖音
fun shareDouYin(activity: FragmentActivity,path:String ) {
    val file = File(path)
    // Turns the video path into a FileProvider content URI under this app's authority. The path
    // has to lie inside a folder that provider exposes.
    val contentUri: Uri = FileProvider.getUriForFile(
        activity,
        "com.quatalio.agentport.fileprovider",
        file
    )
    // Grants read access on the URI to the two receiving packages, since the share target opens
    // the file in another process.
    activity.grantUriPermission(
        "com.ss.android.ugc.aweme",
        contentUri,
        Intent.FLAG_GRANT_READ_URI_PERMISSION
    )
    activity.grantUriPermission(
        "com.ss.android.ugc.aweme.lite",
        contentUri,
        Intent.FLAG_GRANT_READ_URI_PERMISSION
    )
    val douYinOpenApi: DouYinOpenApi = DouYinOpenApiFactory.create(activity)
    val request = Share.Request()
    val filePaths = java.util.ArrayList<String>()
    // 支持 FileProvider 时传 content uri，否则传 file uri
    if (douYinOpenApi.isShareSupportFileProvider() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The content URI is used only when the SDK supports FileProvider and the device runs N or
        // later; otherwise a plain file URI is sent.
        filePaths.add(contentUri.toString())
        Log.d("BaseAndroid", "contentUri:$contentUri")
    } else {
        filePaths.add(Uri.fromFile(file).toString())
    }

    val videoObject = VideoObject()
    videoObject.mVideoPaths = filePaths
    val mediaContent = MediaContent()
    mediaContent.mMediaObject = videoObject

    request.mMediaContent = mediaContent

    // Asks to open the publish screen directly when the installed app supports it.
    if (douYinOpenApi != null && douYinOpenApi.isAppSupportShareToPublish()) {
        request.shareToPublish = true
    }
    douYinOpenApi?.share(request)
}

fun List<DepEmployee>.findMatchedEmployees(searchPattern: String): List<DepEmployee> {
    // Collects departments whose name contains the pattern, ignoring case, plus the intermediate
    // departments leading to them. Duplicates from the recursion are removed with distinct(),
    // which relies on equals.
    val matchedEmployees = mutableListOf<DepEmployee>()
    recursiveSearch(searchPattern, matchedEmployees, this)
    return matchedEmployees.distinct()
}

/**
 * A matching node is added and its children are not searched; otherwise the children are searched.
 * For A > B > C with only C matching, matched becomes [C, C, B, C] and distinct gives [C, B]. The
 * top level A appears only in the discarded return value.
 */
private fun recursiveSearch(
    searchPattern: String,
    matchedEmployees: MutableList<DepEmployee>,
    employees: List<DepEmployee>
): List<DepEmployee> {
    val list = mutableListOf<DepEmployee>()
    for (employee in employees) {
        val isMatch = employee.departName?.contains(searchPattern, ignoreCase = true) ?: false
        val employeeMatchedList = if (isMatch) {
            matchedEmployees.add(employee)
            listOf(employee)
        } else {
            val subDepartList = employee.departmentList ?: emptyList()
            val subMatchedList = recursiveSearch(searchPattern, matchedEmployees, subDepartList)
            if (subMatchedList.isNotEmpty()) {
                // Merges this level's sub-results into the shared list, which adds entries already
                // added deeper down again. That is why the caller deduplicates.
                matchedEmployees.addAll(subMatchedList)
                listOf(employee) + subMatchedList
            } else {
                emptyList()
            }
        }
        list.addAll(employeeMatchedList)
    }
    return list
}

fun contrastCookieTime(callBack:(stat:CookieStats)->Unit){
    // Always reports NotExpiration immediately; no stored cookie time is read.
    callBack(CookieStats.NotExpiration)
}

fun Int.getHouseType():Int{
    // Maps 0 to 2 and every other value, negatives included, to 3.
    return when(this){
        0->2
        else->3
    } 
}
fun Int.getStateName():String{
    // Maps 0, 1 and 2 to the unchecked, compliant and non-compliant labels. Any other value gives
    // an empty string.
    return when(this){
        0->"未检查"
        1->"合规"
        2->"不合规"
        else->""
    }
}
fun getVRHousePackageName():String{
    // Returns a fixed package name for the external VR app.
    return  "com.kanfang123.vrhouse.measurement"
}
/**
 * Cookie state passed to contrastCookieTime callers. In the code shown, only NotExpiration is ever
 * produced.
 */
enum class CookieStats {
    /**Cookie已过期，提示需要重新登陆**/
    DeadlineForUse,
    /**Cookie即将到期，提示需要重新登陆**/
    DeadlineDay,
    /**未过期**/
    NotExpiration
}



/**
 * decryptDES passes this string's bytes as both the DES key and the CBC IV.
 */
const val DESKey = "YOUR_KEY"
/**
 * The transformation string given to EncryptUtils.decryptDES: DES in CBC mode with PKCS5 padding.
 */
const val DESTransformation = "DES/CBC/PKCS5Padding"

/*
 * 以下供把接收者写成第一个参数的调用处使用，与对应的扩展函数相同
 */

@JvmName("takeLocationPermissionOf")
fun takeLocationPermission(activity: BaseAndActivity, callBack: (Boolean) -> Unit) = activity.takeLocationPermission(callBack)

@JvmName("takePicOrVideoPermissionOf")
fun takePicOrVideoPermission(activity: BaseAndActivity, callBack: () -> Unit) = activity.takePicOrVideoPermission(callBack)

@JvmName("showXieYiDialogOf")
fun showXieYiDialog(activity: Activity, agreeCallBack: () -> Unit) = activity.showXieYiDialog(agreeCallBack)

@JvmName("syncCookieOf")
fun syncCookie(activity: Activity, url: String) = activity.syncCookie(url)

@JvmName("showBitmapDialogOf")
fun showBitmapDialog(activity: Activity, shareModel: NewHouseShareModel?) = activity.showBitmapDialog(shareModel)

@JvmName("showImageDialogOf")
fun showImageDialog(activity: Activity, shareModel: NewHouseShareModel?) = activity.showImageDialog(shareModel)

@JvmName("initBaiduMapOf")
fun initBaiduMap(baiduMap: BaiduMap) = baiduMap.initBaiduMap()
