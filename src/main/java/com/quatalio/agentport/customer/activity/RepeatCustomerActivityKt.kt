package com.quatalio.agentport.customer.activity

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

/**
 * Callers check this code in onActivityResult to recognise a return from RepeatCustomerActivity.
 */
const val RepeatCustomerRequestCode = 1002

fun startRepeatCustomerActivity(inquiryCode: String) {
    val intent = Intent(ActivityUtils.getTopActivity(), RepeatCustomerActivity::class.java)
    intent.putExtra("InquiryCode", inquiryCode)

    ActivityUtils.getTopActivity().startActivityForResult(intent, RepeatCustomerRequestCode)
}
