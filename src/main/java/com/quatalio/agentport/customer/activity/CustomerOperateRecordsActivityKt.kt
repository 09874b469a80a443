package com.quatalio.agentport.customer.activity

import android.content.Intent

import com.quatalio.baselibrary.base.BaseActivity

fun newCustomerOperateRecordsInstance(baseActivity: BaseActivity,code: Int,type: Int){
    val intent = Intent(baseActivity, CustomerOperateRecordsActivity::class.java)
    intent.putExtra("InquiryCode", code)
    intent.putExtra("type", type)
    // type 0 opens operation logs. Any other value opens property logs.
    baseActivity.JumpActivity(intent)
}
