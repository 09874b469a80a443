package com.quatalio.agentport.customer.activity

import android.os.Bundle

import com.blankj.utilcode.util.ActivityUtils

/**
 * Starts from the current top activity, which receives the result under requestCode. The extra
 * keys must match those read in MergeCustomerActivity.
 */
fun startMergeCustomerActivity(userName: String,
                               phoneNum: String,
                               relationID: Int,
                               requestCode: Int) {
    Bundle().apply {
        putString("UserName", userName)
        putString("PhoneNum", phoneNum)
        putInt("RelationID", relationID)

        ActivityUtils.startActivityForResult(this, ActivityUtils.getTopActivity(),
                MergeCustomerActivity::class.java, requestCode)
    }
}
