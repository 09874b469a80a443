/*
 * Handles a call started from CustomerCallMobileFragment on the property detail screen. onCall
 * first checks the telfollow permission. With telfollow and add-follow permission, one ordinary
 * add-follow screen opens. Without telfollow, the pending forced follow-ups for the property are
 * fetched, and one coerced add-follow screen opens per record. A mobile of "-1" is never passed on
 * as a number; it becomes an empty string and triggers a long toast.
 */
package com.quatalio.agentport.house.activity

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.customer.activity.followModify
import com.quatalio.agentport.customer.activity.followType
import com.quatalio.agentport.customer.activity.newCustomerAddFollowInstance
import com.quatalio.agentport.customer.activity.newCustomerCoerceAddFollowInstance
import com.quatalio.agentport.network.presenter.PropertyExplorationPresenter
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.CustomerCallMobileFragment

/**
 * @description: HouseDetailActivity close CustomerCallMobileFragment.CallPhone
 */
class HouseDetailCallPhoneListener(private val activity: HouseDetailActivity) : CustomerCallMobileFragment.CallPhone {
    override fun onCall(mobile: String, type: Int) {
        // If telfollow is granted but addfollow is not, nothing happens.
        if (PermissionConsts.isFlag("fy-foll-telfollow")) {
            if (PermissionConsts.isFlag("fy-foll-addfollow")) {
                // Uses the activity's JumpAddFollowCode; the toast for "-1" is shown after this
                // screen is started.
                newCustomerAddFollowInstance(
                    activity.mContext,
                    1,
                    activity.propertyDetailBean.data.propertyCode.toString(),
                    activity.JumpAddFollowCode,
                    if (mobile == "-1") {
                        ""
                    } else {
                        mobile
                    },
                    type,
                    "去电",
                    fromCoerce = activity.intent.getBooleanExtra("FromCoerce", false),
                    isModify = false
                )
                if (mobile == "-1") {
                    ToastUtils.showLong("电话回拨中，请注意接听...")
                }
            }
        } else {
            // The fourth request argument is 0 here, while the look-phone path passes 1.
            PropertyExplorationPresenter()
                .httpGetForceWriteFollow(
                    activity,
                    1,
                    activity.propertyDetailBean.data.propertyCode,
                    0,
                    activity.propertyDetailBean.data.systemTag
                ) {
                    // A var because it changes inside the loop: the first record opened (the
                    // highest index) gets JumpAddFollowCodeF and every later one gets 400. With 3
                    // records: i=2 gets JumpAddFollowCodeF and the mobile. i=1 and i=0 get 400 and
                    // an empty string, and only i=0 passes true.
                    var callTelCode = activity.JumpAddFollowCodeF
                    if (it != null && it?.data != null && it.data.size != 0) {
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
                                    if (mobile == "-1") {
                                        ""
                                    } else {
                                        mobile
                                    }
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
                            callTelCode = 400
                        }
                        // The toast appears only when the response has at least one record; a null
                        // or empty response shows nothing.
                        if (mobile == "-1") {
                            ToastUtils.showLong("电话回拨中，请注意接听...")
                        }
                    }
                }
        }
    }
}
