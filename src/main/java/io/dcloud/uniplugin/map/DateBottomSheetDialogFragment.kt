/*
 * Shows a CalendarView in a bottom sheet over the current top activity and reports each picked day
 * to an OnDateCallBack as a "yyyy/MM/dd" string, the same format setDate parses. Show the sheet
 * before calling setDate, since the calendar only exists once onCreateView has run; before that
 * setDate does nothing.
 */
package io.dcloud.uniplugin.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DateBottomSheetDialogFragment() : BottomSheetDialogFragment() {

    private var calendarView: CalendarView? = null
    /**
     * Renames the property setter on the JVM so it does not clash with the explicit setCallBack
     * method of the same name.
     */
    @set:JvmName("assignCallBack")
    var callBack: OnDateCallBack? = null

    fun setCallBack(callBack: OnDateCallBack) {
        this.callBack = callBack
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        calendarView =
            CalendarView(ActivityUtils.getTopActivity())
        // CalendarView months are zero-based, hence i1 + 1; month index 2 and day 5 become "03"
        // and "05". The fragment itself is passed so the receiver can dismiss it.
        calendarView!!.setOnDateChangeListener { view, i, i1, i2 ->
            val s: String = "$i/${monthDayFormat(i1 + 1)}/${monthDayFormat(i2)}"
            callBack?.dateCallBack(s, this)
        }
        return calendarView!!
    }

    fun setDate(dateString: String) {
        val date = TimeUtils.string2Millis(dateString, "yyyy/MM/dd")
        calendarView?.date = date
    }

    fun show() {
        show(
            (ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager,
            tag
        )
    }

    private fun monthDayFormat(monthDay: Int): String {
        return if (monthDay < 10) {
            "0$monthDay"
        } else {
            monthDay.toString()
        }
    }

}
