package com.quatalio.agentport.personal.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.agentport.network.spersonnel.requestbean.AddDeviceApplyRequestBean
import com.quatalio.baselibrary.utils.BaseAndUtils
import java.io.Serializable

fun JumpApplyActivity(
    activity: Activity,
    addDeviceApplyRequestBean: AddDeviceApplyRequestBean
) {
    val intent = Intent(activity, LoginAuthorizationApplyActivity::class.java)
    // The key must match the one LoginAuthorizationApplyActivity reads, and that activity fails
    // without it.
    intent.putExtra(
        "AddDeviceApplyRequestBean",
        addDeviceApplyRequestBean as Serializable
    )
    BaseAndUtils.JumpActivity(activity, intent)
}
