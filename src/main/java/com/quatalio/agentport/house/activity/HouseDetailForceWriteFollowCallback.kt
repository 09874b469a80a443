/*
 * Handles the forced follow-up result. A null result does nothing, and an empty or missing entry
 * list runs nextCallBack. Otherwise each entry goes to newCustomerCoerceAddFollowInstance with the
 * activity's context, and nextCallBack is not run here.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.customer.activity.followModify
import com.quatalio.agentport.customer.activity.followType
import com.quatalio.agentport.customer.activity.newCustomerCoerceAddFollowInstance
import com.quatalio.agentport.network.scomm.resultbean.ForceWriteFollowBean

private class HouseDetailForceWriteFollowCallback(
    private val activity: HouseDetailActivity,
    private val nextCallBack: () -> kotlin.Unit
) : Function1<ForceWriteFollowBean?, Unit> {
    override fun invoke(p1: ForceWriteFollowBean?) {
        if (p1 != null) {
            if (p1.data == null || p1.data!!.size == 0) {
                nextCallBack.invoke()
                return
            }
            // Only the first call, which is for the last entry, gets the activity's
            // JumpAddFollowCodeF; every later call gets 400, set at the end of each pass.
            var jumpAddFollowCode1 = activity.JumpAddFollowCodeF
            // Opens one forced follow-up screen per entry, last entry first
            for (i in p1.data!!.size - 1 downTo 0) {
                // businessType 1 maps to 1 and any other value maps to 0.
                val type = if (p1.data!![i].businessType == 1) 1 else 0
                // The i == 0 argument is true only on the final call; with three entries the calls
                // run for 2, 1, 0 and only the one for 0 gets true.
                newCustomerCoerceAddFollowInstance(activity.mContext,
                    type,
                    p1.data[i].objCode.toString(),
                    jumpAddFollowCode1,
                    null,
                    p1.data[i].followPurpose,
                    p1.data[i].forceCode,
                    p1.data[i].type.followType(),
                    p1.data[i].getCallFollowCode(),
                    p1.data[i].createDate,
                    i == 0,
                    p1.data[i].type.followModify())
                jumpAddFollowCode1 = 400
            }

        }
    }
}
