/*
 * Lets a logged-in user change their mobile number. It reads the cached login bean, sends an SMS
 * code to the number entered, enables the confirm button once the code field holds six characters,
 * then submits EmpCode, Mobile and SmsCode. On success it writes the new number back into the same
 * cache entry and closes. The SMS success callback records the target number in tempNum, and
 * confirm refuses to submit unless the field still matches it. countDownTimerHelper and the
 * phone-field watcher together decide when getCode looks and acts clickable.
 */
package com.quatalio.agentport.personal.activity

import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.requestbean.SendSMSRequestBean
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.quatalio.agentport.network.spersonnel.resultbean.LoginForMobileBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.CountDownTimerHelper
import com.quatalio.agentport.utils.RegularUtil
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class ReSetPhoneNumActivity:BaseAndActivity(){
    var phoneCode: String? = null
    /**
     * Parsed once in initVariables from the cached login JSON; its data.empCode becomes the
     * EmpCode parameter on submit.
     */
    var mLoginForMobileBean : LoginForMobileBean? = null
    /**
     * Reused on every confirm, so each submit overwrites the same three keys instead of adding new
     * ones.
     */
    var upPhoneParam: MutableMap<String, String> = mutableMapOf()
    /**
     * Number the last code was sent to, set only in the SMS success callback; it stays
     * uninitialized until a send succeeds.
     */
    lateinit var tempNum :String
    /**
     * Assigned after the listeners that use it are registered; they only reach it from callbacks
     * that run after initVariables returns.
     */
    lateinit var countDownTimerHelper: CountDownTimerHelper
    /**
     * Snapshot of the phone field taken when getCode is tapped, used for both the request and
     * tempNum.
     */
    var phoneNUm:String? = null
    override fun getLayoutId(): Int {
        return R.layout.re_set_phont_num
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        addClickListener(findViewById<LinearLayout>(R.id.layoutPhoneParent))
        // Same key that UpdateEmpMobileByAPP rewrites after a successful change.
        mLoginForMobileBean = GsonUtils.toBean(SPUtils.getInstance().getString("cache_consts_login_emp_info_bean"), LoginForMobileBean::class.java)
        setTittile("修改手机号")
        addClickListener(findViewById<TextView>(R.id.getCode),1){
            phoneNUm = findViewById<EditText>(R.id.phoneNum).text.toString()
            // An empty field and a field failing RegularUtil.isMobile get slightly different
            // toasts, but both stop before any request.
            if (phoneNUm!!.isEmpty()){
                ToastUtils.showShort("请输入正确的手机号")
                return@addClickListener
            }
            if (RegularUtil.isMobile(phoneNUm!!)){
                HttpSComm.httpSendSMS(object : BaseProgressCallBack<String>(BaseIProgressDialog(this)){
                    override fun onSuccessNotTwo(json: String) {
                        ToastUtils.showShort("验证码发送失败")
                    }

                    override fun onSuccessTwo(t: String) {
                        // Recording the number only on success means a failed send leaves any
                        // earlier tempNum in place.
                        tempNum=phoneNUm.toString()
                        ToastUtils.showShort("验证码已发送")
                        // Starts the 60-step countdown on the getCode view, during which the phone
                        // watcher keeps getCode disabled.
                        countDownTimerHelper.start()
                    }
                },SendSMSRequestBean(phoneNUm!!,3).toHttpParams())
            }else{
                ToastUtils.showShort("请输入正确手机号")
            }
        }
        findViewById<EditText>(R.id.code).addTextChangedListener(object: BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {

                // Only a length of exactly 6 enables confirm; typing a 7th character disables it
                // again.
                if(findViewById<EditText>(R.id.code).text.toString().length == 6){
                    (findViewById<QMUIRoundButton>(R.id.makeSure)?.background as QMUIRoundButtonDrawable).setBgData(resources.getColorStateList(R.color.make_sure_btn))
                    findViewById<QMUIRoundButton>(R.id.makeSure).setTextColor(resources.getColor(R.color.white))
                    findViewById<QMUIRoundButton>(R.id.makeSure).isEnabled = true
                }else{
                    (findViewById<QMUIRoundButton>(R.id.makeSure)?.background as QMUIRoundButtonDrawable).setBgData(resources.getColorStateList(R.color.E0E0E0))
                    findViewById<QMUIRoundButton>(R.id.makeSure).setTextColor(resources.getColor(R.color.make_surn_text))
                    findViewById<QMUIRoundButton>(R.id.makeSure).isEnabled = false
                }

            }
        })
        // getCode is the view the countdown runs on, and "获取验证码" is the label passed in with it.
        countDownTimerHelper = CountDownTimerHelper(findViewById<TextView>(R.id.getCode),  "获取验证码", 60)
        countDownTimerHelper.setOnFinishListener {
            // Restores only the colour and background of getCode; isEnabled is set by the
            // phone-field watcher, not here.
            if (findViewById<EditText>(R.id.phoneNum).text.toString().length ==11){
                if (countDownTimerHelper.time == 0L){
                    // 设置getCode的颜色,以正常
                    findViewById<TextView>(R.id.getCode).setTextColor(resources.getColor(R.color.white))
                    findViewById<TextView>(R.id.getCode).setBackgroundResource(R.drawable.main_button_selector)
                }else{
                    // 设置getCode的颜色,以灰色
                    findViewById<TextView>(R.id.getCode).setTextColor(resources.getColor(R.color.color_font_nine))
                    findViewById<TextView>(R.id.getCode).setBackgroundResource(R.drawable.main_button_not_click)
                }
            }else{
                // 设置getCode的颜色,以灰色
                findViewById<TextView>(R.id.getCode).setTextColor(resources.getColor(R.color.color_font_nine))
                findViewById<TextView>(R.id.getCode).setBackgroundResource(R.drawable.main_button_not_click)
            }

        }
        findViewById<EditText>(R.id.phoneNum).addTextChangedListener(object:BaseTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Enables getCode only when the field has 11 characters and no countdown is
                // running (time is 0). For example, finishing an 11-digit number mid-countdown
                // still falls through to the disabled branch.
                if(findViewById<EditText>(R.id.phoneNum).text.toString().length ==11){
                    if (countDownTimerHelper.time == 0L){
                        findViewById<TextView>(R.id.getCode).setTextColor(resources.getColor(R.color.white))
                        findViewById<TextView>(R.id.getCode).setBackgroundResource(R.drawable.main_button_selector)
                        findViewById<TextView>(R.id.getCode).isEnabled = true
                        return
                    }
                }
                findViewById<TextView>(R.id.getCode).setTextColor(resources.getColor(R.color.color_font_nine))
                findViewById<TextView>(R.id.getCode).setBackgroundResource(R.drawable.main_button_not_click)
                findViewById<TextView>(R.id.getCode).isEnabled = false
            }

        })
        addClickListener(findViewById<QMUIRoundButton>(R.id.makeSure),1){

            // Blocks submitting a number other than the one the code was sent to. Editing the
            // field after sending therefore forces a new code.
            if(!::tempNum.isInitialized || tempNum != findViewById<EditText>(R.id.phoneNum).text.toString()){
                ToastUtils.showShort("请输入正确的手机号")
                return@addClickListener
            }
            val smsCode = findViewById<EditText>(R.id.code).text.toString()
            val emCode = findViewById<EditText>(R.id.phoneNum).text.length
            // Revalidates the number's format at submit time, in addition to the tempNum match
            // above.
            if (emCode==0||!RegularUtil.isMobile(findViewById<EditText>(R.id.phoneNum).text.toString())){
                ToastUtils.showShort("请输入正确的手机号")
                return@addClickListener
            }
            if (smsCode.isNullOrEmpty()){
                ToastUtils.showShort("请输入正确验证码")
            }else if (smsCode.length >= 6){
                // Empty or missing empCode is sent as whatever toString yields. The `!!` requires
                // the cached bean to have parsed.
                upPhoneParam.set("EmpCode", mLoginForMobileBean!!.data.empCode.toString())
                upPhoneParam.set("Mobile",  findViewById<EditText>(R.id.phoneNum).text.toString())
                upPhoneParam.put("SmsCode", smsCode)
                UpdateEmpMobileByAPP(upPhoneParam)
            }else{
                ToastUtils.showShort("请输入正确验证码")
            }
        }
    }

    /**
     * On a non-success reply it only shows the server's msg and stays open so the user can retry.
     */
    fun UpdateEmpMobileByAPP(mMap: Map<String, String>) {
        HttpSPersonnel.UpdateEmpMobileByAPP(object :BaseProgressCallBack<String>(BaseIProgressDialog(this)){
            override fun onSuccessNotTwo(json: String) {
                super.onSuccessNotTwo(json)
                ToastUtils.showShort(GsonUtils.toBean(json, BaseBean::class.java).msg)
            }

            override fun onSuccessTwo(t: String) {
                ToastUtils.showShort(GsonUtils.toBean(t, BaseBean::class.java).msg)
                // Takes the bean from AndCommonUtils, sets its mobile to the field's current text,
                // and saves it under the key read in initVariables. Later reads of that key then
                // see the new number.
                val beanBean: LoginForMobileBean = AndCommonUtils.reSetPhomeNum()
                beanBean.data.mobile = findViewById<EditText>(R.id.phoneNum).text.toString()
                SPUtils.getInstance().put("cache_consts_login_emp_info_bean", GsonUtils.toJson(beanBean))
                // Closes only after the cache has been updated.
                finish()
            }
        },mMap)
    }
}
