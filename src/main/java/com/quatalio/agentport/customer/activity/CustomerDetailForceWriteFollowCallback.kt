/*
 * Handles the forced-follow-up response for the customer detail screen. After the base progress
 * handling, it parses the JSON into ForceWriteFollowBean. When pending forced items exist, it
 * makes one coerced add-follow call per item. Otherwise it opens the ordinary add-follow screen
 * for the activity's inquiry, passing the intent's FromCoerce extra (default false).
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import com.quatalio.agentport.network.scomm.resultbean.ForceWriteFollowBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class CustomerDetailForceWriteFollowCallback(
    private val activity: CustomerDetailActivity,
    dialog: BaseIProgressDialog
) : BaseProgressCallBack<String>(dialog) {

    override fun onSuccess(result: String) {
        super.onSuccess(result)
        // A null or empty data list falls through to the ordinary add-follow branch.
        val bean = GsonUtils.toBean(result, ForceWriteFollowBean::class.java)
        //创建强制跟进录入
        if (bean.data != null && bean.data.size > 0) {
            // The list is walked from last to first, so the call for the first entry is made last.
            for (dataBean in bean.data.reversed()) {
                // businessType 1 passes 1 and any other value passes 0. objCode is sent as a
                // string, while 100, null and false are fixed arguments.
                newCustomerCoerceAddFollowInstance(
                    activity,
                    if (dataBean.businessType == 1) 1 else 0,
                    dataBean.objCode.toString() + "",
                    100,
                    null,
                    dataBean.followPurpose,
                    dataBean.forceCode,
                    dataBean.type.followType(),
                    dataBean.getCallFollowCode(),
                    dataBean.createDate,
                    false,
                    dataBean.type.followModify()
                )
            }
        } else
            newCustomerAddFollowInstance(
                activity.mContext as Activity,
                0,
                activity.inquiryCode,
                activity.EditFollowCode,
                null,
                0,
                null,
                0,
                activity.intent.getBooleanExtra("FromCoerce", false),//是否是强制资源
                false,
                0
            )
    }
}
