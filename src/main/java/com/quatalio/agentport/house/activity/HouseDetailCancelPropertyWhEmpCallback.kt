/*
 * Zero-argument callback that only calls getDetail on the held activity.
 */
package com.quatalio.agentport.house.activity


internal class HouseDetailCancelPropertyWhEmpCallback(
    private val activity: HouseDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.getDetail()
    }
}
