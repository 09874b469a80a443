/*
 * Holds the marketing-info card layout and is filled by setData. setData hands one
 * CallCustomerDetails to three custom views: the demand view, the sell-house preference view and
 * the call record list.
 */
package com.quatalio.agentport.onlinestore.fragment

import android.os.Bundle
import android.view.View
import com.quatalio.agentport.R
import com.quatalio.agentport.ldt.bean.CallCustomerDetails
import com.quatalio.agentport.ldt.view.CallRecordView
import com.quatalio.agentport.ldt.view.DemandInfoView
import com.quatalio.baselibrary.base.BaseFragment

/**
 * 营销信息card
 */

class MarketingDataFragment : BaseFragment() {

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {

    }

    /**
     * Finds views through the fragment's view, so a call before it exists or after it is destroyed
     * changes nothing. A null recordList becomes an empty list.
     */
    fun setData(data: CallCustomerDetails) {
        view?.findViewById<DemandInfoView>(R.id.demandInfo)?.run {
            setDemandInfoData(data)
        }
        getView()?.findViewById<DemandInfoView>(R.id.sellHouseLike)?.run {
            setSellHouseData(data.userIntentionInfoByAPP)
        }
        getView()?.findViewById<CallRecordView>(R.id.callRecordView)?.run {
            setData(data.recordList ?: ArrayList())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_marketing_data
    }
}
