/*
 * Progress callback for the house-track request. In onSuccessTwo it parses the result as
 * TellCustomerDetailsDto. A non-empty finHouseTrackList goes to findHouseTrackFragment and shows
 * the footprint detail layout, while an empty list shows the footprint empty layout instead.
 */
package com.quatalio.agentport.customer.activity

import android.view.View
import android.widget.LinearLayout
import com.quatalio.agentport.R
import com.quatalio.agentport.index.bean.TellCustomerDetailsDto
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class CustomerDetailHouseTrackCallback(
    private val activity: CustomerDetailActivity,
    dialog: BaseIProgressDialog
) : BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
        val bean = GsonUtils.toBean(result, TellCustomerDetailsDto::class.java)
        if (bean.data.finHouseTrackList.size > 0) {
            // When findHouseTrackFragment is null the list is dropped, but the layouts still
            // switch.
            activity.findHouseTrackFragment?.setListData(bean.data.finHouseTrackList)
            activity.headerView.findViewById<LinearLayout>(R.id.footprintEmptyLayout).visibility =
                View.GONE
            activity.headerView.findViewById<LinearLayout>(R.id.footprintDetailLayout).visibility =
                View.VISIBLE
        } else {
            activity.headerView.findViewById<LinearLayout>(R.id.footprintEmptyLayout).visibility =
                View.VISIBLE
            activity.headerView.findViewById<LinearLayout>(R.id.footprintDetailLayout).visibility =
                View.GONE
        }
    }

    /**
     * Only the empty layout is made visible here, and the detail layout keeps whatever visibility
     * it had.
     */
    override fun onSuccessNotTwo(result: String) {
        activity.headerView.findViewById<LinearLayout>(R.id.footprintEmptyLayout).visibility =
            View.VISIBLE
    }
}
