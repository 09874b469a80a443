package com.quatalio.agentport.customer.activity

import android.widget.TextView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.userinterface.TimePickerCallBack
import com.quatalio.agentport.utils.AndTimeUtils
import java.util.Date

/**
 * 约看时间：keeps the chosen date on the screen (it is sent when saving) and shows it.
 */
class NewAboutTimePickerCallBack(private val activity: CustomerAddAboutSeeActivity) : TimePickerCallBack {
    override fun onSelected(date: Date) {
        activity.newAboutDate = date
        activity.findViewById<TextView>(R.id.tv_aboutsee_time).text = AndTimeUtils.getFormatTime(date)
    }
}
