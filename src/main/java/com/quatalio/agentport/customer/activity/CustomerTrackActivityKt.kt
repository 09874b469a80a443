package com.quatalio.agentport.customer.activity

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

/**
 * The top activity serves as the context, so callers need not pass one.
 */
fun startCustomerTrackActivity(inquiryCode: String) {
    val intent = Intent(ActivityUtils.getTopActivity(), CustomerTrackActivity::class.java)
    intent.putExtra("inquiryCode", inquiryCode)
    ActivityUtils.startActivity(intent)
}
