/*
 * Adapts activity.LookAddress() into a no-argument function for use as a callback.
 */
package com.quatalio.agentport.house.activity

class HouseDetailActivityLookAddressAction(private val activity: HouseDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.LookAddress()
    }
}
