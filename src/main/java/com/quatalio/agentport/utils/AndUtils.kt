/*
 * Shared helpers: SharedPreferences key names, a marker for the day a house was shared, one global
 * double-click guard, lenient number parsing with BigDecimal rounding and display formatting,
 * range labels, URL-encoded JSON, random digit strings, a special-character input filter, barcode
 * decoding from an image file, and JSON conversion of photo scene lists. The parsing helpers form
 * a chain through getDouble, so every one that takes text treats unparsable input as 0.
 */
package com.quatalio.agentport.utils

import android.text.InputFilter
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.reflect.TypeToken
import com.quatalio.agentport.fkcamera.bean.PicExifInfo
import com.quatalio.baselibrary.utils.GsonUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.random.Random

/**
 * 通用工具：数字格式化、SP 键名、防重复点击等
 */
object AndUtils {

    /**
     * 悬浮窗当前位置（x / y），悬浮窗拖动后记下，重新显示时按此位置摆放
     */
    @JvmField
    var defaultWidth: Int = 0

    @JvmField
    var defaultHeight: Int = 0

    /**
     * SP 键名
     */
    @JvmStatic
    fun getIMSwitch(): String = "IMSwitch"                      // IM 开关（默认开）

    @JvmStatic
    fun getIMTrash(): String = "IMTrash"                        // IM 悬浮窗拖到垃圾桶隐藏

    @JvmStatic
    fun getTrashISTrue(): String = "TrashISTrue"                // 悬浮窗已被丢进垃圾桶

    @JvmStatic
    fun getMaterial(): String = "MaterialNewTip"                // 首页素材有新内容提示

    @JvmStatic
    fun getLatelyVisitor(): String = "LatelyVisitor"            // 网店有新访客提示

    @JvmStatic
    fun getLatelyVisitorCreatTime(): String = "LatelyVisitorCreatTime" // 最近一个访客的时间

    @JvmStatic
    fun getHouseSearchHistory(): String = "HouseSearchHistory"  // 房源搜索记录

    @JvmStatic
    fun getCustomerSearchHistory(): String = "CustomerSearchHistory" // 客源搜索记录

    @JvmStatic
    fun GestureAnswer(): String = "GestureAnswer"               // 手势密码

    @JvmStatic
    fun GestureAnswerSwitch(): String = "GestureAnswerSwitch"   // 手势密码开关

    @JvmStatic
    fun getMessageUnReadCountLeft(): String = "MessageUnReadCountLeft" // 消息未读数

    @JvmStatic
    fun IsRemindSharedHouseDetailGetTime(): String = "RemindSharedHouseDetailTime" // 房源详情“去营销”提示关闭的日期

    /**
     * 分享房源后记下今天的日期，当天房源详情不再提示去营销
     */
    @JvmStatic
    fun resetHouseMarketTime() {
        // The date is stored under the key above as a yyyy-MM-dd string in the default locale, not
        // as milliseconds.
        SPUtils.getInstance().put(
            IsRemindSharedHouseDetailGetTime(),
            TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        )
    }

    /**
     * This one timestamp is shared by every caller of singleClick. A tap on one control therefore
     * also blocks a tap on a different control within the window.
     */
    private var lastClickTime = 0L

    /**
     * 防重复点击：距上次放行超过 time 毫秒才返回 true
     */
    @JvmStatic
    fun singleClick(time: Long = 500): Boolean {
        val now = System.currentTimeMillis()
        // With the default 500 ms, calls at 0, 300 and 600 ms return true, false and true. A
        // rejected call does not move lastClickTime.
        if (now - lastClickTime < time) {
            return false
        }
        lastClickTime = now
        return true
    }

    /**
     * 字符串转整数（可带小数，取整），无法解析时为 0
     */
    @JvmStatic
    fun getInteger(str: String?): Int {
        // toInt truncates toward zero, so "12.9" gives 12 and "-3.7" gives -3.
        return getDouble(str).toInt()
    }

    /**
     * 字符串转小数，无法解析时为 0
     */
    @JvmStatic
    fun getDouble(str: String?): Double {
        // Surrounding whitespace is trimmed first. Null, blank or non-numeric text gives 0.0.
        return str?.trim()?.toDoubleOrNull() ?: 0.0
    }

    /**
     * 按 scale 位小数四舍五入
     */
    @JvmStatic
    fun roundForString(str: String?, scale: Int): Double {
        // Building the BigDecimal from the Double's string form keeps the decimal value as
        // written. With scale 2, "2.675" rounds to 2.68, whereas BigDecimal(2.675) holds 2.67499…
        // and would round to 2.67.
        return BigDecimal(getDouble(str).toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * v1 / v2，保留 scale 位小数；除数为 0 时为 0
     */
    @JvmStatic
    fun div(v1: Number, v2: Number, scale: Int): Double {
        // Both numbers are read through toString, so their decimal form is used. For example,
        // div(1, 3, 2) gives 0.33.
        val divisor = BigDecimal(v2.toString())
        // compareTo is used rather than equals because equals also compares scale; compareTo
        // treats 0 and 0.00 as equal.
        if (divisor.compareTo(BigDecimal.ZERO) == 0) {
            return 0.0
        }
        return BigDecimal(v1.toString()).divide(divisor, scale, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * 最多两位小数，去掉末尾的 0（如 12.50 -> 12.5，3.00 -> 3）
     */
    @JvmStatic
    fun formatNum(num: Double?): String {
        // DecimalFormat rounds half-even, and the decimal separator follows the default locale. A
        // null input formats as "0".
        return DecimalFormat("0.##").format(num ?: 0.0)
    }

    @JvmStatic
    fun formatNum(num: String?): String = formatNum(getDouble(num))

    @JvmStatic
    fun formatNum(num: Int?): String = formatNum(num?.toDouble())

    /**
     * 取整显示（四舍五入）
     */
    @JvmStatic
    fun formatNumNoDecimals(num: Double?): String {
        // DecimalFormat rounds half-even, so 2.5 gives "2" and 3.5 gives "4".
        return DecimalFormat("0").format(num ?: 0.0)
    }

    /**
     * 去掉小数末尾的 0
     */
    @JvmStatic
    fun getDoubleStr(num: Double?): String {
        // stripTrailingZeros alone can switch to exponent form. For example, 100.0 becomes 1E+2,
        // which toPlainString turns back into "100"; 1.50 gives "1.5".
        return BigDecimal((num ?: 0.0).toString()).stripTrailingZeros().toPlainString()
    }

    @JvmStatic
    fun getDoubleStr(num: String?): String = getDoubleStr(getDouble(num))

    /**
     * 区间文字：两端都有为“最小-最大单位”，只有一端为“X单位以上/以下”，都没有为空串（0 视为没有）
     */
    @JvmStatic
    fun getTwoFieldCompare(min: Any?, max: Any?, unit: String?): String {
        // Each bound is read through toString, so numbers and numeric strings both work. Negative
        // and unparsable bounds count as absent.
        val minValue = getDouble(min?.toString())
        val maxValue = getDouble(max?.toString())
        val unitStr = unit ?: ""
        return when {
            // For example, min 80, max 120 and unit "m²" give "80-120m²", while min 0 with max 120
            // gives "120m²以下".
            minValue > 0 && maxValue > 0 -> "${getDoubleStr(minValue)}-${getDoubleStr(maxValue)}${unitStr}"
            minValue > 0 -> "${getDoubleStr(minValue)}${unitStr}以上"
            maxValue > 0 -> "${getDoubleStr(maxValue)}${unitStr}以下"
            else -> ""
        }
    }

    /**
     * 对象转 json 后做 URL 编码，用于拼在网页地址里
     */
    @JvmStatic
    fun encodeUrl(any: Any?): String {
        // URLEncoder turns spaces into '+' and turns the JSON braces, quotes and colons into
        // percent escapes.
        return URLEncoder.encode(GsonUtils.toJson(any), "UTF-8")
    }

    /**
     * length 位随机数字
     */
    @JvmStatic
    fun getRandom(length: Int): String {
        val builder = StringBuilder()
        // Each character is an independent digit from 0 to 9, so leading zeros can occur. A length
        // of 0 or less gives "".
        repeat(length) { builder.append(Random.nextInt(10)) }
        return builder.toString()
    }

    /**
     * 禁止输入特殊字符（标点、符号、空白）
     */
    @JvmStatic
    fun setEditTextInhibitInputSpeChat(editText: EditText) {
        // The class covers ASCII punctuation, full-width Chinese punctuation, backslash and any
        // whitespace. '-' is placed last so it is read as a literal character.
        val pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\\s-]")
        // Returning "" rejects the whole inserted chunk if any character in it matches, so pasting
        // "ab c" inserts nothing. Returning null keeps the input unchanged.
        val filter = InputFilter { source, _, _, _, _, _ ->
            if (pattern.matcher(source.toString()).find()) "" else null
        }
        // The new filter is appended to the existing filters, so a length limit already set on the
        // field stays in effect.
        editText.filters = editText.filters + filter
    }

    /**
     * 按 RGB 解析图片文件里的二维码/条码，解析不出时为 null
     */
    @JvmStatic
    fun decodeBarcodeRGB(path: String?): com.google.zxing.Result? {
        if (path.isNullOrEmpty()) {
            return null
        }
        // The image is decoded at full size with BitmapFactory before it is passed to the decoder.
        return com.quatalio.baselibrary.view.zxing.activity.CodeUtils.decode(android.graphics.BitmapFactory.decodeFile(path))
    }

    /**
     * 拍照场景列表与 json 互转（页面间用 Intent 传递）
     */
    @JvmStatic
    fun SceneList2String(list: List<PicExifInfo>?): String {
        // A null list is written as "[]", which String2SceneList reads back as an empty list.
        return GsonUtils.toJson(list ?: emptyList<PicExifInfo>())
    }

    @JvmStatic
    fun String2SceneList(str: String?): MutableList<PicExifInfo> {
        if (str.isNullOrEmpty()) {
            return ArrayList()
        }
        // The anonymous TypeToken keeps PicExifInfo as the element type at run time, so Gson
        // builds PicExifInfo objects rather than maps. A null result becomes an empty list.
        return GsonUtils.fromJson<MutableList<PicExifInfo>>(str, object : TypeToken<ArrayList<PicExifInfo>>() {}.type)
            ?: ArrayList()
    }
}
