package com.quatalio.agentport.customer.activity

import android.content.Intent
import com.quatalio.baselibrary.base.BaseActivity
import com.quatalio.baselibrary.base.BaseFragment

/**
 * Sets only the mode. The activity then reads KeyWord as absent, whEmpCode as 0 and FromCoerce as
 * false, and no result is requested.
 */
fun newCustomerAboutAndBeltListInstance(baseFragment: BaseFragment, type: Int) {
    var intent = Intent(baseFragment.context, CustomerAboutAndBeltListActivity::class.java);
    intent.putExtra(AboutBeltJumpType, type)
    baseFragment.JumpActivity(intent)
}

/**
 * These extra keys are read by CustomerAboutAndBeltListActivity, so both sides must use the same
 * strings.
 */
const val AboutBeltJumpType = "AboutBeltJumpType"
const val KeyWord = "KeyWord"
fun newCustomerAboutAndBeltListInstance(baseFragment: BaseActivity, type: Int, code: String, requestcode: Int, whEmpCode: Int = 0, flag: Boolean = false) {
    var intent = Intent(baseFragment, CustomerAboutAndBeltListActivity::class.java);
    intent.putExtra(KeyWord, code)
    intent.putExtra(AboutBeltJumpType, type)
    intent.putExtra("whEmpCode", whEmpCode)
    intent.putExtra("FromCoerce", flag)
    baseFragment.startActivityForResult(intent, requestcode)
}
