package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Opens the order list with a plain jump, so no result comes back.
 */
fun newFangKanOrderListInstance(activity: Activity) {
    val intent = Intent(activity, FangKanOrderListActivity::class.java)
    BaseAndUtils.JumpActivity(activity, intent)
}
