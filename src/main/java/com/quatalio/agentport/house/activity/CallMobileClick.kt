/*
 * Click handler for the house detail screen that opens a call dialog built from the property's
 * contact ways, doing nothing until the property detail has loaded.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.quatalio.agentport.network.sproperty.resultbean.ContactWayResultBean
import com.quatalio.agentport.utils.fragment.newHouseCallMobileFragmentNewDialog

class CallMobileClick(private val activity: HouseDetailActivity): Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.apply {
            // nothing to do before the detail is loaded
            runCatching { propertyDetailBean }.getOrNull() ?: return@apply
            newHouseCallMobileFragmentNewDialog(propertyDetailBean.data.contactWayList as ArrayList<ContactWayResultBean?>).apply {
                initCallListener(this)

                // The activity is named explicitly because inside the dialog's apply block a bare
                // name would resolve against the dialog first.
                setBean(this@CallMobileClick.activity.propertyDetailBean.data)
                show(supportFragmentManager, "houseCallMobileFragment")
            }
        }
    }
}
