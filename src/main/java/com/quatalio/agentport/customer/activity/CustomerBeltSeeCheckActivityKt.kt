package com.quatalio.agentport.customer.activity

import android.content.Intent
import android.os.Bundle
import com.quatalio.agentport.network.sinquiry.resultbean.BeltWatchInfoResultBean
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.base.BaseActivity

fun newCustomerBeltSeeCheckInstance(
    activity: BaseActivity,
    beltWatchInfoResultBean: BeltWatchInfoResultBean,
    callTime: String,
    requestCode: Int

) {
    // The check screen opens only through the block passed to isFlagNextToast for
    // "ky-look-beltcheck".
    PermissionConsts.isFlagNextToast("ky-look-beltcheck") {
        activity.startActivityForResult(
            Intent(activity, CustomerBeltSeeCheckActivity::class.java).apply {
                val bundle = Bundle()
                // CustomerBeltSeeCheckActivity reads the bean under this key with !!. It reads
                // callTime under "callTime" and uses the current time when that is empty.
                bundle.putSerializable(BeltSeeCheckJumpBean,beltWatchInfoResultBean)
                putExtras(bundle)
                putExtra("callTime",callTime)
            },requestCode)
    }
}

const val BeltSeeCheckJumpBean = "BeltSeeCheckJumpBean"
