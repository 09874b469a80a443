package com.quatalio.agentport.customer.activity

import android.content.Intent
import com.quatalio.baselibrary.base.BaseActivity

/**
 * 跟进 房源跟进记录
 */
fun newCustomerFollowRecordsInstance(baseActivity: BaseActivity, code: Int,type: Int) {
    // A type of 0 shows customer follow types; any other value shows property follow types.
    val intent = Intent(baseActivity, CustomerFollowRecordsActivity::class.java)
    intent.putExtra(InquiryCode, code)
    intent.putExtra("type", type)
    baseActivity.JumpActivity(intent)
}
