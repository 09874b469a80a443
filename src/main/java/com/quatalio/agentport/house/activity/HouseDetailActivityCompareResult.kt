/*
 * Shows the add-to-compare reply message in a single tip dialog tied to the property data.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.showSingTipsDialog

class HouseDetailActivityCompareResult(private val data: PropertyDetailResultBean.Data) : Function1<String, Unit> {

    override fun invoke(data: String) {
        // this.data means the field; bare data is the message string.
        showSingTipsDialog(data, HouseDetailActivityCompareResultCallback(this.data))
    }
}
