/*
 * Forwards time formatting and the time picker dialog to
 * com.quatalio.agentport.utils.AndTimeUtils, adding JVM static entry points for Java callers.
 */
package io.dcloud.uniplugin

import android.app.Activity
import java.util.Date

/**
 * 时间工具（插件页面用）：格式化与时间选择框交给原生的 com.quatalio.agentport.utils.AndTimeUtils
 */
object AndTimeUtils {

    /**
     * JvmOverloads gives Java callers versions without pattern here and without onCancel below,
     * and the picker's callback is passed on as a reference to its onSelected method.
     */
    @JvmStatic
    @JvmOverloads
    fun getFormatTime(date: Date?, pattern: String = "yyyy-MM-dd HH:mm"): String =
        com.quatalio.agentport.utils.AndTimeUtils.getFormatTime(date, pattern)

    /**
     * 时间选择，type 为 年、月、日、时、分、秒 是否选择；取消时调用 onCancel
     */
    @JvmStatic
    @JvmOverloads
    fun showTimePickerDialog(
        activity: Activity, type: BooleanArray, selectedDate: Date?, startDate: Date?, endDate: Date?,
        title: String, callBack: TimePickerCallBack, onCancel: (() -> Unit)? = null
    ) = com.quatalio.agentport.utils.AndTimeUtils.showTimePickerDialog(
        activity, type, selectedDate, startDate, endDate, title, callBack::onSelected, onCancel
    )
}
