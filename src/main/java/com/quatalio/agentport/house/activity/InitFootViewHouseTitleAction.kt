/*
 * Wraps EditHouseActivity.houseTitleDialog as a no-argument function object that can be passed as
 * a callback.
 */
package com.quatalio.agentport.house.activity

internal class InitFootViewHouseTitleAction(private val activity: EditHouseActivity) : () -> Unit {
    override fun invoke() {
        activity.houseTitleDialog()
    }
}
