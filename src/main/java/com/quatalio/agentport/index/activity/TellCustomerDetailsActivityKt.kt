@file:JvmName("TellCustomerDetailsActivityKt")

package com.quatalio.agentport.index.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * This key matches the "UserID" query parameter and the key passed to login.
 */
const val UserId = "UserID"

/**
 * Starts from the top activity, so callers need no Context.
 */
fun startTellCustomerDetails(userId: String) {
    val intent = Intent(ActivityUtils.getTopActivity(), TellCustomerDetailsActivity::class.java)
    intent.putExtra(UserId, userId)
    ActivityUtils.startActivity(intent)
}
