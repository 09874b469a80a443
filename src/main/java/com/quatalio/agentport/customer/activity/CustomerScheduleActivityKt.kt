package com.quatalio.agentport.customer.activity

import android.content.Intent

import com.quatalio.baselibrary.base.BaseActivity

/**
 * The schedule screen reads this under InquiryCode and uses -1 if it is missing.
 */
fun newCustomerScheduleInstance(baseActivity: BaseActivity, code: Int) {
    val intent = Intent(baseActivity, CustomerScheduleActivity::class.java)
    intent.putExtra("InquiryCode", code)
    baseActivity.JumpActivity(intent)
}
