package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Opens CustomerAddFollowActivity for a result. type is sent under AddFollowType (1 add, 2
 * modify). The trade value is not put into the intent.
 */
fun newCustomerAddFollowInstance(
    baseActivity: Activity,
    type: Int,
    inquiryCode: String,
    requestCode: Int,
    phoneNum: String = "",
    callPhoneType: Int = 1,
    followType: String = "去电",
    forceCode: Int = 0,
    flag: Boolean = false,
    isModify: Boolean = true,
    trade: Int = 2,
) {
    val intent = Intent(baseActivity, CustomerAddFollowActivity::class.java).apply {
        putExtra(AddFollowType, type)
        // These three extras use literal keys rather than constants, so the receiving screen must
        // read exactly "InquiryCode", "FromCoerce" and "IsModify".
        putExtra("InquiryCode", inquiryCode)
        putExtra(PhoneNum, phoneNum)
        putExtra(CallPhoneType, callPhoneType)
        putExtra(FollowType, followType)
        putExtra(ForceCode, forceCode)
        putExtra("FromCoerce", flag)
        putExtra("IsModify", isModify)
    }
    BaseAndUtils.startActivityForResult(baseActivity, intent, requestCode)

}

const val CallFollowCode = "CallFollowCode"//跟进编号
const val PhoneNum = "PhoneNum"//需要拨打的电话
const val CallPhoneType = "CallPhoneType" // 是否是是第一通电话
const val FollowType = "FollowType"
const val ForceCode = "ForceCode"
const val AddFollowType = "AddFollowType" //是增加跟进还是修改跟进 1增加 2修改
