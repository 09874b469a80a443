/*
 * Drives the sign-in screen: on entry it clears earlier session state, then enables the login
 * button only while the employee number has at least 5 characters and the password at least 6, and
 * posts both to the personnel login service. The response code picks the outcome: code 2000 stores
 * the raw response and calls loginSuccess, and the other listed codes open reactivation,
 * profile-completion, SMS-code or device-authorisation flows. loginSuccess loads the system tag
 * config and then the nav menu, and goes on to a first-password change or to toGesture only if
 * both succeed. toGesture checks face status and otherwise falls through to loginAction, which
 * builds a back stack of MainActivity plus an optional target screen chosen by the "toActivity"
 * extra. onActivityResult resumes this chain when the SMS-code, gesture or mobile-verification
 * screens return.
 */
package com.quatalio.agentport.personal.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.customer.activity.CustomerAboutSeeDetailActivity
import com.quatalio.agentport.customer.activity.CustomerBeltSeeDetailActivity
import com.quatalio.agentport.customer.activity.CustomerDetailActivity
import com.quatalio.agentport.customer.activity.EditCustomerSourceActivity
import com.quatalio.agentport.customer.activity.aboutToSeeCodeRequest
import com.quatalio.agentport.fangkan.activity.FangKangDetailsActivity
import com.quatalio.agentport.fangkan.activity.OrderDetailActivity
import com.quatalio.agentport.fkcamera.activity.CameraActivity
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.house.activity.SelectPropertyActivity
import com.quatalio.agentport.index.activity.CaptureActivity
import com.quatalio.agentport.index.activity.HouseVisitActivity
import com.quatalio.agentport.index.activity.MiniVisitorActivity
import com.quatalio.agentport.index.activity.MortgageCalculatorActivity
import com.quatalio.agentport.index.activity.TellCustomerActivity
import com.quatalio.agentport.index.activity.WebViewNoTitleActivity
import com.quatalio.agentport.index.activity.X5WebViewActivity
import com.quatalio.agentport.index.activity.newWebViewInstance
import com.quatalio.agentport.message.activity.HouseDynamicActivity
import com.quatalio.agentport.message.activity.HouseRoleDetailActivity
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.network.presenter.GetEmpNavMenuListPresenter
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.quatalio.agentport.network.spersonnel.requestbean.AddDeviceApplyRequestBean
import com.quatalio.agentport.network.spersonnel.requestbean.LoginForMobileRequestBean
import com.quatalio.agentport.network.spersonnel.resultbean.LoginForMobileBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.startRegisterLoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.SoftHideKeyBoardUtils
import com.quatalio.agentport.utils.fragment.TipOneButtonFialogFragment
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.FriendDBUntils
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.activity_login.*

/**
 * desc   : 登录页
 */
class LoginActivity : BaseAndActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        // Opening this screen drops the saved gesture answer and its switch. The next two lines
        // mark the user as logged out and empty the friend store, so no state from an earlier
        // session stays active while the form is shown.
        SPUtils.getInstance().remove(AndUtils.GestureAnswer())
        SPUtils.getInstance().remove(AndUtils.GestureAnswerSwitch())
        SPUtils.getInstance().put("cache_consts_login_status", false)
        FriendDBUntils.getInstance().DelFriend()

        setTitleGone()
        setTopLineGone(false)
        // Hands the root layout and the login button to SoftHideKeyBoardUtils, which controls the
        // layout while the soft keyboard is shown.
        SoftHideKeyBoardUtils.controlKeyboardLayout(
            relativeLayout,
            textLogin
        )

        AndCommonUtils.getConfigValue(ConfigConsts.Config.IsOpenRegister.key)
        tvRegister.setOnClickListener {
            startRegisterLoginActivity()
        }

        // Tapping anywhere on the agreement row flips the checkbox, so the user does not have to
        // hit the small box itself.
        llLoginCheckBox.setOnClickListener {
            checkBoxLogin.isChecked = !checkBoxLogin.isChecked
        }

        //用户协议
        tvUserXy.setOnClickListener {
            newWebViewInstance(this,"https://m.company.example/Common/XiYiU/")
        }
        //隐私政策
        tvUserPrivacyXy.setOnClickListener {
            newWebViewInstance(this,"https://m.company.example/Common/PrivacyXiYiU/")
        }

        // Uses the same length rule as the click handler below to recolour the login button. For
        // example, "A1234" with "12345" stays grey, and a sixth password character turns it to the
        // main colour. Only the colours change and the button stays clickable, which is why the
        // click handler checks the rule again.
        textEmpNo.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                if (textEmpNo.text.toString().length >= 5 && textPassword.text.toString().length >= 6) {
                    // The cast assumes the button background is a QMUIRoundButtonDrawable; any
                    // other background type throws ClassCastException here.
                    var drawableLeft = textLogin.getBackground() as QMUIRoundButtonDrawable
                    drawableLeft.setBgData(resources.getColorStateList(R.color.color_main))
                    textLogin.setTextColor(resources.getColor(R.color.color_white))
                } else {
                    var drawableLeft = textLogin.getBackground() as QMUIRoundButtonDrawable
                    drawableLeft.setBgData(resources.getColorStateList(R.color.color_not_click))
                    textLogin.setTextColor(resources.getColor(R.color.color_font_nine))
                }
            }
        })
        // Repeats the button colouring for password edits and also shows the clear control only
        // while the password is non-empty.
        textPassword.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if(textPassword.text.toString().length > 0){
                    layoutClear.visibility = View.VISIBLE
                }else{
                    layoutClear.visibility = View.GONE
                }

                if (textEmpNo.text.toString().length >= 5 && textPassword.text.toString().length >= 6) {
                    var drawableLeft = textLogin.getBackground() as QMUIRoundButtonDrawable
                    drawableLeft.setBgData(resources.getColorStateList(R.color.color_main))
                    textLogin.setTextColor(resources.getColor(R.color.color_white))
                } else {
                    var drawableLeft = textLogin.getBackground() as QMUIRoundButtonDrawable
                    drawableLeft.setBgData(resources.getColorStateList(R.color.color_not_click))
                    textLogin.setTextColor(resources.getColor(R.color.color_font_nine))
                }
            }
        })
        // Pre-fills the employee number saved by the last login attempt. setText fires the
        // employee-number watcher, so the button colour is already correct, and the cursor is then
        // moved to the end.
        textEmpNo.setText(SPUtils.getInstance().getString("cache_consts_login_emp_no"))
        textEmpNo.setSelection(textEmpNo.text.toString().length)

        addClickListener(
            imageTop,
            textLogin,
            layoutCenter
        )

        // Empties only the password. That fires the password watcher, which hides this control
        // again and greys the button.
        addClickListener(layoutClear) {
            textPassword.setText("")
        }

        addClickListener(
            textLogin
        ) {
            // Checks the length rule again because the greyed button can still be tapped; input
            // that is too short does nothing and shows no message.
            if (textEmpNo.text.toString().length >= 5 && textPassword.text.toString().length >= 6) {
                // The employee number is saved before the request, so it is pre-filled next time
                // even if the login fails. The stored cookie and its save time are then removed so
                // no old cookie carries into this attempt.
                SPUtils.getInstance().put("cache_consts_login_emp_no", textEmpNo.text.toString())

                SPUtils.getInstance().remove("cache_consts_login_cookie")
                SPUtils.getInstance().remove("CookieSaveTime")


                // The agreement tick is required only while its row is visible; when the row is
                // hidden the request is sent without it. Because this check comes after the cookie
                // removal above, a refused tap has already cleared the cookie.
                if (llLoginCheckBox.visibility == View.VISIBLE) {
                    if (!checkBoxLogin.isChecked) {
                        toastCenter("请勾选用户协议")
                        return@addClickListener
                    }
                }

                // Sends the employee number, the password and a fixed third value "0" as HTTP
                // params. The callback is given a progress dialog tied to this activity.
                HttpSPersonnel.httpLoginForMobile(
                    object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
                        override fun onSuccess(result: String) {
                            // Parses the raw JSON string here. A null bean leads to the generic
                            // parse-error toast at the bottom, not to onError.
                            val bean = GsonUtils.toBean(result, LoginForMobileBean::class.java)
                            if (bean != null) {
                                // bean.code picks the flow, and any code not listed falls to else,
                                // which shows bean.msg as a short toast.
                                when (bean.code) {
                                    // 2000 is the only branch that calls loginSuccess. It first
                                    // stores the typed password and the whole raw response, and
                                    // copies isHaveFacialUrl; isFirstPwd from the response then
                                    // decides the next step.
                                    2000 -> {
                                        SPUtils.getInstance()
                                            .put(
                                                "cache_consts_login_password",
                                                textPassword.text.toString()
                                            )
                                        isHaveFacialUrl = bean.data.isHaveFacialUrl
                                        SPUtils.getInstance()
                                            .put("cache_consts_login_emp_info_bean", result)
                                        loginSuccess(bean.data.isFirstPwd)
                                    }
                                    // 2002 clears the password and offers a two-button dialog.
                                    // Confirming opens a web page whose URL SApproval builds from
                                    // the Start type, the city id and the employee number. The URL
                                    // is built before the dialog is shown, so the click handler
                                    // only opens it.
                                    2002 -> {
                                        textPassword.setText("")
                                        val startAddInstanceUrl: String =
                                            SApproval.getCompletePerInfo(
                                                SApproval.AddInstanceEnum.Start.code,
                                                bean.data.oCityID.toString(),
                                                bean.data.strEmpNo,
                                            )
                                        DialogUtils.showNormalBackDialog(
                                            this@LoginActivity,
                                            "是否提交启用申请",
                                            "该账号已被停用，是否提交启用申请，启用账号？",
                                            "取消",
                                            "提交",
                                            null,
                                            object : DialogUtils.OnClickListener {
                                                override fun onClick(content: String?, dialog: Dialog?) {
                                                    dialog?.dismiss()
                                                    // The cast assumes mContext holds this activity.
                                                    newWebViewInstance(mContext as Activity, startAddInstanceUrl)
                                                }
                                            })
                                    }
                                    // 2005 and 2007 run the same code: both build the PerInfo URL
                                    // and show the same profile-completion dialog that opens it on
                                    // confirm.
                                    2005 -> {
                                        val perInfoUrl: String = SApproval.getCompletePerInfo(
                                            SApproval.AddInstanceEnum.PerInfo.code,
                                            bean.data.oCityID.toString(),
                                            bean.data.strEmpNo,
                                        )
                                        DialogUtils.showNormalBackDialog(
                                            this@LoginActivity,
                                            "完善员工资料",
                                            "该员工的员工资料未完善，需完善后方可使用账号登录，是否去完善资料？",
                                            "再想想",
                                            "去完善",
                                            null,
                                            object : DialogUtils.OnClickListener {
                                                override fun onClick(content: String?, dialog: Dialog?) {
                                                    dialog?.dismiss()
                                                    newWebViewInstance(mContext as Activity, perInfoUrl)
                                                }
                                            })
                                    }
                                    2007 -> {
                                        val perInfoUrl: String = SApproval.getCompletePerInfo(
                                            SApproval.AddInstanceEnum.PerInfo.code,
                                            bean.data.oCityID.toString(),
                                            bean.data.strEmpNo,
                                        )
                                        DialogUtils.showNormalBackDialog(
                                            this@LoginActivity,
                                            "完善员工资料",
                                            "该员工的员工资料未完善，需完善后方可使用账号登录，是否去完善资料？",
                                            "再想想",
                                            "去完善",
                                            null,
                                            object : DialogUtils.OnClickListener {
                                                override fun onClick(content: String?, dialog: Dialog?) {
                                                    dialog?.dismiss()
                                                    newWebViewInstance(mContext as Activity, perInfoUrl)
                                                }
                                            })
                                    }
                                    // 4002 hands off to AuthCodeLoginActivity with the mobile
                                    // number from the response plus the typed password and
                                    // employee number. Its RESULT_OK reply under JumpAuthCode
                                    // comes back to loginSuccess through onActivityResult.
                                    4002 -> {
                                        val authCodeLoginIntent = Intent(
                                            this@LoginActivity,
                                            AuthCodeLoginActivity::class.java
                                        )
                                        authCodeLoginIntent.putExtra(
                                            "MobileIntent",
                                            bean.data.mobile
                                        )
                                        authCodeLoginIntent.putExtra(
                                            "PasswordIntent",
                                            textPassword.text.toString()
                                        )
                                        authCodeLoginIntent.putExtra(
                                            "EmpNoIntent",
                                            textEmpNo.text.toString()
                                        )
                                        this@LoginActivity.startActivityForResult(authCodeLoginIntent, JumpAuthCode)
                                    }
                                    // 4003 shows bean.msg with an authorisation button. Choosing
                                    // it builds an AddDeviceApplyRequestBean from the response's
                                    // city, system tag, employee code, name and department fields,
                                    // then passes it to JumpApplyActivity. departCode is converted
                                    // to a string, while oCityID is passed unchanged.
                                    4003 -> {
                                        DialogUtils.showNormalBackDialog(
                                            this@LoginActivity,
                                            "",
                                            bean.msg,
                                            "取消",
                                            "申请授权",
                                            null,
                                            object : DialogUtils.OnClickListener {
                                                override fun onClick(content: String?, dialog: Dialog?) {
                                                    dialog?.dismiss()
                                                    val addDeviceApplyRequestBean =
                                                        AddDeviceApplyRequestBean(
                                                            bean.data.oCityID,
                                                            bean.data.oSystemTag,
                                                            bean.data.empCode,
                                                            bean.data.name,
                                                            bean.data.departCode.toString(),
                                                            bean.data.departName
                                                        )
                                                    JumpApplyActivity(
                                                        mContext as Activity,
                                                        addDeviceApplyRequestBean
                                                    )
                                                }
                                            })
                                    }
                                    // 4004 only shows bean.msg in a one-button dialog, and the
                                    // user stays on this screen.
                                    4004 -> {
                                        TipOneButtonFialogFragment(this@LoginActivity)
                                            .setContent(bean.msg)
                                            .show()
                                    }
                                    // 4005 shows bean.msg as the title and the audit remark as the
                                    // content. Its OK button starts the same device application as
                                    // 4003.
                                    4005 -> {
                                        TipTwoButtonDialogFragment(this@LoginActivity)
                                            .setTitle(bean.msg)
                                            .setContent("审批意见：${bean.data.auditRemark}")
                                            .setOkText("申请授权")
                                            .setContentGravity(3)
                                            .setOkextListener(object :TipTwoButtonDialogFragment.OnDialogClickListener{
                                                override fun onClick(dialog: Dialog) {
                                                    dialog.dismiss()
                                                    val addDeviceApplyRequestBean =
                                                        AddDeviceApplyRequestBean(
                                                            bean.data.oCityID,
                                                            bean.data.oSystemTag,
                                                            bean.data.empCode,
                                                            bean.data.name,
                                                            bean.data.departCode.toString(),
                                                            bean.data.departName
                                                        )
                                                    JumpApplyActivity(
                                                        mContext as Activity,
                                                        addDeviceApplyRequestBean
                                                    )
                                                }
                                            })
                                            .show()
                                    }
                                    else -> {
                                        ToastUtils.showShort(bean.msg)
                                    }
                                }
                            } else {
                                ToastUtils.showShort("数据解析异常")
                            }
                        }

                        override fun onError(e: ApiException) {
                            super.onError(e)
                        }
                    }, LoginForMobileRequestBean(
                        textEmpNo.text.toString(),
                        textPassword.text.toString(),
                        "0"
                    ).toHttpParams()
                )
            }
        }

        addClickListener(
            textForget
        ) {
            // Opens mobile verification with whatever employee number is typed, which may be
            // empty. Its result under VerifyMobileCode reloads the saved employee number and
            // clears the password.
            newVerifyMobileInstance(this, textEmpNo.text.toString(), VerifyMobileCode, true)
        }
    }

    // Runs two requests in sequence: the system tag config first, then the nav menu, but only if
    // the first reports true. A false from either stops the chain with nothing shown. After both
    // succeed, isFirstPwd == 1 sets the isUpDateFirstPwd preference and sends the user to mobile
    // verification. Any other value, including the default 0, goes on to toGesture. This is called
    // from the 2000 branch and from the JumpAuthCode result, and each request uses a new
    // presenter.
    fun loginSuccess(isFirstPwd: Int =0) {
        GetEmpNavMenuListPresenter().httpGetSystemTagConfig(this) {
            if (it) {
                GetEmpNavMenuListPresenter().httpGetEmpNavMenuList(this) {
                    if (it) {
                        if (isFirstPwd == 1) {
                            SPUtils.getInstance().put("isUpDateFirstPwd", true)
                            newVerifyMobileInstance(
                                this,
                                textEmpNo.text.toString(),
                                VerifyMobileCode, isUpDateFirstPwd = true
                            )
                        } else {
                            toGesture()
                        }
                    }
                }
            }
        }

    }

    // Holds isHaveFacialUrl from the latest code-2000 response. It starts at 0 and is public.
    var isHaveFacialUrl: Int = 0

    // Saves the login status first, then queries the face status. On success, a false
    // isOpenFaceRecognition starts face recognition, and true removes the cookie and its save time
    // before face authentication. If the query fails, the face step is skipped and loginAction
    // routes the user on at once.
    fun toGesture() {
        AndCommonUtils.saveLoginStatus()
        HttpSPersonnel.getFaceStatus { success, isOpenFaceRecognition ->
            if (success) {
                if (!isOpenFaceRecognition) {
                    startFaceRecognitionActivity()
                } else {
                    SPUtils.getInstance().remove("cache_consts_login_cookie")
                    SPUtils.getInstance().remove("CookieSaveTime")
                    startFaceAuthenticationActivity()
                }
            } else {
                loginAction()
            }
        }
    }

    // The "toActivity" extra decides where the user lands. If it is absent (read as -1) or any
    // value ≤ 0, MainActivity opens alone through JumpActivity. A positive value builds a two-slot
    // intent array with MainActivity first, so the second screen sits on top of it and Back
    // returns to the main screen.
    private fun loginAction() {
        val chooseType: Int = intent.getIntExtra("toActivity", -1)
        if (chooseType > 0) {
            // Slot 0 is always MainActivity. Slot 1 stays null for 12 and for every value not
            // matched below, such as 20.
            var array = arrayOfNulls<Intent>(2)
            array[0] = Intent(
                this,
                MainActivity::class.java
            )
            when (chooseType) {
                1 -> {
                    array[1] = Intent(
                        this,
                        MortgageCalculatorActivity::class.java
                    )
                }
                2 -> {
                    array[1] = Intent(
                        this,
                        SelectPropertyActivity::class.java
                    )
                }
                3 -> {
                    array[1] = Intent(
                        this,
                        EditCustomerSourceActivity::class.java
                    )
                }
                4 -> {
                    array[1] = Intent(
                        this,
                        CameraActivity::class.java
                    )
                }
                // Cases 5 and 6 forward WebViewUrl under the same key; if the incoming extra was
                // absent, null is forwarded.
                5 -> {
                    val webViewActivityIntent = Intent(
                        this,
                        X5WebViewActivity::class.java
                    )
                    webViewActivityIntent.putExtra("WebViewUrl", intent.getStringExtra("WebViewUrl"))
                    array[1] = webViewActivityIntent
                }
                6 -> {
                    val webViewActivityIntent = Intent(
                        this,
                        WebViewNoTitleActivity::class.java
                    )
                    webViewActivityIntent.putExtra("WebViewUrl", intent.getStringExtra("WebViewUrl"))
                    array[1] = webViewActivityIntent
                }
                // Cases 7 to 16 copy their id extras across under the same keys. A missing int
                // extra becomes -1 in cases 7 to 9 and 0 in cases 15 and 16.
                7 -> {
                    val webViewActivityIntent = Intent(
                        this,
                        HouseDetailActivity::class.java
                    )
                    webViewActivityIntent.putExtra("HouseDetailJumpCode", intent.getIntExtra("HouseDetailJumpCode", -1))
                    array[1] = webViewActivityIntent
                }
                8 -> {
                    val webViewActivityIntent = Intent(
                        this,
                        FangKangDetailsActivity::class.java
                    )
                    webViewActivityIntent.putExtra("ExplorationCode", intent.getIntExtra("ExplorationCode", -1))
                    webViewActivityIntent.putExtra("PropertyCode", intent.getIntExtra("PropertyCode", -1))
                    array[1] = webViewActivityIntent
                }
                9 -> {
                    val webViewActivityIntent = Intent(
                        this,
                        CustomerDetailActivity::class.java
                    )
                    webViewActivityIntent.putExtra("InquiryCode", intent.getIntExtra("InquiryCode", -1))
                    array[1] = webViewActivityIntent
                }
                10 -> {
                    val webViewActivityIntent = Intent(
                        this,
                        CustomerAboutSeeDetailActivity::class.java
                    )
                    webViewActivityIntent.putExtra(
                        aboutToSeeCodeRequest,
                        intent.getStringExtra(aboutToSeeCodeRequest)
                    )
                    array[1] = webViewActivityIntent
                }
                11 -> {
                    val webViewActivityIntent = Intent(
                        this,
                        CustomerBeltSeeDetailActivity::class.java
                    )
                    webViewActivityIntent.putExtra("BeltWatchCode", intent.getStringExtra("BeltWatchCode"))
                    array[1] = webViewActivityIntent
                }
                // 12 opens no second screen and instead gives MainActivity a "type" int, default
                // 0. For example, toActivity=12 with type=3 lands on MainActivity with type 3.
                12 -> {
                    array[0]?.putExtra("type", intent.getIntExtra("type", 0))
                }
                13 -> {
                    val webViewActivityIntent = Intent(
                        this,
                        HouseVisitActivity::class.java
                    )
                    webViewActivityIntent.putExtra("UnionId", intent.getStringExtra("UnionId"))
                    array[1] = webViewActivityIntent
                }
                14 -> {
                    val webViewActivityIntent = Intent(
                        this,
                        HouseRoleDetailActivity::class.java
                    )
                    webViewActivityIntent.putExtra("CreateDate", intent.getStringExtra("CreateDate"))
                    webViewActivityIntent.putExtra("BusinessType", intent.getStringExtra("BusinessType"))
                    array[1] = webViewActivityIntent
                }
                15 -> {
                    val webViewActivityIntent = Intent(
                        this,
                        OrderDetailActivity::class.java
                    )
                    webViewActivityIntent.putExtra("ExplorationCode", intent.getIntExtra("ExplorationCode", 0))
                    webViewActivityIntent.putExtra("HouseCode", intent.getIntExtra("HouseCode", 0))
                    array[1] = webViewActivityIntent
                }
                16 -> {
                    val webViewActivityIntent = Intent(
                        this,
                        HouseDynamicActivity::class.java
                    )
                    webViewActivityIntent.putExtra("DynamicType", intent.getIntExtra("DynamicType", 0))
                    webViewActivityIntent.putExtra("DynamicTypeName", intent.getStringExtra("DynamicTypeName"))
                    array[1] = webViewActivityIntent
                }
                17 -> {
                    array[1] = Intent(
                        this,
                        CaptureActivity::class.java
                    )
                }
                18 -> {
                    array[1] = Intent(
                        this,
                        MiniVisitorActivity::class.java
                    )
                }
                19 -> {
                    array[1] = Intent(
                        this,
                        TellCustomerActivity::class.java
                    )
                    array[1]?.putExtra("UserID", intent.getStringExtra("UserID"))
                }
                else -> {}
            }

            // 21 starts nothing and does not finish, so this screen stays open after the login
            // flow reaches this point. Every other positive value starts MainActivity alone (slot
            // 1 null) or the whole array, then finishes this activity.
            when(chooseType){
                21 -> {
                }
                else -> {
                    if (array[1] == null) {
                        startActivity(array[0])
                    } else {
                        // startActivities launches the array in order, so slot 1 appears above
                        // MainActivity.
                        startActivities(array)
                    }
                    finish()
                }
            }
        } else {
            JumpActivity(MainActivity::class.java)
            finish()
        }
    }

    // Only RESULT_OK resumes the JumpAuthCode and VerifyMobileCode flows. GestureCode calls
    // loginAction whatever the result code, so leaving the gesture screen any way still continues
    // routing.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                JumpAuthCode -> {
                    // A null data intent skips loginSuccess entirely. A missing extra gives 0,
                    // which loginSuccess treats as not a first password.
                    data?.getIntExtra("isUpDateFirstPwd", 0)?.let { loginSuccess(it) }
                }
                GestureCode -> {
                    loginAction()
                }
                VerifyMobileCode -> {
                    // After verification the first-password preference is reset, the saved
                    // employee number is reloaded and the password field is emptied, so the
                    // password has to be typed again.
                    SPUtils.getInstance().put("isUpDateFirstPwd", false)
                    textEmpNo.setText(SPUtils.getInstance().getString("cache_consts_login_emp_no"))
                    textEmpNo.setSelection(textEmpNo.text.toString().length)
                    textPassword.setText("")
                }
            }
        } else {
            if (requestCode == GestureCode) {
                loginAction()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    // super closes the screen first, and the stored cookie and its save time are removed
    // afterwards.
    override fun onBackPressed() {
        super.onBackPressed()
        SPUtils.getInstance().remove("cache_consts_login_cookie")
        SPUtils.getInstance().remove("CookieSaveTime")
    }
}

/**
 * Request codes must stay distinct so each result can be told apart.
 */
const val JumpAuthCode = 101
const val GestureCode = 102
/**
 * Both the forgot-password link and the first-password branch of loginSuccess start verification
 * with this code, so both returns share one reset path in onActivityResult.
 */
const val VerifyMobileCode = 103
