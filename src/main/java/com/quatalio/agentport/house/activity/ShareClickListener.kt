/*
 * Opens the activity's share dialog when the view is clicked.
 */
package com.quatalio.agentport.house.activity

import android.view.View

internal class ShareClickListener(private val activity: HouseDetailActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.sharHouseDialog()
    }

}
