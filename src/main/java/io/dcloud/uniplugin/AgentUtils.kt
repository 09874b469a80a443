/*
 * Top-level helpers that read the logged-in employee, system configuration and permission list
 * back from SPUtils storage, convert text and numbers with zero or empty fallbacks, request
 * runtime permissions, build house-list text, and start screens, shares or other apps. Stored JSON
 * is parsed again on every read, so getEmpInfoBean and empInfoBean reflect the last saved value
 * and fall back to an empty bean when parsing gives null. Most functions that need an activity
 * take it from ActivityUtils.getTopActivity and return without effect when there is none. Several
 * extensions have a @JvmName twin that takes the receiver as a parameter, for Java callers.
 */
package io.dcloud.uniplugin

import android.Manifest
import org.json.JSONObject
import org.json.JSONArray
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.blankj.utilcode.util.AppUtils
import android.content.ComponentName
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MyLocationConfiguration
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.dcloud.uniplugin.bean.BaseOptionBean
import io.dcloud.uniplugin.bean.EmployeeDetailBean
import io.dcloud.uniplugin.bean.LoginForMobileBean
import io.dcloud.uniplugin.bean.PropertyListOptionsResultBean
import io.dcloud.uniplugin.bean.SystemTagConfigResultBean
import io.dcloud.uniplugin.fk.BottomSortListFragment
import io.dcloud.uniplugin.fk.EditFangKanBean
import io.dcloud.uniplugin.fk.FangKangBean
import io.dcloud.uniplugin.fk.FangKangRequestCode
import io.dcloud.uniplugin.fk.ItemImageView
import io.dcloud.uniplugin.fk.ItemLineView
import io.dcloud.uniplugin.fk.ItemTittleView
import uni.dcloud.io.uniplugin_module.R
import io.dcloud.uniplugin.fk.FkHouseInfo
import io.dcloud.uniplugin.fk.JumpVideoFangKanActivity
import io.dcloud.uniplugin.fk.jumpDragEditFangKanActivity
import io.dcloud.uniplugin.bean.BaseAreaAdapter
import io.dcloud.uniplugin.oss.BaseAppRepository
import io.dcloud.uniplugin.oss.OSSUpdateCallback
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

// 插件的公共方法：登录信息、配置、权限、格式转换、房勘入口等

//---------------- 登录信息与配置（uni-app 在 setUserInfo 时存入） ----------------

/** 当前登录员工，未登录时为空对象 */
fun getEmpInfoBean(): LoginForMobileBean =
    GsonUtils.toBean(SPUtils.getInstance().getString("LoginEmpInfoBean"), LoginForMobileBean::class.java)
        ?: LoginForMobileBean()

/**
 * A property named empInfoBean would get a JVM getter named getEmpInfoBean(), which clashes with
 * the function above, so the getter is renamed. Each access parses storage again.
 */
val empInfoBean: LoginForMobileBean
    @JvmName("currentEmpInfoBean") get() = getEmpInfoBean()

/** 当前员工详情（推广码、小程序码），由 HttpSComm.httpGetEmployeeDetail 存入 */
val employeeDetailBean: EmployeeDetailBean.Data
    get() = (GsonUtils.toBean(SPUtils.getInstance().getString("EmployeeDetailBean"), EmployeeDetailBean::class.java)
        ?: EmployeeDetailBean()).data

/** 系统配置中 key 对应的值，没有时为 "" */
fun getSystemTagConfigStr(key: String): String {
    val config = GsonUtils.toBean(
        SPUtils.getInstance().getString("LoginSystemTagConfig"), SystemTagConfigResultBean::class.java
    ) ?: return ""
    // The first entry whose c equals key wins, so a key listed twice returns its first value.
    return config.data.firstOrNull { it.c == key }?.v ?: ""
}

/** 当前员工所在城市名 */
fun currentCityName(): String {
    // The city id is compared as text with each cityInfo value, so id 12 matches "12" but not
    // "012". With no match, or an empty list, the fixed name at the end is returned. Storage is
    // parsed separately for the id and for the list.
    val city = getEmpInfoBean().oCityID
    getEmpInfoBean().cityInfo.forEach {
        if (city.toString() == it.value) {
            return it.text
        }
    }
    return "武汉"
}

/** 水印：系统配置 sys-Watermark 为 "0" 时不显示 */
fun showWatermark() {
    // Only the exact text "0" hides the watermark. A missing key reads as "", so the watermark is
    // shown.
    if (getSystemTagConfigStr("sys-Watermark") == "0")
        return
    // With no activity in front nothing is shown. The text is the employee name and mobile from a
    // fresh read of storage.
    val activity = ActivityUtils.getTopActivity() ?: return
    Watermark.sInstance.setTextColor(ColorUtils.getColor(R.color.grayColor88))
        .show(activity, "${getEmpInfoBean().name} ${getEmpInfoBean().mobile}")
}

//---------------- 文本与数字 ----------------

fun CharSequence?.toStr(): String = this?.toString() ?: ""

fun toStr(value: Any?): String = value?.toString() ?: ""

/**
 * The text is not trimmed, so " 12" falls back to defaultValue, just like "abc" or the
 * out-of-range "99999999999". "-7" gives -7.
 */
fun String.toIntNum(defaultValue: Int = 0): Int {
    return if (this.isNotEmpty())
        try {
            this.toInt()
        } catch (e: Exception) {
            defaultValue
        }
    else
        defaultValue
}

fun String?.toIntNumNull(defaultValue: Int = 0): Int {
    if (this == null)
        return defaultValue
    return this.toIntNum(defaultValue)
}

@JvmName("toIntNumNullOf")
fun toIntNumNull(value: String?, defaultValue: Int = 0): Int = value.toIntNumNull(defaultValue)

fun Int?.toMInt(): Int = this ?: 0

/** 数字或数字文本转为 Int，空或无法转换时为 0 */
fun toMInt(value: Any?): Int = when (value) {
    is Number -> value.toInt()
    is CharSequence -> value.toString().toIntNum()
    else -> 0
}

fun Double?.toMDouble(): Double = this ?: 0.0

/**
 * Trims before parsing, so " 1.5 " gives 1.5. Null or non-numeric text gives 0.0.
 */
fun String?.getDouble(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

/**
 * Also trims, but decimal text such as "12.0" is not an Int and gives 0.
 */
fun String?.getInteger(): Int = this?.trim()?.toIntOrNull() ?: 0

/** 数字文本的整数部分（如 "120.5" 为 "120"），非数字时原样返回 */
fun getInt(value: String?): String {
    // Non-numeric text comes back unchanged and null becomes "". toBigInteger drops the fraction
    // toward zero, so "-3.7" gives "-3".
    val number = value?.trim()?.toBigDecimalOrNull() ?: return value ?: ""
    return number.toBigInteger().toString()
}

/** 按位数四舍五入，空或无法转换时为 0 */
fun String?.roundForString(scale: Int): Double {
    val value = this?.trim()?.toBigDecimalOrNull() ?: return 0.0
    // HALF_UP rounds ties away from zero: "2.345" at scale 2 gives 2.35, and "-2.345" gives -2.35.
    return value.setScale(scale, RoundingMode.HALF_UP).toDouble()
}

/** 选项的值用逗号连接；自定义项（值为 "-2"）取其文字（如 “80-100”） */
fun List<BaseOptionBean>.listToString(): String {
    // A non-custom value gets a trailing comma unless it sits at the last index, while a custom
    // item adds only its text. A value "1" followed by a custom item with text "80-100" gives
    // "1,80-100".
    var value = ""
    this.forEachIndexed { index, it ->
        if (it.value == userDefined)
            value += it.text
        else {
            if (index < this.size - 1)
                value += "${it.value},"
            else
                value += it.value
        }
    }
    return value
}

@JvmName("listToStringOf")
fun listToString(list: List<BaseOptionBean>): String = list.listToString()

/** 选项值（数字）之和，用于按位组合的标签 */
fun MutableList<BaseOptionBean>.listSumToString(): String {
    // Values that do not parse count as 0. Values "1", "2" and "4" give "7".
    var s = 0
    this.forEach {
        s += it.value.toIntNumNull()
    }
    return s.toString()
}

@JvmName("listSumToStringOf")
fun listSumToString(list: List<BaseOptionBean>): String = list.toMutableList().listSumToString()

/**
 * Option value that marks a user-entered range. listToString swaps such items for their text.
 */
const val userDefined = "-2"

fun List<BaseOptionBean>.deepCope(): MutableList<BaseOptionBean> {
    // Serialises the list to JSON and parses it back. A null parse result becomes an empty mutable
    // list.
    return GsonUtils.parseJsonArrayWithGson(GsonUtils.toJson(this), Array<BaseOptionBean>::class.java)
        ?: mutableListOf()
}

fun EditText.afterTextChanged(afterTextChanged: (String?) -> Unit) {
    // Each call registers another watcher and none is removed here, so calling it twice on one
    // field runs both lambdas on every edit.
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable?.toString())
        }
    })
}

/** 屏幕居中的提示 */
fun toastSystemCenter(message: String) {
    // Uses the application context, so it can be called when no activity is in front.
    val toast = Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

fun createDialog(tipWord: String): QMUITipDialog {
    // Built on the activity in front at call time and returned without being shown; the caller
    // shows and dismisses it.
    return QMUITipDialog.Builder(ActivityUtils.getTopActivity())
        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        .setTipWord(tipWord).create()
}

/** 照片 EXIF DateTime 的日期部分，PicActivity 按 yyyyMMdd 解析排序 */
fun getTimeStamp(): String = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))

//---------------- 文件与图片 ----------------

/** 新图片的保存路径 */
fun GetFilePath(): String = Constans.File.imagePath + "IMG_" + System.currentTimeMillis() + ".jpg"

/** 保存图片并通知相册 */
fun saveImageToMobile(context: Context, bitmap: Bitmap?, path: String): Boolean {
    if (bitmap == null) return false
    val saved = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
    if (saved) {
        // The media-scanner broadcast is sent only after a successful save, so a failed save
        // leaves the gallery untouched and returns false.
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path))))
    }
    return saved
}

fun Bitmap.saveBitmapToFile(prefix: String = "face", callBack: (file: File?) -> Unit) {
    // Runs synchronously: the callback fires before this returns, and gets null when the save
    // fails. The name is the prefix followed by the current time in milliseconds.
    val file = File(Constans.File.imagePath, prefix + System.currentTimeMillis() + ".jpg")
    callBack(if (ImageUtils.save(this, file, Bitmap.CompressFormat.JPEG)) file else null)
}

fun String.isNetWorkImage(): Boolean {
    // A case-sensitive substring test anywhere in the text. "https:/" needs its own check because
    // "http:/" does not occur in an https address.
    return this.contains("http:/") || this.contains("https:/")
}

fun String.modifierFileName(): String {
    // Only names with exactly one dot change: "a.jpg" gets the current millis inserted before
    // ".jpg", while "a.b.jpg" and names without a dot come back as is.
    val list = this.split(".")
    return if (list.size == 2) {
        list[0] + TimeUtils.getNowMills() + "." + list[list.size - 1]
    } else
        this
}

fun String.modifierNetFileName(): String {
    // Extensions are checked in this order, case-sensitively, and the first match wins. The result
    // is the part between the last slash before it and the extension, so "img/p1.jpg?x=1" gives
    // "p1".
    val i = when {
        this.contains(".jpg") -> this.indexOf(".jpg")
        this.contains(".jpeg") -> this.indexOf(".jpeg")
        this.contains(".png") -> this.indexOf(".png")
        else -> 0
    }
    // 0 stands for no match, so text that starts with the extension itself is also returned
    // unchanged.
    if (i == 0)
        return this
    val b = this.substring(0, i)
    val j = b.lastIndexOf("/") + 1
    return b.substring(j)
}

fun ImageView.setImageUrl(url: Any, empty: Int) {
    GlideUtils.showNormalCenterCropImage(url, this, empty)
}

/** 网络视频首帧（图片地址直接加载） */
fun ImageView.getNetVideoBitmap(videoUrl: String) {
    val lower = videoUrl.lowercase()
    // The extension check ignores case. Any other address is treated as a video, and its frame is
    // fetched off the UI thread.
    if (lower.contains(".jpg") || lower.contains(".bmp") || lower.contains(".psd") || lower.contains(".png") || lower.contains(".jpeg")) {
        GlideUtils.showNormalCenterCropImage(videoUrl, this, R.drawable.defaltimg)
    } else {
        val view = this
        Thread {
            val bitmap = getVideoFrame(videoUrl)
            // post hands the result back to the view's thread, because setImageBitmap must run on
            // the UI thread. A null frame shows the default image.
            view.post { if (bitmap != null) view.setImageBitmap(bitmap) else view.setImageResource(R.drawable.defaltimg) }
        }.start()
    }
}

/** 视频第一帧，取不到时为 null（耗时，不要在主线程调用） */
fun getVideoFrame(url: String): Bitmap? = retrieveFirstFrame(url)

/** 上传到 OSS，已是网络地址时直接返回 */
fun String.updateImage(position: Int, oSSType: Int, callback: (path: String) -> Unit, failed: (() -> Unit)) {
    if (this.contains("http://") || this.contains("https://")) {
        callback(this)
    } else {
        BaseAppRepository.getInstance().UpdateOSS(this, oSSType, position.toString(), object : OSSUpdateCallback {
            override fun UpdateSucess(name: String?, updateId: String?) {
                callback(name.toString())
            }

            override fun UpdateFailed(updateId: String?) {
                failed()
            }
        })
    }
}

//---------------- 权限 ----------------

@JvmName("applyForPermissions")
fun applyForPermission(vararg permissionArrays: String, callBack: (aBoolean: Boolean) -> Unit) {
    // onGranted maps to true and onDenied to false. Both overloads would compile to the same JVM
    // signature (a String array plus a function), which is why the vararg one carries its own
    // JvmName.
    PermissionUtils.permission(*permissionArrays)
        .callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() = callBack(true)
            override fun onDenied() = callBack(false)
        })
        .request()
}

/**
 * The array is spread into the vararg overload. callBack must be named because it follows a vararg
 * parameter and is not passed as a trailing lambda.
 */
fun applyForPermission(permissionArrays: Array<String>, requestCode: (aBoolean: Boolean) -> Unit) =
    applyForPermission(*permissionArrays, callBack = requestCode)

/** 定位权限，同意后执行 callBack */
fun openLocationPermission(callBack: () -> Unit) {
    // Fine and coarse location are requested together. A denial shows a hint, and callBack is not
    // run.
    applyForPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) {
        if (it) callBack() else ToastUtils.showShort("请在权限管理中开启定位权限")
    }
}

/** 存储权限，同意后执行 callBack */
fun openStoragePermission(callBack: () -> Unit) {
    // Android 13 起读图片用 READ_MEDIA_IMAGES（清单里的存储权限只声明到 API 32/28）
    val permissions = if (android.os.Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    applyForPermission(permissions) {
        if (it) callBack() else ToastUtils.showShort("请在权限管理中开启存储权限")
    }
}

/** 拍照/录像所需的相机、录音、存储权限 */
fun takePicOrVideoPermission(callBack: () -> Unit) {
    // Storage entries come after camera and microphone: one entry on API 33 and later, two before.
    // The request therefore holds three or four permissions.
    val storage = if (android.os.Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    applyForPermission(
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) + storage
    ) {
        if (it) callBack() else ToastUtils.showShort("请在权限管理中开启相机和存储权限")
    }
}

//---------------- 地图 ----------------

fun getDefaultOption(): LocationClientOption {
    val option = LocationClientOption()
    option.setOpenGps(true)
    option.setIsNeedAddress(true)
    option.isOnceLocation = true
    option.setCoorType("bd09ll")
    option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving)
    return option
}

fun initBaiduMap(baiduMap: BaiduMap) {
    // Turns on the location layer and turns off the compass, overlook and rotation gestures, so
    // users cannot tilt or rotate the map.
    baiduMap.isMyLocationEnabled = true
    baiduMap.uiSettings.isCompassEnabled = false
    baiduMap.uiSettings.isOverlookingGesturesEnabled = false
    baiduMap.uiSettings.isRotateGesturesEnabled = false
    baiduMap.setMyLocationConfiguration(
        MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null)
    )
}

/** 两点间距离（米），参数为经度、纬度 */
fun getDistanceMeter(lng1: Double, lat1: Double, lng2: Double, lat2: Double): Double {
    // Haversine formula with r as the Earth radius in metres; longitude comes before latitude in
    // the parameters. Two points on one meridian, one degree of latitude apart, give a = 0.017453
    // and a result of r * a, about 111319 metres.
    val r = 6378137.0
    val radLat1 = Math.toRadians(lat1)
    val radLat2 = Math.toRadians(lat2)
    val a = radLat1 - radLat2
    val b = Math.toRadians(lng1) - Math.toRadians(lng2)
    return 2 * r * asin(sqrt(sin(a / 2).pow(2) + cos(radLat1) * cos(radLat2) * sin(b / 2).pow(2)))
}

/** 房源筛选项分组：listPrice（价格、面积、户型），listMore（其他） */
fun getScreenList(tread: Int, data: PropertyListOptionsResultBean.Data?): HashMap<String, List<BaseOptionBean>> {
    val listBuy = mutableListOf<BaseOptionBean>()
    val listMore = mutableListOf<BaseOptionBean>()
    // Options keep the order they have in data. Null data or options gives two empty lists, and
    // values not listed here are dropped. tread 2 adds the sale price and 3 the rent price; any
    // other tread adds neither.
    data?.options?.forEach {
        when (it.value) {
            "SalePrice" -> if (tread == 2) listBuy.add(it)
            "RentPrice" -> if (tread == 3) listBuy.add(it)
            "MJ", "CountF" -> listBuy.add(it)
            "Purpose" -> {
                listMore.add(it)
                // After the purpose option, a synthetic option valued CurrentSituation is added
                // from the first sub-option's subParam. This happens only when that first
                // sub-option exists and its subParam is not null.
                it.subParam.firstOrNull()?.subParam?.run {
                    listMore.add(BaseOptionBean(this, "现状", "CurrentSituation"))
                }
            }
            "Status", "Grade", "Decorate", "RunLabel", "FeatureLabel", "EntrustType", "TransLabel",
            "KeyType", "Floor", "Orientation", "Private" -> listMore.add(it)
        }
    }
    return hashMapOf<String, List<BaseOptionBean>>("listPrice" to listBuy, "listMore" to listMore)
}

fun vrAnimationTop(imageView: ImageView) {
    // The size is read inside post rather than at call time. A 200-pixel-high view moves down 20
    // pixels and back while fading to 0.6 alpha and back.
    imageView.post {
        ObjectAnimator.ofFloat(imageView, "translationY", imageView.translationY, imageView.height / 10f, imageView.translationY).startLoop()
        ObjectAnimator.ofFloat(imageView, "alpha", 1.0F, 0.6F, 1.0F).startLoop()
    }
}

fun vrAnimationBottom(imageView: ImageView) {
    imageView.post {
        ObjectAnimator.ofFloat(imageView, "translationX", imageView.translationX, imageView.width / 10f, imageView.translationX).startLoop()
        // Moves right by a tenth of the width and up by a tenth of the height, returning each
        // time, alongside the same fade.
        ObjectAnimator.ofFloat(imageView, "translationY", imageView.translationY, imageView.height * -1 / 10f, imageView.translationY).startLoop()
        ObjectAnimator.ofFloat(imageView, "alpha", 1.0F, 0.6F, 1.0F).startLoop()
    }
}

private fun ObjectAnimator.startLoop() {
    // Each animator takes 2000 ms per cycle and repeats without end.
    duration = 2000
    repeatCount = ObjectAnimator.INFINITE
    start()
}

//---------------- 房勘 ----------------

/** 房勘分类转为编辑列表：分类标题、分类下的图片、分类结尾 */
fun MutableList<FangKangBean>.transition(): MutableList<EditFangKanBean> {
    // Each category yields a title row, one row per image and a closing line row, in that order.
    // Categories with 3 and 0 images produce 3 + 2 * 2 = 7 rows.
    val fangKang = mutableListOf<EditFangKanBean>()
    this.forEach {
        fangKang.add(
            EditFangKanBean(
                viewType = ItemTittleView,
                subType = it.subTypeId, subTypeName = it.subTypeName, isCover = it.isCover,
                picNum = it.picNum, miniMun = it.miniMun
            )
        )
        // Image rows also carry the category's id, name, cover flag and counts alongside the image
        // fields.
        it.fangKangImages.forEach { fkImage ->
            fangKang.add(
                EditFangKanBean(
                    viewType = ItemImageView,
                    subType = it.subTypeId, subTypeName = it.subTypeName, isCover = it.isCover,
                    picNum = it.picNum, miniMun = it.miniMun, largeImageUrl = fkImage.largeImageUrl,
                    imageUrl = fkImage.imageUrl, imageName = fkImage.imageName,
                    isTitle = fkImage.isTitle, type = fkImage.type, photoDate = fkImage.photoDate, photoAddress = fkImage.photoAddress,
                    photographer = fkImage.photographer, photoDevice = fkImage.photoDevice,
                    isAddButton = fkImage.isAddButton, explorationImageCode = fkImage.explorationImageCode, checkStatus = fkImage.checkStatus
                )
            )
        }
        fangKang.add(EditFangKanBean(viewType = ItemLineView))
    }
    return fangKang
}

/**
 * 图片房勘：底部选择“拍摄房勘/图库上传”后打开编辑页（结果以 FangKangRequestCode 返回）。
 * explorationAddType 1 录入，2 重新上传，3 申诉，4 修改
 */
fun showEditFKBottomDialog(json: String, explorationAddType: Int, explorationCode: Int) {
    // Returns silently when no activity is in front or the one in front is not a FragmentActivity.
    val activity = ActivityUtils.getTopActivity() as? androidx.fragment.app.FragmentActivity ?: return
    val adapter = BaseAreaAdapter()
    adapter.setNewData(
        arrayListOf(
            BaseOptionBean(ArrayList(), "拍摄房勘", "0"),
            BaseOptionBean(ArrayList(), "图库上传", "1")
        )
    )
    BottomSortListFragment(activity, adapter)
        .setOnSortListener(object : BottomSortListFragment.OnSortSelectListener {
            override fun onSelect(dialog: android.app.Dialog, position: Int) {
                val isPic = position == 1
                // Position 0 is the shooting item and 1 the gallery item, matching the adapter
                // order above. Type 1 passes the json, type 2 passes the code with false, and 3, 4
                // or any other value passes the code with true.
                when (explorationAddType) {
                    1 -> jumpDragEditFangKanActivity(activity, json, isPic)
                    2 -> jumpDragEditFangKanActivity(activity, explorationCode, false, isPic)
                    else -> jumpDragEditFangKanActivity(activity, explorationCode, true, isPic)
                }
                dialog.dismiss()
            }
        })
        .show()
}

/** 视频房勘：按房源信息打开视频房勘页（结果以 FangKangRequestCode 返回） */
fun jumpToVideoFKActivity(json: String) {
    // Nothing opens when the json does not parse to FkHouseInfo.
    val info = GsonUtils.toBean(json, FkHouseInfo::class.java) ?: return
    JumpVideoFangKanActivity(info.propertyCode, info.ExplorationCode, info.ExplorationAddType, json, FangKangRequestCode)
}

//---------------- 外部应用 ----------------

/** 打开楼盘对应的微信小程序页面 */
fun jumpToXHApp(code: String) {
    val activity = ActivityUtils.getTopActivity() ?: return
    val miniProgramId = SPUtils.getInstance().getString("WxMiniProgramId")
    // The query is already URL-encoded, so its = stays inside one parameter. code is inserted as
    // is, and the mini program id comes from storage.
    val uri = Uri.parse("weixin://dl/business/?appid=$miniProgramId&path=pages/building/detail&query=code%3D$code")
    openOtherApp(activity, uri, "请先安装微信")
}

/** 打开 VR 拍摄应用，带上页面地址和令牌 */
fun jumpToVr123AppToken(url: String, token: String) {
    val activity = ActivityUtils.getTopActivity() ?: return
    // appendQueryParameter encodes the token and keeps any query already in url.
    val uri = Uri.parse(url).buildUpon().appendQueryParameter("token", token).build()
    openOtherApp(activity, uri, "请先安装VR应用")
}

private fun openOtherApp(activity: Activity, uri: Uri, notFound: String) {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // Checking resolveActivity first avoids ActivityNotFoundException when no app handles the URI;
    // the hint text is shown instead.
    if (intent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(intent)
    } else {
        ToastUtils.showShort(notFound)
    }
}

/** 碎片所在的页面（未附着时为 null） */
val androidx.fragment.app.Fragment.lifecycleActivity: androidx.fragment.app.FragmentActivity?
    get() = activity

@JvmName("modifierFileNameOf")
fun modifierFileName(fileName: String): String = fileName.modifierFileName()

@JvmName("modifierNetFileNameOf")
fun modifierNetFileName(url: String): String = url.modifierNetFileName()

@JvmName("isNetWorkImageOf")
fun isNetWorkImage(url: String): Boolean = url.isNetWorkImage()

@JvmName("transitionOf")
fun transition(list: MutableList<FangKangBean>): MutableList<EditFangKanBean> = list.transition()

//---------------- 地图找房的监听简写 ----------------

/** 房源类型：第 0 个标签为二手房（2），其余为租房（3） */
fun getHouseType(tabPosition: Int): Int = if (tabPosition == 0) 2 else 3

/** 标签选中时回调（重复选中不回调） */
fun com.google.android.material.tabs.TabLayout.onTabSelected(callBack: (com.google.android.material.tabs.TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) = callBack(tab)
        override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}
        override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}
    })
}

/** 地图拖动、缩放结束时回调 */
fun BaiduMap.onMapStatusChangeFinish(callBack: (com.baidu.mapapi.map.MapStatus?) -> Unit) {
    setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
        override fun onMapStatusChangeStart(status: com.baidu.mapapi.map.MapStatus?) {}
        override fun onMapStatusChangeStart(status: com.baidu.mapapi.map.MapStatus?, reason: Int) {}
        override fun onMapStatusChange(status: com.baidu.mapapi.map.MapStatus?) {}
        override fun onMapStatusChangeFinish(status: com.baidu.mapapi.map.MapStatus?) = callBack(status)
    })
}

/** 兴趣点检索结果回调 */
fun com.baidu.mapapi.search.poi.PoiSearch.onGetPoiResult(callBack: (com.baidu.mapapi.search.poi.PoiResult?) -> Unit) {
    // Only the list result is forwarded. Detail and indoor results are ignored.
    setOnGetPoiSearchResultListener(object : com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener {
        override fun onGetPoiResult(result: com.baidu.mapapi.search.poi.PoiResult?) = callBack(result)
        override fun onGetPoiDetailResult(result: com.baidu.mapapi.search.poi.PoiDetailResult?) {}
        override fun onGetPoiDetailResult(result: com.baidu.mapapi.search.poi.PoiDetailSearchResult?) {}
        override fun onGetPoiIndoorResult(result: com.baidu.mapapi.search.poi.PoiIndoorResult?) {}
    })
}

//---------------- 房源列表 ----------------

/** 房源用途（与接口的 Purpose 值一致） */
private enum class HousePurpose(val type: Int) {
    /**
     * Only these eight purposes have constants, and getPurposeContent also treats 0 like a
     * residence.
     */
    Residence(1), Villa(2), Shop(3), OfficeBuilding(4), BusinessHouse(5), Plant(7), Carport(9), Other(13)
}

/**
 * 房源列表第二行：按用途拼接户型/类型、面积、装修等，再加楼层和楼栋房号（isHouseList 时楼层用 floorShowStr）
 */
fun io.dcloud.uniplugin.bean.AboutBeltListHouseResultBean.getPurposeContent(isHouseList: Boolean = false): String {
    //根据用途拼接组件二行的字符串
    val content = StringBuilder()
    // A purpose of 0 is formatted like a residence here, while setHouseDetailDataPreview has
    // no branch for 0. A purpose outside every branch adds nothing, so the text holds only the
    // floor and house-number parts. For a residence, counts 3, 2, 1, 1 and area "89" + "㎡"
    // give "3室2厅1卫1阳台 · 89㎡".
    if (this.purpose == HousePurpose.Residence.type || this.purpose == 0 || this.purpose == HousePurpose.Villa.type || this.purpose == HousePurpose.BusinessHouse.type) {
        content.append("${this.countF}室")
        content.append("${this.countT}厅")
        content.append("${this.countW}卫")
        content.append("${this.countY}阳台")
        content.append(" · ${this.mJ + this.mJUnit}")
        // Decoration and orientation are added only when non-empty, each with its own leading
        // separator, so empty fields leave no doubled dots.
        if (!StringUtils.isEmpty(this.decorateName)) {
            content.append(" · ${this.decorateName}")
        }
        if (!StringUtils.isEmpty(this.orientationName)) {
            content.append(" · ${this.orientationName}")
        }
    } else if (this.purpose == HousePurpose.Shop.type) {
        //商铺
        content.append(this.propertyTypeName)
        // The separator is added only after a non-empty type name, so an empty name leaves no
        // leading " · ".
        if (!StringUtils.isEmpty(this.propertyTypeName)) {
            content.append(" · ")
        }

        content.append("${this.mJ}${this.mJUnit}")
        // This is empty only when mj and mjUnit both render as empty text. Otherwise a
        // separator follows the area even when the next field is empty, leaving " · " before
        // the floor and house-number parts.
        if (!StringUtils.isEmpty("${this.mJ}${this.mJUnit}")) {
            content.append(" · ")
        }

        // The shop text ends with the current situation and no separator of its own; the floor
        // part adds its own dot.
        content.append(this.currentSituationName)
    } else if (this.purpose == HousePurpose.OfficeBuilding.type) {
        //办公楼
        content.append(this.propertyTypeName)
        if (!StringUtils.isEmpty(this.propertyTypeName)) {
            content.append(" · ")
        }

        content.append("${this.mJ}${this.mJUnit}")
        if (!StringUtils.isEmpty("${this.mJ}${this.mJUnit}")) {
            content.append(" · ")
        }

        content.append(this.decorateName)
        if (!StringUtils.isEmpty(this.decorateName)) {
            content.append(" · ")
        }

        content.append(this.officeFeatureName)
    } else if (this.purpose == HousePurpose.Carport.type) {
        //车位/库
        content.append(this.propertyTypeName)
        if (!StringUtils.isEmpty(this.propertyTypeName)) {
            content.append(" · ")
        }

        // Carports show only the type and area, with no separator after the area.
        content.append("${this.mJ}${this.mJUnit}")
    } else if (this.purpose == HousePurpose.Plant.type) {
        //厂房
        content.append(this.mJ + this.mJUnit)
    } else if (this.purpose == HousePurpose.Other.type) {
        //其他
        content.append("${this.mJ}${this.mJUnit}")
    }

    //楼栋楼层信息
    if (this.isShowFloor == 1 && (this.floor != 0 || this.sumFloor != 0)) {
        // Reached only when floor or sumFloor is non-zero. A zero on either side is shown as
        // "-". In list mode the first part is floorShowStr instead of the raw floor number.
        // Floor 0 and sumFloor 18 give "·-/18层"; floor 5 and sumFloor 18 outside list mode
        // give "·5/18层".
        content.append("·" + (if (this.floor == 0) "-" else if (isHouseList) this.floorShowStr else this.floor.toString()) + "/" +
                "${if (this.sumFloor == 0) "-" else this.sumFloor.toString()}层")
    }

    // Building and unit names are included only when at least one is non-empty. Names "A" and
    // "B" with houseNum "1201" give "·AB·1201"; with both names empty the result is "·1201".
    val houseType = if (this.RidgepoleName.isEmpty() && this.RidgepoleUnitName.isEmpty()) {
        "·${this.houseNum}"
    } else {
        "·${this.RidgepoleName}${this.RidgepoleUnitName}·${this.houseNum}"
    }
    content.append(houseType)
    // Trimmed first so that a trailing " · " ends in "·" and is caught below. Because
    // houseType is always appended last, this text ends in "·" only when houseNum is empty.
    val str = content.toString().trim()
    // Index of the last "·", or -1 when there is none.
    val length: Int = str.lastIndexOf("·")
    // The isNotEmpty check is required. For an empty string lastIndexOf returns -1, which
    // equals length - 1, and substring(0, -1) would throw. Only one trailing "·" is removed,
    // and a space before it stays: "3-2-1-0 ·" becomes "3-2-1-0 ".
    if (str.isNotEmpty() && length == str.length - 1) {
        //如果最后一位是· 则去除
        return str.substring(0, length)
    }

    // When there is no trailing dot, the untrimmed builder text is returned, so leading or
    // trailing spaces survive on this path but not on the one above.
    return content.toString()
}


// 分享到微信（系统分享给微信的好友/朋友圈页面）、链接参数、分享权限

private const val WECHAT_PACKAGE = "com.tencent.mm"
private const val WECHAT_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI"
private const val WECHAT_MOMENTS_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI"
/**
 * These labels serve both as the sheet items and as the platform values that startWeChat compares
 * against.
 */
const val SHARE_FRIEND = "微信好友"
const val SHARE_MOMENTS = "微信朋友圈"

/** 链接 ? 之后的参数 */
fun getUrlParam(url: String): Map<String, String> {
    val map = mutableMapOf<String, String>()
    // Only the text between the first and second ? is read, and nothing is URL-decoded.
    // "x?a=1&b&a=2" gives a=2 and b="". Empty items and blank keys are skipped, a later duplicate
    // overwrites an earlier one, and limit 2 keeps "a=b=c" as a mapped to "b=c".
    val query = url.trim().split("?").getOrNull(1) ?: return map
    for (item in query.split("&")) {
        if (item.isBlank()) continue
        val pair = item.split("=", limit = 2)
        if (pair[0].isBlank()) continue
        map[pair[0]] = pair.getOrElse(1) { "" }
    }
    return map
}

/** 底部选择分享到微信好友或朋友圈 */
fun showShareDialog(title: String, callBack: (platform: String) -> Unit) {
    val activity = ActivityUtils.getTopActivity() ?: return
    QMUIBottomSheet.BottomListSheetBuilder(activity)
        .setTitle(title)
        .addItem(SHARE_FRIEND)
        .addItem(SHARE_MOMENTS)
        .setOnSheetItemClickListener { dialog, _, position, _ ->
            dialog.dismiss()
            // Position 0 is the friend item; any other position is treated as moments.
            callBack(if (position == 0) SHARE_FRIEND else SHARE_MOMENTS)
        }
        .build()
        .show()
}

/** 分享文字到微信好友/朋友圈 */
fun shareTextToWeChat(text: String, platform: String): Boolean {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, text)
    // The same text goes under EXTRA_TEXT and under the extra Kdescription key.
    intent.putExtra("Kdescription", text)
    return startWeChat(intent, platform)
}

/** 分享小程序页面：以链接（标题、描述、页面地址）分享给微信好友，成功后回调 */
fun shareMiniProgramToWeChat(wxShare: WxShare?, callBack: () -> Unit) {
    if (wxShare == null) return
    // Empty parts are dropped before joining, so title "A", empty content and address "u" give A
    // and u on two lines. The callback runs only when the share activity started.
    val text = listOf(wxShare.title, wxShare.content, wxShare.houseShareUrl).filter { it.isNotEmpty() }.joinToString("\n")
    if (shareTextToWeChat(text, SHARE_FRIEND)) callBack()
}

private fun startWeChat(intent: Intent, platform: String): Boolean {
    // Nothing is started when the package is missing; the hint is shown and false is returned.
    if (!AppUtils.isAppInstalled(WECHAT_PACKAGE)) {
        ToastUtils.showShort("请先安装微信")
        return false
    }
    // Any platform other than SHARE_MOMENTS goes to the friend screen.
    intent.component = ComponentName(WECHAT_PACKAGE, if (platform == SHARE_MOMENTS) WECHAT_MOMENTS_UI else WECHAT_FRIEND_UI)
    val context = ActivityUtils.getTopActivity() ?: Utils.getApp()
    // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, so the flag
    // is added only on that fallback.
    if (context === Utils.getApp()) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        context.startActivity(intent)
        true
    } catch (e: Exception) {
        ToastUtils.showShort("分享失败")
        false
    }
}

/**
 * 当前员工是否有某项权限：uni-app 在 setUserInfo 时存入的权限（JSON 数组，元素为权限码或带权限码的对象，
 * 也可包在 Data 中）里含有 action 即有权限
 */
fun hasLoginEmpPermission(action: String): Boolean {
    val json = SPUtils.getInstance().getString("LoginEmpPermission").trim()
    if (json.isEmpty()) return false
    return try {
        // Three stored forms are accepted. A JSON array is searched directly. An object is
        // searched through its Data array or, without one, is true when action is one of its keys.
        // Plain comma-separated codes are compared after trimming. Inside an array, an object item
        // matches when any of its values equals action, and other items compare by text, so the
        // number 5 matches "5". Parse errors give false.
        val array = when {
            json.startsWith("[") -> JSONArray(json)
            json.startsWith("{") -> JSONObject(json).optJSONArray("Data") ?: return JSONObject(json).has(action)
            else -> return json.split(",").any { it.trim() == action }
        }
        (0 until array.length()).any { i ->
            when (val item = array.get(i)) {
                is JSONObject -> item.keys().asSequence().any { item.optString(it) == action }
                else -> item.toString() == action
            }
        }
    } catch (e: Exception) {
        false
    }
}

/** 把控件按当前大小画成图片（还没布局时按屏幕宽度测量一次） */
fun saveLayoutToImage(view: android.view.View): Bitmap {
    // Remeasures when either side is zero, using the exact screen width and a free height, then
    // lays the view out at the origin. If the measured height is still zero, createBitmap throws.
    if (view.width <= 0 || view.height <= 0) {
        view.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(com.blankj.utilcode.util.ScreenUtils.getScreenWidth(), android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    // The white fill goes under the view so that transparent parts come out white.
    canvas.drawColor(android.graphics.Color.WHITE)
    view.draw(canvas)
    return bitmap
}

/** 分享一张图片到微信好友/朋友圈（先存成临时文件） */
fun shareImageToWeChatOne(bitmap: Bitmap?, platform: String): Boolean {
    if (bitmap == null) return false
    // Each share writes a new file, named by the current millis, in the image folder. A failed
    // save returns false before any intent is built.
    val file = File(Constans.File.imagePath, "share_" + System.currentTimeMillis() + ".jpg")
    if (!ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) return false
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "image/*"
    intent.putExtra(Intent.EXTRA_STREAM, com.blankj.utilcode.util.UriUtils.file2Uri(file))
    // Lets the receiving app read the content URI produced by file2Uri.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return startWeChat(intent, platform)
}

//---------------- 房勘相册 ----------------

/** 选中的照片列表与 JSON 互转（页面间传递） */
fun SceneList2String(list: List<io.dcloud.uniplugin.fkcamera.bean.PicExifInfo>?): String =
    GsonUtils.toJson(list ?: emptyList<io.dcloud.uniplugin.fkcamera.bean.PicExifInfo>())

/**
 * When parsing gives null, a new empty ArrayList is returned.
 */
fun String2SceneList(str: String?): MutableList<io.dcloud.uniplugin.fkcamera.bean.PicExifInfo> =
    GsonUtils.parseJsonArrayWithGson(str, Array<io.dcloud.uniplugin.fkcamera.bean.PicExifInfo>::class.java) ?: ArrayList()

/** 文件或文件夹大小，sizeType：1 B、2 KB、3 MB、4 GB（两位小数） */
fun getFileOrFilesSize(filePath: String?, sizeType: Int): Double {
    // A null path gives 0.0, and folders are summed by FileUtils.getLength. Any sizeType other
    // than 2 to 4 means bytes. 1536 bytes as KB give 1.5, and 1000000 bytes as MB give 0.95.
    val file = File(filePath ?: return 0.0)
    val size = if (file.isDirectory) com.blankj.utilcode.util.FileUtils.getLength(file) else file.length()
    val unit = when (sizeType) {
        2 -> 1024.0
        3 -> 1024.0 * 1024
        4 -> 1024.0 * 1024 * 1024
        else -> 1.0
    }
    return BigDecimal(size / unit).setScale(2, RoundingMode.HALF_UP).toDouble()
}

//---------------- 上传前的图片处理 ----------------

/** 照片 EXIF 中的方向值，读不到时为 null */
fun getExifOrientation(path: String): String? = try {
    // Any exception, such as an unreadable file, gives null, as does a photo without the
    // orientation tag.
    androidx.exifinterface.media.ExifInterface(path).getAttribute(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION)
} catch (e: Exception) {
    null
}

/** 按比例缩小到不超过 maxWidth × maxHeight（本来就小的不放大） */
fun zoomImg(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
    // The scale is the smaller of the two ratios, capped at 1: 4000 by 3000 into 1280 by 1280
    // gives 0.32 and so 1280 by 960. When no shrinking is needed the same bitmap object is
    // returned, and coerceAtLeast keeps a very thin side at 1 pixel.
    val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height, 1f)
    if (scale >= 1f) return bitmap
    return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
}

/** length 位随机数字 */
fun getRandom(length: Int): String {
    val builder = StringBuilder()
    // Each digit is drawn separately from 0 to 9, so leading zeros can occur. A zero or negative
    // length gives "".
    repeat(length) { builder.append(kotlin.random.Random.nextInt(10)) }
    return builder.toString()
}
