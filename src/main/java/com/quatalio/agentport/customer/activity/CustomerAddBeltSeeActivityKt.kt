package com.quatalio.agentport.customer.activity

import android.content.Intent
import com.quatalio.agentport.network.sinquiry.resultbean.BeltWatchInfoResultBean
import com.quatalio.baselibrary.base.BaseActivity

/**
 * 添加带看
 */
fun newCustomerAddBeltSeeInstance(baseActivity: BaseActivity, inquiryCode: String, trade: Int,
    requestCode: Int, cityID: Int, systemTag: Int, inquiryNo: String = "", inquiryName: String = "", encryptTel: String = "") {
    // Used when there is no prior appointment: aboutToSeeCode and listHouse go through as empty
    // strings, and no viewing data is attached.
    newCustomerAddBeltSeeInstance(baseActivity, inquiryCode, trade, "", "", requestCode, cityID, systemTag,
        inquiryNo, inquiryName, encryptTel)
}

fun newCustomerAddBeltSeeInstance(baseActivity: BaseActivity, inquiryCode: String, trade: Int,
    aboutToSeeCode: String, listHouse: String, requestCode: Int, cityID: Int, systemTag: Int,
    inquiryNo: String = "", inquiryName: String = "", encryptTel: String = "", data: BeltWatchInfoResultBean.Data?=null) {
    val nIntent = Intent(baseActivity, CustomerAddBeltSeeActivity::class.java)
    nIntent.putExtra("InquiryCode", inquiryCode)
    nIntent.putExtra("InquiryTrade", trade)
    nIntent.putExtra(AboutToSeeCodeJumpCode, aboutToSeeCode)
    // When data is null, toString on the null value stores the text "null" rather than an empty
    // string.
    nIntent.putExtra(BeltWatchCodeJumpCode, data?.beltWatchCode.toString())
    nIntent.putExtra("DeptEmployeeListCityID", cityID)
    nIntent.putExtra("DeptEmployeeListSystemTag", systemTag)
    nIntent.putExtra("listHouse", listHouse)
    nIntent.putExtra(InquiryNo, inquiryNo)
    nIntent.putExtra(InquiryName, inquiryName)
    nIntent.putExtra(EncryptTel, encryptTel)
    // The full record is attached only when present, so the receiver must handle the extra being
    // missing.
    if (data!=null){
        nIntent.putExtra("BeltWatchInfoResult", data)
    }
    baseActivity.startActivityForResult(nIntent, requestCode)
}

/**
 * Equal to AddAboustSeeCode (100).
 */
const val AddBeltSeeCode = 100
const val AboutToSeeCodeJumpCode = "AboutToSeeCodeJumpCode"
const val BeltWatchCodeJumpCode = "BeltWatchCodeJumpCode"
