package com.quatalio.agentport.fangkan.activity

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.view.View
import com.quatalio.agentport.base.BaseAndActivity

/**
 * @Description: 打开订单搜索
 */
fun jumpFangKanOrderSearchActivity(activity: BaseAndActivity, view: View) {
    val intent = Intent(activity, FangKanOrderSearchActivity::class.java)
    val sdkInt = Build.VERSION.SDK_INT
    // Shared-element transitions need API 21. "Search" must match the transitionName on the target
    // screen's view.
    if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
        val compat = ActivityOptions.makeSceneTransitionAnimation(activity, view, "Search")
        activity.startActivity(intent, compat.toBundle())
    } else {
        // Older devices get a plain jump with no animation.
        activity.JumpActivity(intent)
    }
}
