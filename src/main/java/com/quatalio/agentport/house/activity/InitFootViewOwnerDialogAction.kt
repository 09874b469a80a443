/*
 * Wraps EditHouseActivity.showOwnerDialog(-1, null) as a no-argument function object that can be
 * passed as a callback.
 */
package com.quatalio.agentport.house.activity

internal class InitFootViewOwnerDialogAction(private val activity: EditHouseActivity) : () -> Unit {
    override fun invoke() {
        activity.showOwnerDialog(-1, null)
    }
}
