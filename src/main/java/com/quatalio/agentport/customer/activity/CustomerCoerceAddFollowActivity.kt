/*
 * Extends the customer follow-up screen: it shows the CreateDate extra as title tips and makes the
 * house-info view open either a house detail or a customer detail screen, each with FromCoerce
 * set. The companion flags are process-wide mutable state. newCustomerCoerceAddFollowInstance
 * clears ISALLEDIT before each launch. After allEdit has been called, the next onResume returns
 * RESULT_OK and closes the screen. The extension functions turn an int code into a follow type
 * label and a modify flag.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quatalio.agentport.R
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.utils.toStr
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.baselibrary.utils.BaseAndUtils

class CustomerCoerceAddFollowActivity : CustomerAddFollowActivity() {
    override fun initVariables(savedInstanceState: Bundle?) {
        super.initVariables(savedInstanceState)
        showTittleTips(toStr(intent.getStringExtra("CreateDate")))
        findViewById<View>(R.id.houseinfo).setOnClickListener {
            // type 1: house follow-up, type 0: customer follow-up
            if (type == 1) {
                val intent = Intent(this@CustomerCoerceAddFollowActivity, HouseDetailActivity::class.java)
                // Both targets get the same inquiryCode converted with toIntNum; the house screen
                // reads it under HouseDetailJumpCode and the customer screen under InquiryCode.
                intent.putExtra("HouseDetailJumpCode", inquiryCode.toIntNum())
                intent.putExtra("FromCoerce", true)
                JumpActivity(intent)

            }
            if (type == 0) {
                val intent = Intent(this@CustomerCoerceAddFollowActivity, CustomerDetailActivity::class.java)
                intent.putExtra("InquiryCode", inquiryCode.toIntNum())
                intent.putExtra("FromCoerce", true);
                JumpActivity(intent)
            }


        }
    }

    /**
     * Ties the follow-up to the CallFollowCode extra; toStr wraps the extra, which may be absent.
     */
    override fun getCallFollowCode(): String {
        return toStr(intent.getStringExtra("CallFollowCode"))
    }

    override fun onResume() {
        super.onResume()
        // Because the flag is static, it is checked whenever this screen comes back to the
        // foreground. It stays true until reset runs, so any instance resumed while it is set
        // closes at once.
        if (ISALLEDIT == true) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        /**
         * Companion members are shared by every instance and keep their values until set again.
         */
        var ISHOUSE = false
        var ISCUSTOMER = false
        var ISMAIN = false
        var ISALLEDIT = false
        fun reset() {
            ISALLEDIT = false
        }

        fun allEdit() {
            ISALLEDIT = true

        }

        fun setMain(isedit: Boolean) {
            ISMAIN = isedit
        }

        fun setHouse(isedit: Boolean) {
            ISHOUSE = isedit

        }

        fun setCustomer(isedit: Boolean) {
            ISCUSTOMER = isedit
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}

const val CoerceValue = 1

/**
 * @business：跟进添加
 */
fun newCustomerCoerceAddFollowInstance(
  baseActivity: Activity, type: Int, inquiryCode: String, requestCode: Int, phoneNum: String? = "", followPurpose: Int = 0,
  forceCode: Int = 0, followType: String = "去电", callFollowCode: String, createDate: String, isClear: Boolean = false, followModify: Boolean = true,
) {
  val intent = Intent(baseActivity, CustomerCoerceAddFollowActivity::class.java)
  intent.putExtra("InquiryCode", inquiryCode)
  intent.putExtra("AddFollowType", type)
  intent.putExtra("PhoneNum", phoneNum)
  intent.putExtra("CallPhoneType", followPurpose)
  intent.putExtra("ForceCode", forceCode)
  intent.putExtra("FollowType", followType)
  intent.putExtra("CallFollowCode", callFollowCode)
  intent.putExtra("IsModify", followModify)
  intent.putExtra("CreateDate", createDate)
  // Clears a leftover true from an earlier session; otherwise the new screen would finish on its
  // first onResume.
  CustomerCoerceAddFollowActivity.reset()

  BaseAndUtils.startActivityForResult(baseActivity, intent, requestCode)
}


/**
 * Any code other than 1 or 2 gives the same label as 0; for example, 5 gives the label for 0.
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
 * Codes 0, 1 and 2 give false and every other code gives true; for example, -1 gives true.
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
