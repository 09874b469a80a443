/*
 * Copies the compare state from a refreshed detail into the activity's stored detail and contrast
 * view. A null result or null data counts as 0.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean

internal class HouseDetailUpdatePKCallback(
    private val activity: HouseDetailActivity
) : Function1<PropertyDetailResultBean?, Unit> {
    override fun invoke(p1: PropertyDetailResultBean?) {
        val compare = p1?.data?.isCompare ?: 0
        // The detail may not have been loaded yet
        val detailBean = try {
            activity.propertyDetailBean
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // The stored bean and the view are updated together, keeping isCompare in step with
        // setContrastState.
        if (detailBean != null) {
            detailBean.data.isCompare = compare
            activity.setContrastState(compare)
        }
    }

}
