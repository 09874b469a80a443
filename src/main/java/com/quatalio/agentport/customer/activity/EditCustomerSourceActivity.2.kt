package com.quatalio.agentport.customer.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.base.BaseFragment

fun newEditCustomerSourceActivity(baseFragment: BaseFragment) {
    // The add screen opens only inside this permission-check callback for the "ky-inq-add" key.
    PermissionConsts.isFlagNextToast("ky-inq-add") {
        baseFragment.JumpActivity(EditCustomerSourceActivity::class.java)
    }
}

fun newEditCustomerSourceActivity(bundle: Bundle) {
    PermissionConsts.apply {
        isFlagNextToast("ky-inq-add") {
            ActivityUtils.startActivity(bundle, ActivityUtils.getTopActivity(), EditCustomerSourceActivity::class.java)
        }
    }


}

fun newEditCustomerSourceActivity(
    activity: BaseAndActivity,
    code: String,
    requestCode: Int
) {
    PermissionConsts.apply {
        // Editing is checked against its own "ky-inq-edit" key, not the add key.
        isFlagNextToast("ky-inq-edit") {
            activity.startActivityForResult(
                Intent(activity, EditCustomerSourceActivity::class.java)
                    .let { it.putExtra(isCustomerEdit, true);it.putExtra(customerCode, code);it },
                requestCode
            )
        }
    }
}

fun newEditCustomerSourceActivity(
    activity: BaseAndActivity,
    code: String
) {
    // A negative request code makes startActivityForResult act like startActivity, so no result
    // comes back.
    newEditCustomerSourceActivity(
        activity,
        code,-1
    )
}

internal const val REQUEST_SELECT_PHONE_NUMBER = 1000

/**
 * The edit intent carries its extras under these keys.
 */
const val isCustomerEdit = "isEdit"
const val customerCode = "code"

const val TRADE = "trade"

const val AddCustomerCode = 0
