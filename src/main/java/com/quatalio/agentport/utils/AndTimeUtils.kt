/*
 * Formats dates, turns message timestamps into short relative labels, and shows date and time
 * pickers. The four public picker entry points all delegate to showPicker. showPicker chains a
 * DatePickerDialog into a TimePickerDialog as the type flags require. Both dialogs' callbacks
 * write into one shared Calendar, and the result is clamped to the optional range before it is
 * passed to TimePickerCallBack.onSelected.
 */
package com.quatalio.agentport.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import com.blankj.utilcode.util.TimeUtils
import com.quatalio.agentport.base.userinterface.TimePickerCallBack
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间工具：格式化、消息时间、时间选择框
 */
object AndTimeUtils {

    /**
     * 年、月、日、时、分、秒 中显示哪些（默认选到分钟）
     */
    private val TYPE_MINUTE = booleanArrayOf(true, true, true, true, true, false)

    /**
     * A new SimpleDateFormat is created on every call, so no formatter instance is ever shared
     * between threads.
     */
    @JvmStatic
    @JvmOverloads
    fun getFormatTime(date: Date?, pattern: String = "yyyy-MM-dd HH:mm"): String {
        if (date == null) {
            return ""
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /**
     * 消息列表时间：今天显示时分，昨天显示“昨天”，今年显示月日，更早显示年月日
     * time 为 yyyy-MM-dd HH:mm:ss 或毫秒数
     */
    @JvmStatic
    fun GetMessageTime(time: String?): String {
        if (time.isNullOrEmpty()) {
            return ""
        }
        // A string made only of digits is taken as epoch milliseconds. Anything else is parsed
        // with the yyyy-MM-dd HH:mm:ss pattern.
        val millis = time.toLongOrNull()
            ?: TimeUtils.string2Millis(time, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
        // When parsing fails, TimeUtils returns -1, and the original text is returned unchanged.
        if (millis <= 0) {
            return time
        }
        val date = Date(millis)
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { this.time = date }
        val sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
        // dayDiff compares day-of-year only within the same year. For example, today on day 40 and
        // the message on day 39 gives 1, which shows as "昨天". A message from the last day of the
        // previous year shows a full date instead.
        val dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)
        return when {
            sameYear && dayDiff == 0 -> getFormatTime(date, "HH:mm")
            sameYear && dayDiff == 1 -> "昨天"
            sameYear -> getFormatTime(date, "MM-dd")
            else -> getFormatTime(date, "yyyy-MM-dd")
        }
    }

    /**
     * 时间选择（年月日时分），可选范围 startDate..endDate（null 为不限）
     */
    @JvmStatic
    fun showTimePickerDialog(
        activity: Activity, selectedDate: Date?, startDate: Date?, endDate: Date?,
        title: String, callBack: TimePickerCallBack
    ) {
        // Uses TYPE_MINUTE, which picks year, month, day, hour and minute but not seconds, and
        // passes no cancel callback.
        showPicker(activity, TYPE_MINUTE, selectedDate, startDate, endDate, title, callBack, null)
    }

    /**
     * 时间选择，type 为 年、月、日、时、分、秒 是否选择；取消时调用 onCancel
     */
    @JvmStatic
    @JvmOverloads
    fun showTimePickerDialog(
        activity: Activity, type: BooleanArray, selectedDate: Date?, startDate: Date?, endDate: Date?,
        title: String, callBack: TimePickerCallBack, onCancel: (() -> Unit)? = null
    ) {
        showPicker(activity, type, selectedDate, startDate, endDate, title, callBack, onCancel)
    }

    /**
     * 客户相关的时间（下次提醒等）选择，年月日时分
     */
    @JvmStatic
    fun showCustomerTimePicker(
        activity: Activity, selectedDate: Date?, startDate: Date?, endDate: Date?,
        title: String, callBack: TimePickerCallBack
    ) {
        // Behaves the same as the minute-level showTimePickerDialog.
        showPicker(activity, TYPE_MINUTE, selectedDate, startDate, endDate, title, callBack, null)
    }

    /**
     * Behaves the same as the showTimePickerDialog overload that takes type flags.
     */
    @JvmStatic
    @JvmOverloads
    fun showCustomerTimePicker(
        activity: Activity, type: BooleanArray, selectedDate: Date?, startDate: Date?, endDate: Date?,
        title: String, callBack: TimePickerCallBack, onCancel: (() -> Unit)? = null
    ) {
        showPicker(activity, type, selectedDate, startDate, endDate, title, callBack, onCancel)
    }

    /**
     * 先选日期（type 含年月日时），再选时间（type 含时分时）；选好的时间落在范围外时取范围边界
     */
    private fun showPicker(
        activity: Activity, type: BooleanArray, selectedDate: Date?, startDate: Date?, endDate: Date?,
        title: String, callBack: TimePickerCallBack, onCancel: (() -> Unit)?
    ) {
        val calendar = Calendar.getInstance()
        // The picker starts from the selected date, else from the range start, else from now.
        calendar.time = selectedDate ?: startDate ?: Date()
        // Indices 0 to 4 are year, month, day, hour and minute. When neither hour nor minute is
        // picked, the time part is reset to midnight.
        if (!type[3] && !type[4]) {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
        }
        // Seconds and milliseconds are zeroed, so two picks of the same minute produce equal
        // Dates.
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // deliver clamps the date before calling back. A date before startDate becomes startDate,
        // except in date-only mode, where a pick on startDate's own day stays at midnight of that
        // day. A date after endDate becomes endDate. For example, with a start of 10:30 today, a
        // date-only pick of today gives 00:00 today, while picking 09:00 today with minutes gives
        // 10:30.
        val deliver = {
            var date = calendar.time
            if (startDate != null && date.before(startDate) && (type[3] || type[4] || !sameDay(date, startDate))) {
                date = startDate
            }
            if (endDate != null && date.after(endDate)) {
                date = endDate
            }
            callBack.onSelected(date)
        }
        // pickTime writes the hour and minute into the shared calendar. When both dialogs are
        // used, it therefore runs after the date dialog has set the date, and it keeps that date.
        val pickTime = {
            val timeDialog = TimePickerDialog(activity, { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                // Without the minute flag the minute is forced to 0, so 14:37 becomes 14:00.
                calendar.set(Calendar.MINUTE, if (type[4]) minute else 0)
                deliver()
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
            timeDialog.setTitle(title)
            timeDialog.setOnCancelListener { onCancel?.invoke() }
            timeDialog.show()
        }
        // When no year, month or day flag is set, only the time dialog is shown, and it keeps the
        // starting day.
        if (!type[0] && !type[1] && !type[2]) {
            pickTime()
            return
        }
        val dateDialog = DatePickerDialog(activity, { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            // In date-only mode the date is delivered at once. Otherwise the time dialog opens
            // next.
            if (type[3] || type[4]) pickTime() else deliver()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // minDate is the start of startDate's day, so that day stays selectable even when
        // startDate has a later time. maxDate uses endDate exactly as given.
        startDate?.let { dateDialog.datePicker.minDate = dayStart(it) }
        endDate?.let { dateDialog.datePicker.maxDate = it.time }
        dateDialog.setTitle(title)
        // Cancelling either dialog calls onCancel, and onSelected is then not called.
        dateDialog.setOnCancelListener { onCancel?.invoke() }
        dateDialog.show()
    }

    /**
     * Two dates are on the same day when their yyyy-MM-dd strings match in the default time zone.
     */
    private fun sameDay(d1: Date, d2: Date): Boolean =
        getFormatTime(d1, "yyyy-MM-dd") == getFormatTime(d2, "yyyy-MM-dd")

    /**
     * Returns local midnight of the given date as epoch milliseconds. The date picker's minDate
     * needs this value.
     */
    private fun dayStart(date: Date): Long {
        val c = Calendar.getInstance()
        c.time = date
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }
}
