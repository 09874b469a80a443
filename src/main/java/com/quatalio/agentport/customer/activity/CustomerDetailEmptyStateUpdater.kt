/*
 * Shows or hides the no-data placeholder in the activity's emptyFrameLayout. True hides the frame,
 * and false shows it with a fresh "暂无数据" view.
 */
package com.quatalio.agentport.customer.activity

import android.view.View
import android.widget.FrameLayout
import com.quatalio.agentport.R
import com.quatalio.agentport.utils.EmptyViewUtils

class CustomerDetailEmptyStateUpdater(
    private val activity: CustomerDetailActivity
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            activity.findViewById<FrameLayout>(R.id.emptyFrameLayout).removeAllViews()
            activity.findViewById<FrameLayout>(R.id.emptyFrameLayout).visibility = View.GONE
        } else {
            // Clearing first keeps repeated false calls from stacking several placeholder views.
            activity.findViewById<FrameLayout>(R.id.emptyFrameLayout).removeAllViews()
            activity.findViewById<FrameLayout>(R.id.emptyFrameLayout).visibility = View.VISIBLE
            activity.findViewById<FrameLayout>(R.id.emptyFrameLayout).addView(
                EmptyViewUtils.getNoDataView(activity, "暂无数据")
            )
        }
    }
}
