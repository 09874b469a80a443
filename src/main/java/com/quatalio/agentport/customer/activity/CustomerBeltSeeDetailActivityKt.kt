package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * The result returns to the fragment under requestCode. FromCoerce is false unless the caller says
 * otherwise.
 */
fun newCustomerBeltSeeDetailInstance(baseFragment: BaseFragment, requestCode: Int, BeltWatchCode: String, fromCoerce: Boolean = false) {
    val intent = Intent(baseFragment.context, CustomerBeltSeeDetailActivity::class.java)
    intent.putExtra(BeltWatchCodeJump, BeltWatchCode)
    intent.putExtra("FromCoerce", fromCoerce)
    baseFragment.startActivityForResult(intent, requestCode)
}

/**
 * Puts no FromCoerce extra, so a reader of that key gets its default.
 */
fun newCustomerBeltSeeDetailInstance(activity: Activity, requestCode: Int, BeltWatchCode: String) {
    val intent = Intent(activity, CustomerBeltSeeDetailActivity::class.java)
    intent.putExtra(BeltWatchCodeJump, BeltWatchCode)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}

/**
 * Extra key both launchers use for the belt-watch code.
 */
const val BeltWatchCodeJump = "BeltWatchCode"
