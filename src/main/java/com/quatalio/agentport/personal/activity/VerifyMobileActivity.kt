/*
 * Verifies a mobile number by SMS code, then routes to the password reset either directly or
 * through account selection. An employee number passed by newVerifyMobileInstance triggers
 * getPhoneNum, which fills and locks the phone field and supplies the employee code. A successful
 * send starts the countdown and sets flagSendSMS. After the code check, resetPassword or
 * getEmpNoForMobile opens the next screen for a result, and a RESULT_OK from either path closes
 * this screen too. In first-password mode the back button is hidden and the back key is swallowed.
 */
package com.quatalio.agentport.personal.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.requestbean.CheckSMSCodeRequestBean
import com.quatalio.agentport.network.scomm.requestbean.SendSMSRequestBean
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.quatalio.agentport.network.spersonnel.resultbean.EmpMobileForEmpNoBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.personal.bean.EmpNoForMobile
import com.quatalio.agentport.utils.CountDownTimerHelper
import com.quatalio.agentport.utils.SoftHideKeyBoardUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.activity_forget_password.*

/**
 * 验证手机号
 */
class VerifyMobileActivity : BaseAndActivity() {

    // Read from the isForgetPassword extra. It only matters after the code check, where it allows
    // a lookup by phone when no employee number was supplied.
    var isForgetPassword = false

    var isUpDateFirstPwd = false//是否是首次进入修改密码
    // Holds the last getPhoneNum response; its data supplies strEmpCode and the mobile shown in
    // the phone field.
    var empMobileForEmpNoBean = EmpMobileForEmpNoBean()
    var empNo = ""
    // Employee number from the EmpNoIntent extra. Whether it is empty decides if getPhoneNum runs
    // and, in forget-password mode, whether the lookup by phone is needed.
    var empNoa = ""
    // Filled only by getPhoneNum, so it stays empty when no employee number was passed.
    var strEmpCode = ""
    lateinit var countDownTimerHelper: CountDownTimerHelper
    // Once one send succeeds, this stays true for the rest of the screen's life.
    var flagSendSMS = false//是否发送过短信

    override fun initVariables(savedInstanceState: Bundle?) {
        SoftHideKeyBoardUtils.controlKeyboardLayout(
            findViewById(R.id.content),
            findViewById(R.id.textLogin)
        )
        isForgetPassword = intent.getBooleanExtra("isForgetPassword", false)
        isUpDateFirstPwd = intent.getBooleanExtra("isUpDateFirstPwd", false)
        // First-password mode hides the back view and writes true to cache_consts_login_status;
        // dispatchKeyEvent blocks the hardware back key in the same mode.
        if (isUpDateFirstPwd) {
            remindTv.visibility = View.VISIBLE
            back.visibility = View.GONE
            SPUtils.getInstance().put("cache_consts_login_status", true)
        } else {
            remindTv.visibility = View.GONE
            back.visibility = View.VISIBLE
        }
        // A non-empty employee number triggers the server lookup of the bound mobile; with none,
        // the user types the phone number themselves.
        empNoa = intent.getStringExtra("EmpNoIntent").toStr()
        if (empNoa.isEmpty()) {
            empNoa = ""
        } else {
            getPhoneNum()
        }

        setTitleGone()
        setTopLineGone(false)
        addClickListener(content)

        // The watchers below show the send button as active only when this helper's time is 0L.
        countDownTimerHelper = CountDownTimerHelper(textAuthCode, "获取验证码", 60)
        // When the countdown ends, the send button is restyled with the same rule as the phone
        // watcher, because no text change fires at that moment.
        countDownTimerHelper.setOnFinishListener {
            if (editEmpNo.text.toString().length >= 11 && countDownTimerHelper.time == 0L) {
                textAuthCode.setTextColor(resources.getColor(R.color.white))
                textAuthCode.setBackgroundResource(R.drawable.main_button_selector)

            } else {
                textAuthCode.setTextColor(resources.getColor(R.color.color_font_nine))
                textAuthCode.setBackgroundResource(R.drawable.main_button_not_click)
            }
        }

        editEmpNo.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                // The send button looks active only with at least 11 characters and a time of 0L;
                // for example, 11 digits while time is still non-zero keep it grey.
                if (editEmpNo.text.toString().length >= 11 && countDownTimerHelper.time == 0L) {
                    textAuthCode.setTextColor(resources.getColor(R.color.white))
                    textAuthCode.setBackgroundResource(R.drawable.main_button_selector)
                } else {
                    textAuthCode.setTextColor(resources.getColor(R.color.color_font_nine))
                    textAuthCode.setBackgroundResource(R.drawable.main_button_not_click)
                }
                // The login button's style needs all three conditions. This block is repeated in
                // the code watcher because either field can be the last one changed.
                if (editEmpNo.text.toString().length >= 11 && flagSendSMS && editAuthCode.text.toString().length >= 6) {
                    var textLoginColor = textLogin.background as QMUIRoundButtonDrawable
                    textLoginColor.setBgData(resources.getColorStateList(R.color.color_main))
                    textLogin.setTextColor(resources.getColor(R.color.color_white))
                } else {
                    var textLoginColor = textLogin.background as QMUIRoundButtonDrawable
                    textLoginColor.setBgData(resources.getColorStateList(R.color.color_not_click))
                    textLogin.setTextColor(resources.getColor(R.color.color_font_nine))
                }
            }
        })

        // Puts the cursor at the end of any text already in the phone field.
        editEmpNo.setSelection(editEmpNo.text.toString().length)

        addClickListener(textAuthCode) {

            //发验证码
            if (editEmpNo.text.toString().length >= 11) {
                val elseBaseIProgressDialog = BaseIProgressDialog(this)
                HttpSComm.httpSendSMS(
                    object : BaseProgressCallBack<String>(elseBaseIProgressDialog) {
                        override fun onSuccessTwo(result: String) {
                            super.onSuccessTwo(result)
                            // The countdown, the recorded number and flagSendSMS are set only when
                            // the send succeeds, so a failed send leaves the login button
                            // inactive.
                            countDownTimerHelper.start()
                            empNo = editEmpNo.text.toString()
                            flagSendSMS = true
                        }

                        override fun onSuccessNotTwo(result: String) {
                            super.onSuccessNotTwo(result)
                            var userInfoBeam = GsonUtils.toBean(result, BaseBean::class.java)
                            ToastUtils.showShort(userInfoBeam.msg)
                        }

                        override fun onError(e: ApiException) {
                            super.onError(e)
                        }
                    },
                    SendSMSRequestBean(
                        editEmpNo.text.toString(),
                        2
                    ).toHttpParams()
                )
            }
        }

        editAuthCode.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)

                if (editEmpNo.text.toString().length >= 11 && flagSendSMS && editAuthCode.text.toString().length >= 6) {
                    var textLoginColor = textLogin.background as QMUIRoundButtonDrawable
                    textLoginColor.setBgData(resources.getColorStateList(R.color.color_main))
                    textLogin.setTextColor(resources.getColor(R.color.color_white))
                } else {
                    var textLoginColor = textLogin.background as QMUIRoundButtonDrawable
                    textLoginColor.setBgData(resources.getColorStateList(R.color.color_not_click))
                    textLogin.setTextColor(resources.getColor(R.color.color_font_nine))

                }
            }
        })

        // Repeats the login-button conditions, because the button's colour does not stop clicks.
        addClickListener(textLogin) {
            //验证验证码
            if (editEmpNo.text.toString().length >= 11 && flagSendSMS && editAuthCode.text.toString().length >= 6) {
                val elseBaseIProgressDialog = BaseIProgressDialog(this)
                HttpSComm.httpCheckSMSCode(
                    object : BaseProgressCallBack<String>(elseBaseIProgressDialog) {
                        // The next screen depends on the mode. Outside forget-password mode, or
                        // when an employee number was passed, the known account is reset directly;
                        // only forget-password mode with no employee number looks up accounts by
                        // phone.
                        override fun onSuccessTwo(result: String) {
                            super.onSuccessTwo(result)
                            if (!isForgetPassword) {
                                resetPassword(empNoa, strEmpCode, isUpDateFirstPwd)
                            } else {
                                if (empNoa.isNotEmpty()) {
                                    resetPassword(empNoa, strEmpCode, isUpDateFirstPwd)
                                } else {
                                    getEmpNoForMobile(isUpDateFirstPwd)

                                }

                            }

                        }

                        override fun onSuccessNotTwo(result: String) {
                            super.onSuccessNotTwo(result)
                            val userInfoBeam = GsonUtils.toBean(result, BaseBean::class.java)
                            ToastUtils.showShort(userInfoBeam.msg)
                        }
                    },
                    CheckSMSCodeRequestBean(
                        editEmpNo.text.toString(),
                        2,
                        editAuthCode.text.toString()
                    ).toHttpParams()
                )
            }
        }

    }

    // Looks up the mobile bound to empNoa; on success it also sets strEmpCode. A non-empty mobile
    // is written into the phone field and locked, and writing that text fires the phone watcher,
    // which restyles both buttons.
    private fun getPhoneNum() {
        val elseBaseIProgressDialog = BaseIProgressDialog(this)
        HttpSPersonnel.httpGetEmpMobileForEmpNo(
            object : BaseProgressCallBack<String>(elseBaseIProgressDialog) {
                override fun onSuccessTwo(result: String) {
                    super.onSuccessTwo(result)
                    empMobileForEmpNoBean = GsonUtils.toBean(result, EmpMobileForEmpNoBean::class.java)
                    strEmpCode = empMobileForEmpNoBean.data.strEmpCode
                    if (empMobileForEmpNoBean.data.mobile.isNotEmpty()) {
                        editEmpNo.setText(empMobileForEmpNoBean.data.mobile)
                        editEmpNo.isEnabled = false
                    }
                }

                override fun onSuccessNotTwo(result: String) {
                    super.onSuccessNotTwo(result)
                    empMobileForEmpNoBean = GsonUtils.toBean(result, EmpMobileForEmpNoBean::class.java)
                    ToastUtils.showShort(empMobileForEmpNoBean.msg)
                }
            },
            empNoa
        )
    }

    lateinit var empNoForMobile: EmpNoForMobile//对象
    // Fetches the accounts bound to the typed phone and picks the next screen by count. None shows
    // the server message, one goes straight to resetPassword, and several open
    // SelectAccountActivity. Example: with three accounts where the second's empNo equals empNoa,
    // only index 1 gets isDefaultSelect, so the list opens with that row chosen and Next enabled.
    fun getEmpNoForMobile(isUpDateFirstPwd: Boolean = false) {
        val mobile = editEmpNo.text.toString()
        val elseBaseIProgressDialog = BaseIProgressDialog(this)
        HttpSPersonnel.httpPostEmpNoForMobile(
            mobile,
            object : BaseProgressCallBack<String>(elseBaseIProgressDialog) {
                override fun onSuccessTwo(result: String) {
                    super.onSuccessTwo(result)
                    empNoForMobile = GsonUtils.toBean(result, EmpNoForMobile::class.java)
                    if (empNoForMobile.data.empInfo.isNotEmpty()) {
                        if (empNoForMobile.data.empInfo.size == 1) {//只有一个
                            resetPassword(
                                empNoForMobile.data.empInfo[0].empNo,
                                empNoForMobile.data.empInfo[0].strEmpCode,
                                isUpDateFirstPwd
                            )//跳转到重置密码
                        } else {
                            //找到对应的员工ID
                            for (index in 0 until empNoForMobile.data.empInfo.size) {
                                if (empNoa == empNoForMobile.data.empInfo[index].empNo) {
                                    empNoForMobile.data.empInfo[index].isDefaultSelect = true
                                    break
                                }
                            }
                            // Launched with FinishRequestCode, which onActivityResult accepts
                            // alongside JumpResetPassword.
                            selectAccountActivity(this@VerifyMobileActivity, empNoForMobile)
                        }
                    } else {
                        ToastUtils.showShort(empNoForMobile.msg)
                    }

                }

                override fun onSuccessNotTwo(result: String) {
                    super.onSuccessNotTwo(result)
                    var userInfoBeam = GsonUtils.toBean(result, BaseBean::class.java)
                    ToastUtils.showShort(userInfoBeam.msg)
                }
            })
    }

    // The extra keys are literals matching ResetPasswordActivity.StrEmpCode, empNoCode and the
    // IsUpDateFirstPwd constant; they must stay equal for the reset screen to read them.
    fun resetPassword(empNo: String, strEmpCode: String, isUpDateFirstPwd: Boolean = false) {
        val intent = Intent(this, ResetPasswordActivity::class.java)
        intent.putExtra("StrEmpCode", strEmpCode)//员工code
        intent.putExtra("empNoCode", empNo)//员工编码
        intent.putExtra("isUpDateFirstPwd", isUpDateFirstPwd)//是否是首次修改密码
        startActivityForResult(intent, JumpResetPassword)

    }

    // In first-password mode, back-key events return false without calling super, so the
    // activity's own back handling never runs and the user cannot leave before resetting.
    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && isUpDateFirstPwd) {
            return false
        }
        return super.dispatchKeyEvent(keyEvent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // JumpResetPassword is the request code used by resetPassword. A RESULT_OK from it, or from
        // FinishRequestCode (selectAccountActivity), is passed up to the caller and this screen
        // closes. Any other result keeps the user here to try again.
        if (resultCode == Activity.RESULT_OK && (requestCode == JumpResetPassword || requestCode == FinishRequestCode)) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_forget_password
    override fun isTranslucent(): Boolean {
        return true
    }
}

/**
 * Opens this screen for a result with the employee number and both mode flags. empNo may be empty,
 * in which case the user enters the phone number by hand.
 */
fun newVerifyMobileInstance(activity: Activity,empNo: String,requestCode: Int,isForgetPassword: Boolean = false,isUpDateFirstPwd: Boolean = false) {
    val intent = Intent(activity, VerifyMobileActivity::class.java)
    intent.putExtra("EmpNoIntent", empNo)
    intent.putExtra("isForgetPassword", isForgetPassword)
    intent.putExtra(IsUpDateFirstPwd, isUpDateFirstPwd)
    BaseAndUtils.startActivityForResult(activity,intent,requestCode);

}
/**
 * Request code for resetPassword, distinct from FinishRequestCode.
 */
const val JumpResetPassword = 101;
/**
 * Extra key shared with ResetPasswordActivity, which reads the same flag to show its reminder.
 */
const val IsUpDateFirstPwd = "isUpDateFirstPwd"
