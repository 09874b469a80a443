package com.quatalio.agentport.customer.activity

import android.content.Intent
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.base.BaseActivity

/**
 * 添加约看
 * path:ky-inq-addaboutbelt
 */
fun newCustomerRecordSeeInstance(baseActivity: BaseActivity, inquiryCode: String, trade: Int, systemTag: Int, requestCode: Int,
    inquiryNo: String = "", inquiryName: String = "", encryptTel: String = "") {
    // The intent is built and started only inside `next`, so nothing opens unless the
    // "ky-inq-addaboutbelt" check passes.
    PermissionConsts.isFlagNextToast("ky-inq-addaboutbelt", next = {
        val nIntent = Intent(baseActivity, CustomerAddAboutSeeActivity::class.java)
        nIntent.putExtra("InquiryCode", inquiryCode)
        nIntent.putExtra("InquiryTrade", trade)
        nIntent.putExtra("InquirySystemTag", systemTag)
        nIntent.putExtra(InquiryNo, inquiryNo)
        nIntent.putExtra(InquiryName, inquiryName)
        nIntent.putExtra(EncryptTel, encryptTel)
        baseActivity.startActivityForResult(nIntent, requestCode)
    })
}

/**
 * Has the same value as AddBeltSeeCode, so a request code alone does not tell the two screens'
 * results apart.
 */
const val AddAboustSeeCode = 100

/**
 * These extra keys are shared by the add-appointment and add-viewing launchers.
 */
const val EncryptTel = "EncryptTel"
const val InquiryName = "InquiryName"
const val InquiryNo = "InquiryNo"
