/*
 * Fragment that fills the customer-statistics layout from two TravelData sets. Every row's
 * TravelDataView shows an esfData value first and the matching czfData value, passed through
 * addSprit, second. Unlike the call fragment, no row here leaves the second value empty. When
 * either set is null nothing is updated, not even through updateTime.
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

class IndexCustomerFragment : BaseFragment() {
    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        updateTime()
    }

    /**
     * Both arguments are required. With view?. any call made while the fragment has no view
     * changes nothing, and the data is not kept for later.
     */
    fun setData(esfData: TravelDataBean.TravelData?, czfData: TravelDataBean.TravelData?) {
        if (esfData == null) return
        if (czfData == null) return

        updateTime()
        view?.findViewById<TravelDataView>(R.id.tvCustomerAddNum)?.setData(esfData.customerAddNum, czfData.customerAddNum.addSprit())
        view?.findViewById<TravelDataView>(R.id.tvLookAroundNum)?.setData(esfData.lookAroundNum, czfData.lookAroundNum.addSprit())
        view?.findViewById<TravelDataView>(R.id.tvWithLookGroupNum)?.setData(esfData.withLookGroupNum, czfData.withLookGroupNum.addSprit())
        view?.findViewById<TravelDataView>(R.id.tvWithMoreLookNum)?.setData(esfData.withMoreLookNum, czfData.withMoreLookNum.addSprit())
        view?.findViewById<TravelDataView>(R.id.tvCusFollowUpNum)?.setData(esfData.cusFollowUpNum, czfData.cusFollowUpNum.addSprit())
        view?.findViewById<TravelDataView>(R.id.tvCusTelNum)?.setData(esfData.cusTelNum, czfData.cusTelNum.addSprit())
        view?.findViewById<TravelDataView>(R.id.tvCusTelTime)?.setData(esfData.cusTelTimeStr, czfData.cusTelTimeStr.addSprit())
        view?.findViewById<TravelDataView>(R.id.tvNextDayLookAroundNum)?.setData(esfData.nextDayLookAroundNum, czfData.nextDayLookAroundNum.addSprit())
    }

    private fun updateTime() {
        val date = Date()
        AndTimeUtils.getFormatTime(date)
    }

    /**
     * Every id looked up in setData must exist here; otherwise findViewById yields null and that
     * row is skipped.
     */
    override fun getLayoutId(): Int {
        return R.layout.travel_customer_data_layout
    }


}
