package com.quatalio.agentport.fangkan.activity

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.view.View
import com.quatalio.agentport.base.BaseAndActivity

fun jumpSearchFangKanActivity(activity: BaseAndActivity, view: View) {
    val intent = Intent(activity, SearchFangKanActivity::class.java)
    // Scene transitions need API 21; older devices fall back to a plain start.
    if (Build.VERSION.SDK_INT >= 21) {
        // "Search" must match the target view's transitionName for the shared-element animation to
        // play.
        val options: ActivityOptions = ActivityOptions.makeSceneTransitionAnimation(
            activity ,view,"Search"
        )
        activity.startActivity(intent,options.toBundle())
    } else {
        activity.JumpActivity(intent)
    }
}
