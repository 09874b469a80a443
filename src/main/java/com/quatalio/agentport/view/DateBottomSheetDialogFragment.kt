/*
 * Bottom sheet whose entire content is a CalendarView; each picked day is reported to callBack as
 * a yyyy/MM/dd string together with this fragment.
 */
package com.quatalio.agentport.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DateBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Renaming the generated setter keeps it from clashing on the JVM with the explicit
     * setCallBack method of the same signature.
     */
    @set:JvmName("assignCallBack")
    var callBack: OnDateCallBack? = null

    /** 供写成 setCallBack(...) 的调用处使用 */
    fun setCallBack(callBack: OnDateCallBack?) {
        this.callBack = callBack
    }
    private var calendarView: CalendarView? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        calendarView = CalendarView(ActivityUtils.getTopActivity())
        // CalendarView months start at 0, so i2 + 1 gives the calendar month; e.g. i2 = 4 becomes
        // "05" after padding.
        calendarView?.setOnDateChangeListener { _, i, i2, i3 -> callBack?.dateCallBack("$i/" + monthDayFormat(i2 + 1) + "/" + monthDayFormat(i3), this) }
        return calendarView as CalendarView
    }

    fun setDate(dateString: String) {
        val string2Millis = TimeUtils.string2Millis(dateString, "yyyy/MM/dd")
        // calendarView exists only after onCreateView, so an earlier call has no effect.
        calendarView?.date = string2Millis
    }

    fun show() {
        this.show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager, this.tag)
    }


    private fun monthDayFormat(monthDay: Int): String {
        //如果月或者是日小于10要变成两位，如：5变成05
        return if (monthDay < 10) {
            "0$monthDay"
        } else monthDay.toString()
    }
}
