package com.quatalio.agentport.customer.activity

import android.content.Intent
import android.os.Bundle

import com.quatalio.agentport.customer.bean.CustomerModifyMaintenanceJumpBean
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.base.BaseActivity

const val ModifyMaintenanceJumpBean = "ModifyMaintenanceJumpBean"

fun newCustomerModifyMaintenanceInstance(baseActivity: BaseActivity,customerModifyMaintenanceJumpBean: CustomerModifyMaintenanceJumpBean,requestCode: Int) {
    // The screen only opens if the isFlagNextToast check on "ky-inq-changeaccendant" lets this
    // block run.
    PermissionConsts.isFlagNextToast("ky-inq-changeaccendant") {
        val intent = Intent(baseActivity, CustomerModifyMaintenanceActivity::class.java)
        val bundle = Bundle()
        // The bean is sent as a Serializable under ModifyMaintenanceJumpBean, and the screen reads
        // it back by that key.
        bundle.putSerializable(ModifyMaintenanceJumpBean,customerModifyMaintenanceJumpBean)
        intent.putExtras(bundle)
        // It is started for a result, so the caller gets requestCode back in onActivityResult.
        baseActivity.startActivityForResult(intent,requestCode)
    }
}
