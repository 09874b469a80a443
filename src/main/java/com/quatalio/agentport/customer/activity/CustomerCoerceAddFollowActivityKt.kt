package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

const val CoerceValue = 1

/**
 * @business：跟进添加
 */
fun newCustomerCoerceAddFollowInstance(
  baseActivity: Activity, type: Int, inquiryCode: String, requestCode: Int, phoneNum: String = "", callPhoneType: Int = 0,
  forceCode: Int = 0, followType: String = "去电", callFollowCode: String, createDate: String, isClear: Boolean = false, isModify: Boolean = true,
) {
  val intent = Intent(baseActivity, CustomerCoerceAddFollowActivity::class.java)
  intent.putExtra("InquiryCode", inquiryCode)
  intent.putExtra("AddFollowType", type)
  intent.putExtra("PhoneNum", phoneNum)
  intent.putExtra("CallPhoneType", callPhoneType)
  intent.putExtra("ForceCode", forceCode)
  intent.putExtra("FollowType", followType)
  intent.putExtra("CallFollowCode", callFollowCode)
  intent.putExtra("IsModify", isModify)
  intent.putExtra("CreateDate", createDate)
  // Clear the shared flag before launching, so a true value left over from an earlier screen does
  // not make the new one finish in its first onResume.
  CustomerCoerceAddFollowActivity.reset()

  BaseAndUtils.startActivityForResult(baseActivity, intent, requestCode)
}


/**
 * Unknown codes fall back to the same label as 0, which is also the default followType.
 */
fun Int.followType(): String {
  return when (this) {
    0 -> "去电"
    1 -> "看电话"
    2 -> "看地址"
    else -> "去电"
  }

}

/**
 * Only 0, 1 and 2 give false. Every other value, negatives included, gives true.
 */
fun Int.followModify(): Boolean {
  when (this) {
    0,
    1,
    2 -> {
      return false
    }
    else -> {
      return true
    }
  }
}
