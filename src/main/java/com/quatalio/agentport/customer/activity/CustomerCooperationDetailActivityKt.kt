package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quatalio.agentport.network.sinquiry.resultbean.CustomerDetailBean
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Passes the bean under "DetailCustomer", the key the detail screen reads and casts. The request
 * code defaults to 0.
 */
fun JumpTOCustomerCooperationDetailActivity(activity: Activity,detaibean: CustomerDetailBean, code: Int = 0) {
    val intent = Intent(activity, CustomerCooperationDetailActivity::class.java)

    val bundle = Bundle().apply {
        putSerializable("DetailCustomer", detaibean)
    }
    intent.putExtras(bundle)
    BaseAndUtils.startActivityForResult(activity, intent, code)
}
