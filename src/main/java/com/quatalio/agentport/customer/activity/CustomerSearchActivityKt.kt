package com.quatalio.agentport.customer.activity

import android.content.Intent

import com.quatalio.baselibrary.base.BaseActivity
import com.quatalio.baselibrary.base.BaseFragment

/**
 * The result is delivered to the fragment's onActivityResult under the given request code.
 */
fun newCustomerSearchInstance(baseFragment: BaseFragment, type: Int, code: Int) {
    val intent = Intent(baseFragment.context, CustomerSearchActivity::class.java)
    intent.putExtra(CustomerSearchTypeJump, type)
    baseFragment.startActivityForResult(intent, code)
}

/**
 * This matches the fragment overload, except the activity itself receives the result.
 */
fun newCustomerSearchInstance(baseFragment: BaseActivity, type: Int, code: Int) {
    val intent = Intent(baseFragment, CustomerSearchActivity::class.java)
    intent.putExtra(CustomerSearchTypeJump, type)
    baseFragment.startActivityForResult(intent, code)
}

const val CustomerSearchTypeJump = "CustomerSearchTypeJump"
const val CustomerSearchResult = "CustomerSearchResult"
