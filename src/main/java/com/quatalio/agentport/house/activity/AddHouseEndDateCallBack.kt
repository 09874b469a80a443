/*
 * Stores the date picked in a time picker as the add-house activity's endDate and shows it in the
 * end-time label as year-month-day. It then copies the label's text into proEndApplyDate, so that
 * field always matches what is displayed.
 */
package com.quatalio.agentport.house.activity

import android.widget.TextView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.userinterface.TimePickerCallBack
import com.quatalio.agentport.utils.AndTimeUtils
import java.util.Date

class AddHouseEndDateCallBack(private val activity: AddHouseActivity) :
    TimePickerCallBack {

    override fun onSelected(date: Date) {
        activity.endDate = date
        activity.fBuildingTime.findViewById<TextView>(R.id.textEndTime).text =
            AndTimeUtils.getFormatTime(date, "yyyy-MM-dd")
        activity.proEndApplyDate =
            activity.fBuildingTime.findViewById<TextView>(R.id.textEndTime).text.toString()
    }
}
