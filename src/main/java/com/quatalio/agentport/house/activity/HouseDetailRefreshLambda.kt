/*
 * Reloads the house detail by calling activity.getDetail() each time it is invoked.
 */
package com.quatalio.agentport.house.activity

internal class HouseDetailRefreshLambda(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.getDetail()
    }
}
