/*
 * Handles the look-phone action from HouseCallMobileFragment for the property in
 * HouseDetailActivity. If the activity reports that a forced follow-up applies, it fetches the
 * pending forced follow-ups and opens one coerced add-follow screen per record. Otherwise it opens
 * one ordinary add-follow screen. All property fields come from the activity's propertyDetailBean,
 * so that must be loaded first.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.customer.activity.followModify
import com.quatalio.agentport.customer.activity.followType
import com.quatalio.agentport.customer.activity.newCustomerAddFollowInstance
import com.quatalio.agentport.customer.activity.newCustomerCoerceAddFollowInstance
import com.quatalio.agentport.network.presenter.PropertyExplorationPresenter
import com.quatalio.agentport.utils.fragment.HouseCallMobileFragment

/**
 * @description: HouseDetailActivity close HouseCallMobileFragment.AddFollow
 */
class HouseDetailAddFollowListener(private val activity: HouseDetailActivity) : HouseCallMobileFragment.AddFollow {
    override fun lookPhone(
        phoneNum: String,
        type: Int,
        forceWriteFollow: Int,
        isOpenForceWriteFollow: Int
    ) {
        // The activity decides from both flags passed in by the fragment.
        if (activity.isForceaddfollow(isOpenForceWriteFollow, forceWriteFollow)) {
            PropertyExplorationPresenter()
                .httpGetForceWriteFollow(
                    activity,
                    1,
                    activity.propertyDetailBean.data.propertyCode,
                    1,
                    activity.propertyDetailBean.data.systemTag
                ) {
                    // Every record opened in this loop gets this same code, read once when the
                    // response arrives.
                    val callTelCode = activity.JumpAddFollowCodeF
                    if (it != null && it?.data != null && it.data.size != 0) {
                        // Records are opened from the highest index down. Only the highest index
                        // gets the phone number, and only index 0 passes true. With 3 records: i=2
                        // gets phoneNum, while i=1 and i=0 get an empty string, and only i=0
                        // passes true.
                        for (i in it.data.size - 1 downTo 0) {
                            newCustomerCoerceAddFollowInstance(
                                activity.mContext,
                                if (it.data[i].businessType == 1) {
                                    1
                                } else {
                                    0
                                },
                                it.data[i].objCode.toString(),
                                callTelCode,
                                if (i == it.data.size - 1) {
                                    phoneNum
                                } else {
                                    ""
                                },
                                it.data[i].followPurpose,
                                it.data[i].forceCode,
                                it.data[i].type.followType(),
                                it.data[i].getCallFollowCode(),
                                it.data[i].createDate,
                                i == 0,
                                it.data[i].type.followModify()
                            )
                        }
                    }
                }
        } else {
            // Ordinary path: follow code -1, the given type, and FromCoerce from the intent (false
            // if absent).
            newCustomerAddFollowInstance(
                activity.mContext,
                1,
                activity.propertyDetailBean.data.propertyCode.toString(),
                -1,
                phoneNum,
                type,
                "看电话",
                fromCoerce = activity.intent.getBooleanExtra("FromCoerce", false),
                isModify = false
            )
        }
    }
}
