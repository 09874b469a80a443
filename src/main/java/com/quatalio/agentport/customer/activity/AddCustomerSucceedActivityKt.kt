package com.quatalio.agentport.customer.activity

import android.content.Intent
import com.quatalio.agentport.base.BaseAndActivity

/**
 * Extra keys here must match those read in AddCustomerSucceedActivity.initVariables.
 */
fun jumpAddCustomerSucceedActivity(
    activity: BaseAndActivity,
    customerId: Int,
    trade: Int,
    cityID: Int,
    systemTag: Int,
    inquiryNo:String="",
    inquiryName: String="",
    encryptTel: String="",
    isMerge: Boolean=false
) {
    val createIntent = Intent(activity, AddCustomerSucceedActivity::class.java)
    createIntent.putExtra("code", customerId)
    createIntent.putExtra("trade", trade)
    createIntent.putExtra("DeptEmployeeListCityID", cityID)
    createIntent.putExtra("DeptEmployeeListSystemTag", systemTag)
    createIntent.putExtra("InquiryNo", inquiryNo)
    createIntent.putExtra("InquiryName", inquiryName)
    createIntent.putExtra("EncryptTel", encryptTel)
    createIntent.putExtra("IsMerge",isMerge)
    activity.JumpActivity(createIntent)
    // Finishing the caller means Back from the success screen skips the entry screen.
    activity.finish()
}
