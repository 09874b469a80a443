/*
 * Groups app-wide helpers. They read a login flag from SPUtils preferences, derive a device id
 * from ANDROID_ID or Build fields, and measure the screen and scale colour alpha. They also
 * throttle repeated clicks, start activities with slide transitions, handle date strings in one
 * pattern and load images with Glide. The only mutable shared state is clickTime, which clickItem
 * reads and writes. Each activity-start helper calls executeForwardAnim right after starting, so
 * the transition override applies to the launch just made. The date helpers all parse with
 * timeFormat, and on failure they fall back to either 0 or the current time.
 */
package com.quatalio.baselibrary.utils

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.quatalio.baselibrary.R
import com.quatalio.baselibrary.base.BaseLibraryApplication
import java.math.BigDecimal
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random
import java.util.UUID

object BaseAndUtils {
    /**
     * Pattern shared by getCurTime, string2Date, dateYYYYMMDD and getTimeMillis; input in any
     * other shape fails to parse.
     */
    private val timeFormat = "yyyy-MM-dd HH:mm:ss"
    const val ONE_SECOND: Long = 1000
    /**
     * ONE_MINUTE is 60,000 ms, ONE_HOUR is 3,600,000 ms and ONE_DAY is 86,400,000 ms.
     */
    const val ONE_MINUTE = 60 * ONE_SECOND
    private val ONE_HOUR = 60 * ONE_MINUTE
    private val ONE_DAY = 24 * ONE_HOUR

    /**
     * SPUtils.getBoolean returns false when the key has never been written, so a fresh install
     * reads as logged out.
     */
    val isLogin: Boolean
            get() = SPUtils.getInstance().getBoolean("com.quatalio.flagIsLogin")


    /**
     * A zero operand returns 0.0 before the scale check, so a negative scale only throws when both
     * values are non-zero. Example: div(1, 3, 2) divides 1.0 by 3.0 and rounds half-up at two
     * places, giving 0.33.
     */
    fun div(v1: Long, v2: Long, scale: Int): Double {
        var d1: BigDecimal? = null
        if (v1 == 0L || v2 == 0L) {
            return 0.0
        }
        if (scale < 0) {
            throw IllegalArgumentException(
                    "The scale must be a positive integer or zero")
        }
        // The Long goes through Double's string form, so 7 becomes "7.0" before it is wrapped in
        // BigDecimal.
        d1 = BigDecimal(java.lang.Double.toString(v1.toDouble()))
        val d2 = BigDecimal(java.lang.Double.toString(v2.toDouble()))
        return d1!!.divide(d2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    val uUID: String
        get() {
            // The string is "35" followed by one digit per Build field, where each digit is the
            // field's length mod 10. For example, a 12-character BOARD contributes "2", so similar
            // devices can produce the same prefix.
            val m_szDevIDShort =
                    "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10 //13
            return try {
                // Reads Build.SERIAL by reflection. If any exception is thrown, the hash of the
                // fixed text "serial" is used instead. The two hashes become the most and least
                // significant bits of the UUID.
                val serial = Build::class.java.getField("SERIAL")[null].toString()
                UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
            } catch (exception: java.lang.Exception) {
                UUID(m_szDevIDShort.hashCode().toLong(), "serial".hashCode().toLong()).toString()
            }
        }

    /**
     * Prefers ANDROID_ID and falls back to uUID when that value is null or empty.
     */
    fun getUniquePsuedoID(): String {
        val serial: String?
        serial = Settings.System.getString(BaseLibraryApplication.baseApplication
                .contentResolver, Settings.Secure.ANDROID_ID)
        return if (serial != null && !serial.isEmpty()) {
            serial
        } else uUID
    }

    /**
     * Fills a Point with the default display's width and height in pixels.
     */
    fun getScreenSize(context: Context): Point {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val point = Point()
        display.getSize(point)
        return point
    }


    /**
     * Only alpha is scaled, and the result is truncated. Example: alpha 255 with fraction 0.3
     * gives 76.5, stored as 76, while red, green and blue are unchanged.
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }


    /**
     * Accepts a click only if at least `time` ms have passed since the last accepted one, and only
     * accepted clicks update clickTime. Example with the default 2000: a click accepted at 10,000
     * means a call at 11,500 returns false and a call at 12,000 returns true. All callers share
     * the same clickTime.
     */
    fun clickItem(time: Int = 2000): Boolean {
        val currentClickTime = System.currentTimeMillis()
        return if (currentClickTime - clickTime < time) {
            false
        } else {
            clickTime = currentClickTime
            true
        }
    }

    var clickTime: Long = 0

    fun JumpShareViewActivity(intent: Intent, activity: Activity?, shareView: ImageView,
                              shareName: String) {
        // The scene transition is used only from API 21 up to, but not including, API 30 (R).
        // Every other version gets a plain launch with the slide animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {  //判断版本如果是5.0以上才执行转场动画
            val transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(
                    activity, shareView, shareName).toBundle()
            JumpActivity(activity, intent, transitionActivityOptions)
        } else {
            JumpActivity(activity, intent)
        }
    }

    /**
     * A null intent returns early, so nothing is started and no animation runs.
     */
    fun JumpActivity(activity: Activity?, intent: Intent?) {
        if (intent == null) {
            return
        }
        ActivityUtils.startActivity(intent)
        executeForwardAnim(activity)
    }

    fun startActivityForResult(activity: Activity, intent: Intent, code: Int) {
        ActivityUtils.startActivityForResult(activity, intent, code)
        executeForwardAnim(activity)
    }

    fun JumpActivity(activity: Activity, clz: Class<out Activity>) {
        ActivityUtils.startActivity(clz)
        executeForwardAnim(activity)
    }


    fun JumpActivity(activity: Activity?, intent: Intent, bundle: Bundle) {
        ActivityUtils.startActivity(intent, bundle)
        executeForwardAnim(activity)
    }

    /**
     * With a null activity the call does nothing, and the system default transition stays in
     * effect.
     */
    fun executeForwardAnim(activity: Activity?) {
        activity
                ?.overridePendingTransition(R.anim.bga_sbl_activity_forward_enter,
                        R.anim.bga_sbl_activity_forward_exit)
    }

    fun executeBackwardAnim(activity: Activity) {
        activity.overridePendingTransition(R.anim.bga_sbl_activity_backward_enter,
                R.anim.bga_sbl_activity_backward_exit)
    }

    /**
     * Each character is a digit from 0 to 2, because nextInt(3) excludes 3; for example, length 4
     * can give "2011". A length of zero or less returns an empty string.
     */
    fun getRandom(length: Int): String {
        val buffer = StringBuilder()
        val rand = Random()
        if (length > 0) {
            var i = 0
            do {
                buffer.append(rand.nextInt(3))
            } while (++i < length)
        }
        return buffer.toString()
    }

    /**
     * The result is in milliseconds. Because an unparsable side counts as 0, an invalid endTime
     * yields the negative of start's epoch millis.
     */
    fun getTimeExpend(startTime: String, endTime: String): Long {
        val start = getTimeMillis(startTime)
        return getTimeMillis(endTime) - start
    }

    /**
     * Indexed by DAY_OF_WEEK minus 1. Calendar numbers Sunday as 1, so Sunday maps to index 0.
     */
    private val WEEK = arrayOf("天", "一", "二", "三", "四", "五", "六")

    private fun getCurTime(): String {
        return SimpleDateFormat(timeFormat).format(Date())
    }

    /**
     * True when the year and the day of year both match today. Because string2Date falls back to
     * now, an unparsable string also counts as today.
     */
    private fun IsToday(day: String): Boolean {
        val calendar = Calendar.getInstance()
        calendar.setTime(Date(System.currentTimeMillis()))
        val curCalendar = Calendar.getInstance()
        curCalendar.setTime(string2Date(day))
        return if (curCalendar.get(Calendar.YEAR) != calendar[Calendar.YEAR]) false else curCalendar[Calendar.DAY_OF_YEAR] - calendar[Calendar.DAY_OF_YEAR] == 0
    }

    private fun dateHHmm(date: Date?): String {
        return SimpleDateFormat("HH:mm").format(date)
    }

    /**
     * On a ParseException the stack trace is printed and the current time is returned.
     */
    private fun string2Date(str: String): Date {
        try {
            var sdf = SimpleDateFormat(timeFormat)
            return sdf.parse(str)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return Date()
    }

    /**
     * Requires the same year and a day-of-year difference of -1. So a date of 31 December checked
     * on 1 January returns false.
     */
    private fun IsYesterday(day: String): Boolean {
        val calendar = Calendar.getInstance()
        calendar.setTime(Date(System.currentTimeMillis()))
        val curCalendar = Calendar.getInstance()
        curCalendar.setTime(string2Date(day))
        return if (curCalendar.get(Calendar.YEAR) != calendar[Calendar.YEAR]) false else curCalendar[Calendar.DAY_OF_YEAR] - calendar[Calendar.DAY_OF_YEAR] == -1
    }

    /**
     * Example: a Wednesday at 14:05 gives "星期三 14:05".
     */
    fun dateWeek(date: Date): String {
        var calendar = Calendar.getInstance()
        calendar.setTime(date)
        val dayforweek = calendar.get(Calendar.DAY_OF_WEEK);
        return "星期" + WEEK[dayforweek - 1] + " " + dateHHmm(date)
    }

    private fun dateYYYYMMDD(day: String): String {
        // Parsing with a ParsePosition does not throw, and it reads from the start of the string,
        // ignoring any trailing characters after a full match.
        val date = SimpleDateFormat(timeFormat).parse(day, ParsePosition(0))
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }

    /**
     * Returns the epoch milliseconds of strTime, or 0 when a ParseException is thrown.
     */
    private fun getTimeMillis(strTime: String): Long {
        val sdf = SimpleDateFormat(timeFormat)
        var time: Long = 0
        try {
            val d: Date? = sdf.parse(strTime)
            time = d!!.time
        } catch (e: ParseException) {

        }
        return time
    }



    fun stripTrailingZeros(v: Double): BigDecimal {
        // BigDecimal.valueOf uses the shortest decimal form of the Double, so 2.50 becomes 2.5 and
        // 0.1 stays 0.1.
        return BigDecimal.valueOf(v).stripTrailingZeros()
    }

    /**
     * Opens the store page for this app's own package. FLAG_ACTIVITY_NEW_TASK is required because
     * the start comes from the application context, not from an Activity. Failures such as having
     * no app that handles market URIs are caught and printed.
     */
    fun OpenMarketGrad() {
        try {
            //参数text格式是market://details?id=package,用来启动前往指定包名的应用市场界面
            val marketuri = Uri.parse("market://details?id="
                    + BaseLibraryApplication.getBaseLibraryApplication().packageName)
            val intent = Intent(Intent.ACTION_VIEW, marketuri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            BaseLibraryApplication.getBaseLibraryApplication().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    fun closeAllKeybord(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the focused view's window token. When nothing has focus, it passes the token of a
        // new, unattached View.
        imm.hideSoftInputFromWindow(if (activity.currentFocus != null) activity.currentFocus!!.windowToken else View(activity).windowToken, 0)
    }




    /**
     * Uses defimage as both placeholder and error image and caches everything on disk. The
     * listener resizes the ImageView's layout params to match the bitmap's shape. It returns false
     * in every case so that Glide still sets the bitmap itself.
     */
    fun LoadingImageBitmap(defimage: Int, url: String, imageView: ImageView) {
        val options = RequestOptions()
        options.error(defimage)
                .placeholder(defimage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(BaseLibraryApplication.getBaseLibraryApplication())
                .asBitmap()
                .load(url)
                .listener(object : RequestListener<Bitmap> {
                    // Returning false lets Glide apply the error drawable.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        if (imageView == null) {
                            return false
                        }
                        if (imageView.scaleType != ImageView.ScaleType.FIT_XY) {
                            imageView.scaleType = ImageView.ScaleType.FIT_XY
                        }
                        val vp = imageView.layoutParams
                        // 得到缩放
                        return if (resource!!.width > resource.height) {
                            vp.height = BaseLibraryApplication.getBaseLibraryApplication().resources.getDimension(R.dimen.x200).toInt() //设置图片控件高度
                            val scale_h = (vp.height.toFloat() / resource.height)
                            vp.width =
                                    Math.round(resource.width * scale_h) + imageView.paddingLeft + imageView.paddingRight //宽度为原图宽度*比例
                            imageView.layoutParams = vp
                            false
                        } else {
                            // For portrait or square bitmaps the width is fixed at x300. Example:
                            // with x300 at 300 px, a 300x1000 bitmap scales by 1.0 to a height of
                            // 1000. Since 1000 is more than 600, the height is capped at 600 and
                            // the image is centre-cropped.
                            vp.width = BaseLibraryApplication.getBaseLibraryApplication().resources.getDimension(R.dimen.x300).toInt() //设置图片控件宽度
                            val scale_w = (vp.width.toFloat() / resource.width)
                            val scaledHeight = Math.round(resource.height * scale_w)
                            vp.height = (scaledHeight + imageView.paddingTop + imageView.paddingBottom)
                            if (scaledHeight > vp.width * 2) {
                                vp.height = vp.width * 2
                                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                            imageView.layoutParams = vp
                            false
                        }
                    }
                })
                .apply(options)
                .into(imageView)
    }

    /**
     * A plain load with the same placeholder, error image and cache options, and no resizing.
     */
    fun LoadingImage(defimage: Int, url: String, view: ImageView) {
        val options = RequestOptions()
        options.error(defimage)
                .placeholder(defimage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(BaseLibraryApplication.getBaseLibraryApplication())
                .load(url)
                .apply(options)
                .into(view)
    }
}
