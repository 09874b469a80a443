package com.quatalio.agentport.personal.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Both flags default to false. The IsUpDateFirstPwd key is the same one ResetPasswordActivity
 * reads.
 */
fun newVerifyMobileInstance(activity: Activity,empNo: String,requestCode: Int,isForgetPassword: Boolean = false,isUpDateFirstPwd: Boolean = false) {
    val intent = Intent(activity, VerifyMobileActivity::class.java)
    intent.putExtra("EmpNoIntent", empNo)
    intent.putExtra("isForgetPassword", isForgetPassword)
    intent.putExtra(IsUpDateFirstPwd, isUpDateFirstPwd)
    BaseAndUtils.startActivityForResult(activity,intent,requestCode);

}
const val JumpResetPassword = 101;
const val IsUpDateFirstPwd = "isUpDateFirstPwd"
