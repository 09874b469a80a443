/*
 * Signs a user in with a phone number and an SMS code, using the activity_forget_password layout
 * with new title and button texts. Each edit recolours the code button and the login button.
 * Tapping the code button sends the SMS request, and a successful send starts a 60-second
 * countdown and sets flagSendSMS. The login button then checks the number, the flag, the code and
 * the agreement box, posts the code, and caches the response and the login status. loginSuccess
 * then loads config and menus before opening MainActivity.
 */
package com.quatalio.agentport

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.presenter.GetEmpNavMenuListPresenter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.requestbean.SendSMSRequestBean
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.quatalio.agentport.network.spersonnel.resultbean.LoginForMobileBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.CountDownTimerHelper
import com.quatalio.agentport.utils.afterTextChanged
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import kotlinx.android.synthetic.main.activity_forget_password.*

class RegisterLoginActivity : BaseAndActivity() {

    // Owns the code button's label while counting; a time of 0L is read as not running by both the
    // click guard and updateTextAuthColor.
    var countDownTimerHelper: CountDownTimerHelper? = null

    // Set only after a send succeeds and never cleared here, so editing the number afterwards does
    // not relock login.
    var flagSendSMS = false

    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        setTopLineGone(false)

        findViewById<TextView>(R.id.textone).text = "注册登录"
        findViewById<QMUIRoundButton>(R.id.textLogin).text = "注册/登录"

        // The finish listener recolours the code button so it looks active again once the
        // countdown ends.
        countDownTimerHelper = CountDownTimerHelper(findViewById(R.id.textAuthCode), "获取验证码", 60).apply {
            setOnFinishListener { updateTextAuthColor() }
        }

        // Both buttons depend on the number reaching 11 characters, so each edit refreshes both.
        editEmpNo.afterTextChanged {
            updateTextAuthColor()
            updateLoginBtnColor()
        }

        findViewById<TextView>(R.id.textAuthCode).setOnClickListener {
            // The code is requested only once the number has at least 11 characters and the timer
            // is stopped, matching the colour rule in updateTextAuthColor.
            if (editEmpNo.text.toString().length >= 11 && countDownTimerHelper?.time == 0L){
                httpSendSMS()
            }
        }

        editAuthCode.afterTextChanged {
            updateLoginBtnColor()
        }

        // Showing this row makes the agreement check in the login handler apply; tapping anywhere
        // on the row toggles the box.
        llLoginCheckBox.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llLoginCheckBox).setOnClickListener {
            findViewById<CheckBox>(R.id.checkBoxLogin).isChecked = !findViewById<CheckBox>(R.id.checkBoxLogin).isChecked
        }

        findViewById<QMUIRoundButton>(R.id.textLogin).setOnClickListener {

            // These guards return silently, for example on a 10-character number or a 5-character
            // code; only the unticked agreement shows a toast.
            if (findViewById<EditText>(R.id.editEmpNo).text.toString().length < 11){
                return@setOnClickListener
            }

            if (flagSendSMS == false){
                return@setOnClickListener
            }

            var length = 0
            // Null checks leave length at 0 so the code check below rejects the tap.
            if (editAuthCode != null && editAuthCode.text != null){
                length = editAuthCode.text.length
            }
            if (length < 6){
                return@setOnClickListener
            }

            if (llLoginCheckBox.visibility == View.VISIBLE && checkBoxLogin.isChecked == false){
                "请勾选用户协议".toastCenter()
                return@setOnClickListener
            }

            val smsCode = editAuthCode.text.toStr()
            // Only the SMS code is posted here; the phone number is not passed to this call.
            HttpSPersonnel.httpPostRegister(smsCode) {
                val bean = GsonUtils.toBean(it, LoginForMobileBean::class.java)
                // The raw response string is cached under this key, not the parsed bean.
                SPUtils.getInstance().put("cache_consts_login_emp_info_bean",it)
                AndCommonUtils.saveLoginStatus()

                loginSuccess()
            }
        }

    }

    // Chains two requests: menus are fetched only if the config call reports true, and
    // MainActivity opens only if the menu call does too; on false the user stays on this screen.
    internal fun loginSuccess() {
        GetEmpNavMenuListPresenter().httpGetSystemTagConfig(this) {
            if (it){
                GetEmpNavMenuListPresenter().httpGetEmpNavMenuList(this) {
                    if (it) {
                        val intent = Intent(this@RegisterLoginActivity, com.quatalio.agentport.MainActivity::class.java)
                        this@RegisterLoginActivity.startActivity(intent)
                        // Runs after startActivity so the open activities are finished and Back
                        // does not return to login.
                        ActivityUtils.finishAllActivities()
                    }
                }
            }
        }

    }

    // Sends the typed phone with smsType 2; on the onSuccessTwo path the countdown starts and
    // login is unlocked, while on the onSuccessNotTwo path the msg field of the result, parsed as
    // BaseBean, is toasted.
    private fun httpSendSMS() {
        HttpSComm.httpSendSMS(
            object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {

                override fun onSuccessTwo(result: String) {
                    super.onSuccessTwo(result)
                    countDownTimerHelper?.start()
                    flagSendSMS = true
                }

                override fun onSuccessNotTwo(result: String) {
                    super.onSuccessNotTwo(result)
                    ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
                }

            },
            SendSMSRequestBean(phone = editEmpNo.text.toString(), smsType = 2).toHttpParams())
    }

    // Grey when the number is short or the timer is missing or running; an 11-digit number with
    // time 0L gives white text on the selector background.
    private fun updateTextAuthColor() {
        if (editEmpNo.text.toString().length < 11 || (countDownTimerHelper == null || countDownTimerHelper!!.time != 0L)) {
            textAuthCode.setTextColor(resources.getColor(R.color.color_font_nine))
            textAuthCode.setBackgroundResource(R.drawable.main_button_not_click)
        } else {
            textAuthCode.setTextColor(resources.getColor(R.color.white))
            textAuthCode.setBackgroundResource(R.drawable.main_button_selector)
        }
    }

    // Mirrors the first three login guards but not the agreement box, so the button can look
    // active while unticked.
    private fun updateLoginBtnColor() {
        if (editEmpNo.text.toString().length >= 11 && flagSendSMS && editAuthCode.text.toString().length >= 6) {
            val view = findViewById<QMUIRoundButton>(R.id.textLogin)
            (view.background as QMUIRoundButtonDrawable).setBgData(resources.getColorStateList(R.color.color_main))
            view.setTextColor(resources.getColor(R.color.color_white))
        } else {
            val view = findViewById<QMUIRoundButton>(R.id.textLogin)
            (view.background as QMUIRoundButtonDrawable).setBgData(resources.getColorStateList(R.color.color_not_click))
            view.setTextColor(resources.getColor(R.color.color_font_nine))
        }
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_password
    }
}

/**
 * Starts the screen from whatever activity is on top, so it needs no context argument.
 */
fun startRegisterLoginActivity(){
    val intent: Intent = Intent(ActivityUtils.getTopActivity(), RegisterLoginActivity::class.java)
    ActivityUtils.startActivity(intent)
}
