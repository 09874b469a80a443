/*
 * Fragment that fills the call-statistics layout from two TravelData sets. setData returns without
 * any change if either set is null, then fills each row's TravelDataView. The first value always
 * comes from esfData. On the valid-call rows, the second value is the matching czfData field
 * passed through addSprit, while the total-duration and average rows get an empty second value.
 * updateTime runs both at setup and on each accepted setData call.
 */
package com.quatalio.agentport.index.fragment

import android.os.Bundle
import android.view.View
import com.quatalio.agentport.R
import com.quatalio.agentport.index.bean.TravelDataBean
import com.quatalio.agentport.index.view.TravelDataView
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.addSprit
import com.quatalio.baselibrary.base.BaseFragment
import java.util.Date

class IndexCallFragment: BaseFragment() {


    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        updateTime()
    }

    /**
     * When the fragment has no view yet, view?. turns every row update into a no-op, and nothing
     * reapplies the data once the view exists.
     */
    fun setData(esfData: TravelDataBean.TravelData?, czfData: TravelDataBean.TravelData?) {
        if (esfData == null) return
        if (czfData == null) return
        updateTime()

        view?.findViewById<TravelDataView>(R.id.tvCallDurationNum)?.setData(esfData.callDurationNumStr, "")

        view?.findViewById<TravelDataView>(R.id.tvPropertyCallDurationNum)?.setData(esfData.propertyCallDurationNumStr, "")

        view?.findViewById<TravelDataView>(R.id.tvPropertyCallValidNum)?.setData(esfData.propertyCallValidNum, czfData.propertyCallValidNum.addSprit())

        view?.findViewById<TravelDataView>(R.id.tvPropertyCallValidDurationNum)?.setData(esfData.propertyCallValidDurationNumStr, czfData.propertyCallValidDurationNumStr.addSprit())

        view?.findViewById<TravelDataView>(R.id.tvInquiryCallDurationNum)?.setData(esfData.inquiryCallDurationNumStr, "")

        view?.findViewById<TravelDataView>(R.id.tvInquiryCallValidNum)?.setData(esfData.inquiryCallValidNum, czfData.inquiryCallValidNum.addSprit())

        view?.findViewById<TravelDataView>(R.id.tvInquiryCallValidDuration)?.setData(esfData.inquiryCallValidDurationNumStr, czfData.inquiryCallValidDurationNumStr.addSprit())

        view?.findViewById<TravelDataView>(R.id.tvCallAvgNum)?.setData(esfData.callAvgNum, "")

        view?.findViewById<TravelDataView>(R.id.tvCallDurationAvgNum)?.setData(esfData.callDurationAvgNumStr, "")
    }

    /**
     * Formats the current moment through AndTimeUtils; initVariables and setData both call it.
     */
    private fun updateTime() {
        val date = Date()
        AndTimeUtils.getFormatTime(date)
    }

    /**
     * This layout should hold every id looked up in setData; a missing id makes findViewById
     * return null, and that row is silently skipped.
     */
    override fun getLayoutId(): Int = R.layout.travel_call_data_layout

}
