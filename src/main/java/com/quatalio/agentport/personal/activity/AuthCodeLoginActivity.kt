/*
 * Completes a login that needs an SMS verification code. The caller passes the mobile number,
 * employee number and password as extras. The user requests a code and types six characters, and
 * the SMS service checks that code before the mobile login call is made. The two network calls are
 * chained, so login runs only inside the check's onSuccessTwo callback, and both calls show
 * progress dialogs bound to this activity. The login response code then decides the outcome: cache
 * the credentials and return RESULT_OK, offer a web page through a confirmation dialog, or show
 * the server message.
 */
package com.quatalio.agentport.personal.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.index.activity.newWebViewInstance
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.network.approval.SApproval.AddInstanceEnum
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.requestbean.CheckSMSCodeRequestBean
import com.quatalio.agentport.network.scomm.requestbean.SendSMSRequestBean
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.quatalio.agentport.network.spersonnel.requestbean.LoginForMobileRequestBean
import com.quatalio.agentport.network.spersonnel.resultbean.LoginForMobileBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.CountDownTimerHelper
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.SoftHideKeyBoardUtils
import com.quatalio.baselibrary.utils.GsonUtils
import kotlinx.android.synthetic.main.activity_authlogin.*

class AuthCodeLoginActivity : BaseAndActivity() {
    override fun getLayoutId() = R.layout.activity_authlogin

    override fun isTranslucent() = true

    // Created in initVariables before either click listener is registered, so it is set before the
    // send-code path can call start.
    lateinit var countDownTimerHelper: CountDownTimerHelper

    @SuppressLint("SetTextI18n")
    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        setTopLineGone(false)
        SoftHideKeyBoardUtils.controlKeyboardLayout(relativeLayout, textLogin)
        // The same EmpNoIntent extra is sent again in the login request, so the displayed number
        // and the submitted number always match.
        textEmpNo.text = intent?.getStringExtra(EmpNoIntent)
        // The countdown is bound to the send-code button. When it ends, the listener restores the
        // button's white text and selector background.
        countDownTimerHelper = CountDownTimerHelper(textAuthCode, "获取验证码", 60)
        countDownTimerHelper.setOnFinishListener {
            textAuthCode.setTextColor(resources.getColor(R.color.white))
            textAuthCode.setBackgroundResource(R.drawable.main_button_selector)
        }


        // Restyles the login button after each edit: the active look for exactly six characters
        // and the grey look otherwise, so 5 or 7 characters both give grey. This is visual only,
        // because the click handler repeats the length check.
        editAuthCode.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                if (editable.isNullOrEmpty() || editable.length != 6) {
                    textLogin.setTextColor(resources.getColor(R.color.color_font_nine))
                    textLogin.setBackgroundResource(R.drawable.main_button_not_click)
                } else {
                    textLogin.setTextColor(resources.getColor(R.color.color_white))
                    textLogin.setBackgroundResource(R.drawable.main_button_selector)
                }
            }
        })
        //设置登陆的点击事件
        addClickListener(textLogin) {
            // Taps with any length other than six are ignored silently, with no request and no
            // toast.
            if (editAuthCode.text.length != 6) {
                return@addClickListener
            }
            // Step one checks the typed code against the mobile extra with type 1, the same value
            // the send request uses, before any login attempt.
            HttpSComm.httpCheckSMSCode(object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
                override fun onSuccessTwo(result: String) {
                    super.onSuccessTwo(result)
                    // Step two runs only after the check succeeds. It posts the employee number,
                    // the password and the code text, read again from the field at this moment.
                    HttpSPersonnel.httpLoginForMobile(
                        object : BaseProgressCallBack<String>(BaseIProgressDialog(this@AuthCodeLoginActivity)) {
                            override fun onSuccess(t: String) {
                                val bean = GsonUtils.toBean(t, LoginForMobileBean::class.java)
                                // A null bean from GsonUtils.toBean is handled with a parse-error
                                // toast instead of reaching the code switch.
                                if (bean == null) {
                                    ToastUtils.showShort("数据解析异常")
                                } else {
                                    // The first two branches read bean.data.oCityID and strEmpNo
                                    // before any dialog is shown, so they depend on data being
                                    // present in the response.
                                    when (bean.code) {
                                        2005, 2007 -> {
                                            // Codes 2005 and 2007 share one path. A page address
                                            // is built from the PerInfo code, the city ID as text
                                            // and the employee number, and the dialog asks whether
                                            // to complete the employee profile.
                                            val completePerInfo = SApproval.getCompletePerInfo(
                                                AddInstanceEnum.PerInfo.code,
                                                bean.data.oCityID.toString(),
                                                bean.data.strEmpNo
                                            )
                                            DialogUtils.showNormalBackDialog(
                                                this@AuthCodeLoginActivity,
                                                "完善员工资料",
                                                "该员工的员工资料未完善，需完善后方可使用账号登录，是否去完善资料？",
                                                "再想想",
                                                "去完善",
                                                null
                                            ) { _, dialog ->
                                                dialog?.dismiss()
                                                // The confirm lambda dismisses the dialog first and
                                                // then opens the prepared page in a web view.
                                                newWebViewInstance(
                                                    getMContext() as Activity,
                                                    completePerInfo,
                                                    0
                                                )
                                            }
                                        }
                                        // Same flow as above, but with the Start code, and the
                                        // dialog offers to submit a request to re-enable a
                                        // disabled account.
                                        2002 -> {
                                            val completePerInfo = SApproval.getCompletePerInfo(
                                                AddInstanceEnum.Start.code,
                                                bean.data.oCityID.toString(),
                                                bean.data.strEmpNo
                                            )
                                            DialogUtils.showNormalBackDialog(
                                                this@AuthCodeLoginActivity,
                                                "是否提交启用申请",
                                                "该账号已被停用，是否提交启用申请，启用账号？",
                                                "取消",
                                                "提交",
                                                null
                                            ) { _, dialog ->
                                                dialog?.dismiss()
                                                newWebViewInstance(
                                                    getMContext() as Activity,
                                                    completePerInfo,
                                                    0
                                                )
                                            }
                                        }
                                        // On success, the password extra and the raw response JSON
                                        // are stored in SPUtils under these keys, and then the
                                        // caller receives RESULT_OK.
                                        2000 -> {
                                            SPUtils.getInstance().put(
                                                "cache_consts_login_password",
                                                intent?.getStringExtra(
                                                    PasswordIntent
                                                )
                                            )
                                            SPUtils.getInstance().put(
                                                "cache_consts_login_emp_info_bean",
                                                t
                                            )
                                            // isUpDateFirstPwd passes bean.data.isFirstPwd back to
                                            // the caller in the result intent.
                                            val resultIntent =
                                                Intent().also { it.putExtra("isUpDateFirstPwd", bean.data.isFirstPwd) }
                                            setResult(Activity.RESULT_OK, resultIntent)
                                            finish()
                                        }
                                        else -> ToastUtils.showShort(bean.msg)
                                    }
                                }
                            }

                        },
                        LoginForMobileRequestBean(
                            intent.getStringExtra(EmpNoIntent).toStr(),
                            intent.getStringExtra(PasswordIntent).toStr(),
                            editAuthCode.text.toString()
                        ).toHttpParams()
                    )
                }

                // When the check fails, the server message is shown and no login call is made.
                override fun onSuccessNotTwo(result: String) {
                    super.onSuccessNotTwo(result)
                    ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
                }
            }, CheckSMSCodeRequestBean(
                intent.getStringExtra(MobileIntent).toStr(),
                1,
                editAuthCode.text.toString()
            ).toHttpParams())
        }

        // Requests a code for the mobile extra. The countdown starts only when the send succeeds,
        // so a failed send shows the server message and leaves the button as it was.
        addClickListener(textAuthCode) {
            HttpSComm.httpSendSMS(
                object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
                    override fun onSuccessTwo(result: String) {
                        super.onSuccessTwo(result)
                        countDownTimerHelper.start()
                    }

                    override fun onSuccessNotTwo(result: String) {
                        super.onSuccessNotTwo(result)
                        ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
                    }
                }, SendSMSRequestBean(
                    intent.getStringExtra(MobileIntent).toStr(),
                    1
                ).toHttpParams()
            )
        }

    }

    // Closes this screen when a child started with request code 0 returns RESULT_OK; any other
    // combination keeps it open.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            finish()
        }
    }
}

/**
 * These are the extra keys this activity reads. MobileIntent feeds both SMS requests, EmpNoIntent
 * feeds the label and the login, and PasswordIntent feeds the login and the cached password.
 */
const val MobileIntent = "MobileIntent"

const val EmpNoIntent = "EmpNoIntent"

const val PasswordIntent = "PasswordIntent"

const val IsForgetPassword = "isForgetPassword"
