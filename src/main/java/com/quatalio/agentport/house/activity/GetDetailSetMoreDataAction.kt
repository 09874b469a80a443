/*
 * Wraps HouseDetailActivity.setMoreData as a no-argument function value.
 */
package com.quatalio.agentport.house.activity

class GetDetailSetMoreDataAction(private val activity: HouseDetailActivity):() -> Unit{

    override fun invoke() {

        activity.setMoreData()

    }
}
