/*
 * Stores a property trends result on HouseDetailActivity, copies its follow record when present,
 * then renders the preview; a null result changes nothing.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.sproperty.resultbean.PropertyTrendsResultBean

class GetDetailTrendsHandler(private val activity: HouseDetailActivity):(PropertyTrendsResultBean?) -> Unit{

    override fun invoke(it: PropertyTrendsResultBean?) {

        it?.apply {

            activity.propertyTrendsResultBean = it

            // When wHFollow is null, updateBean keeps any earlier value.
            it.data.wHFollow?.apply {

                activity.updateBean = it.data.wHFollow
            }

            activity.setDataPreview(it.data)
        }

    }
}
