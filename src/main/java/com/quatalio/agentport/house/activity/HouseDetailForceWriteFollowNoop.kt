/*
 * Zero-argument callback whose invoke does nothing when called.
 */
package com.quatalio.agentport.house.activity


private object HouseDetailForceWriteFollowNoop : Function0<Unit> {
    override fun invoke() {
    }
}
