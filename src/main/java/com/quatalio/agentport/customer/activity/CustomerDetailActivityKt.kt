package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.BaseAndUtils

const val InquirySystemTag = "InquirySystemTag"
const val InquiryTrade = "InquiryTrade"
/**
 * Extra key for the customer code; the follow-records screen reads it with -1 as the default.
 */
const val InquiryCode = "InquiryCode"
const val InquiryBean = "InquiryBean"

fun newCustomerDetailActivity(activity: BaseFragment, code: Int) {
    val intent = Intent(activity.context, CustomerDetailActivity::class.java)
    intent.putExtra(InquiryCode, code)
    activity.JumpActivity(intent)
}

fun newCustomerDetailActivity(code: Int) {
    // Starts from whatever activity is on top, so no result comes back.
    val intent = Intent(ActivityUtils.getTopActivity() as Context, CustomerDetailActivity::class.java)
    intent.putExtra(InquiryCode, code)
    ActivityUtils.startActivity(intent)
}

/**
 * @param fromCoerce 是否从强制跟进进入
 */
fun newCustomerDetailActivity(
    activity: Activity,
    code: Int,
    fromCoerce: Boolean = false,
    requestCode: Int = 1001
    /* 跳回该页面的标识 */
) {
    val intent = Intent(activity, CustomerDetailActivity::class.java)
    intent.putExtra(InquiryCode, code)
    // The forced-follow callback reads this back with the default false.
    intent.putExtra("FromCoerce", fromCoerce)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}
