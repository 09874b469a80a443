/*
 * Shows or hides the relaunch button on the detail screen, depending on the loaded record and the
 * current employee.
 */
package com.quatalio.agentport.customer.activity

import android.view.View
import android.widget.Button
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sinquiry.resultbean.BeltWatchInfoResultBean
import com.quatalio.agentport.utils.AndCommonUtils

class ShowRelaunchButtonAction(private val data: BeltWatchInfoResultBean.Data?, private val activity: CustomerBeltSeeDetailActivity) : () -> Unit {

    override fun invoke() {
        // The button is visible only when data exists, checkStatus is 2 and the record's creator
        // equals the logged-in employee code. Every other case, null data included, hides it.
        if (data != null && data.checkStatus == 2 && data.creator == AndCommonUtils.getEmpInfoBean().empCode) {
            activity.findViewById<Button>(R.id.btnRelaunch).visibility = View.VISIBLE
        } else {
            activity.findViewById<Button>(R.id.btnRelaunch).visibility = View.GONE
        }
    }
}
