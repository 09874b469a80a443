package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Extra key under which the detail screen receives the code.
 */
val AboutToSeeCodeRequest = "AboutToSeeCode"

/**
 * Puts no "FromCoerce" extra, so the receiver gets its default.
 */
fun newCustomerAboutSeeDetailInstance(activity: Activity, requestCode: Int, AboutToSeeCode: String) {
    var intent: Intent = Intent(activity, CustomerAboutSeeDetailActivity::class.java)
    intent.putExtra(AboutToSeeCodeRequest, AboutToSeeCode)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}

/**
 * Started from the fragment, so its result is delivered to that fragment under requestCode.
 */
fun newCustomerAboutSeeDetailInstance(activity: BaseFragment, requestCode: Int, AboutToSeeCode: String, flag: Boolean = false) {
    var intent: Intent = Intent(activity.context, CustomerAboutSeeDetailActivity::class.java)
    intent.putExtra(AboutToSeeCodeRequest, AboutToSeeCode)
    intent.putExtra("FromCoerce", flag)
    activity.startActivityForResult(intent, requestCode)
}
