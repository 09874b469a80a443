package com.quatalio.agentport.customer.activity

import android.content.Intent

import com.quatalio.baselibrary.base.BaseActivity
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Any result comes back to baseActivity under request code 1001. flag is sent as FromCoerce and
 * defaults to false.
 */
fun newCustomerPropertyInstance(baseActivity: BaseActivity, type: Int, str: String, flag: Boolean = false) {
    val intent = Intent(baseActivity, CustomerPropertyActivity::class.java)
    intent.putExtra("type", type)
    intent.putExtra("FromCoerce", flag)
    intent.putExtra(CustomerTelStr, str)
    BaseAndUtils.startActivityForResult(baseActivity, intent, 1001)
}


const val CustomerTelStr = "CustomerTelStr"
