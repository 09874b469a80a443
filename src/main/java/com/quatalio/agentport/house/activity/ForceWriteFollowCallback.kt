/*
 * Handles the server's reply about forced follow-ups for a property. The JSON string is parsed
 * into ForceWriteFollowBean. Each returned record opens a coerced add-follow screen built from its
 * fields, and when no records come back it opens the normal add-follow screen for the property
 * instead.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import com.quatalio.agentport.customer.activity.followModify
import com.quatalio.agentport.customer.activity.followType
import com.quatalio.agentport.customer.activity.newCustomerAddFollowInstance
import com.quatalio.agentport.customer.activity.newCustomerCoerceAddFollowInstance
import com.quatalio.agentport.network.scomm.resultbean.ForceWriteFollowBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class ForceWriteFollowCallback(private val activity: HouseDetailActivity, dialog: BaseIProgressDialog)
    : BaseProgressCallBack<String>(dialog) {
    override fun onSuccess(result: String) {
        // The base progress callback runs its own success handling before the result is parsed.
        super.onSuccess(result)
        val bean = GsonUtils.toBean(result, ForceWriteFollowBean::class.java)
        // A null or empty data list falls through to the normal add-follow screen.
        if (bean.data != null && bean.data.size > 0) {
            // Records are read from last to first, so with three records the screens open for
            // indexes 2, 1 and 0, one per record.
            for (i in bean.data.size - 1 downTo 0) {
                // A businessType of 1 maps to 1, and any other value, including 0 or unknown
                // codes, maps to 0.
                val mEventCoerceBeanScall = if (bean.data[i].businessType == 1) 1 else 0
                // The objCode is turned into a string by the template, so a null objCode becomes
                // the text "null".
                val mObjectCode = "${bean.data[i].objCode}"
                val mEventCoerceCode = bean.data[i].forceCode
                val mEventCoerceMainTab = bean.data[i].followPurpose //跟进目的
                val mEventCoerceType = bean.data[i].type.followType()
                val mEventCoerceModel = bean.data[i].type.followModify()
                val mFollowCode = bean.data[i].getCallFollowCode()
                val mEventCoerceTime = bean.data[i].createDate
                newCustomerCoerceAddFollowInstance(activity, mEventCoerceBeanScall, mObjectCode, 100,
                        followPurpose = mEventCoerceMainTab, forceCode = mEventCoerceCode, followType = mEventCoerceType,
                        callFollowCode = mFollowCode, createDate = mEventCoerceTime, followModify = mEventCoerceModel)
            }
        } else {
            // The property code is passed as a string, and the FromCoerce intent extra defaults to
            // false when it is absent.
            newCustomerAddFollowInstance(activity.mContext as Activity, 1, "${activity.propertyDetailBean.data.propertyCode}",
                    activity.JumpAddFollowCode,
                    fromCoerce = activity.intent.getBooleanExtra("FromCoerce", false))
        }
    }
}
