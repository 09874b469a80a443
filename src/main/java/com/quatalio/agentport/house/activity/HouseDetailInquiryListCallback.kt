/*
 * Fills the activity's customer list adapter with inquiry results and labels the second tab with
 * the server total. A footer with a more link is added while the total exceeds the loaded rows and
 * removed otherwise. A null result clears the list, and both cases set a no-data empty view.
 */
package com.quatalio.agentport.house.activity

import android.view.LayoutInflater
import android.widget.TextView
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.activity.newCustomerListInstance
import com.quatalio.agentport.network.sinquiry.resultbean.InquiryListResultBean
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.view.xtab.XTabLayout

internal class HouseDetailInquiryListCallback(
    private val activity: HouseDetailActivity
) : Function1<InquiryListResultBean?, Unit> {
    override fun invoke(bean: InquiryListResultBean?) {
        if (bean != null) {
            activity.customerListAdapter.setNewData(bean.data)
            // getTabAt(1) is the second tab; if it is absent no label is set, and totalCount 12
            // gives "房配客(12)".
            val tab = activity.headerBottom.findViewById<XTabLayout>(R.id.xTabLayout).getTabAt(1)
            tab?.let { it.text = "房配客(" + bean.pm.totalCount + ")" }
            activity.customerListAdapter.setEmptyView(EmptyViewUtils.getNoDataView(activity,
                "暂无数据"))
            // For example, a total of 25 with 10 loaded rows shows the footer; the
            // footerLayoutCount check keeps repeated results from stacking a second footer.
            if (bean.pm.totalCount > activity.customerListAdapter.data.size) {
                if (activity.customerListAdapter.footerLayoutCount == 0) {
                    val zoneFooter =
                        LayoutInflater.from(activity).inflate(R.layout.addhousefooter, null, false)
                    // The more link opens the customer list with the activity's current
                    // getHttpParams.
                    zoneFooter.findViewById<TextView>(R.id.textMore).setOnClickListener {
                        newCustomerListInstance(activity,
                            activity.getHttpParams())
                    }
                    activity.customerListAdapter.addFooterView(zoneFooter)
                }
            } else {
                activity.customerListAdapter.removeAllFooterView()
            }
        } else {
            activity.customerListAdapter.setNewData(null)
            activity.customerListAdapter.setEmptyView(EmptyViewUtils.getNoDataView(activity,
                "暂无数据"))
        }
    }
}
