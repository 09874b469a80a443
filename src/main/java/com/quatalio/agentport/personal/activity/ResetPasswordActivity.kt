/*
 * Sets a new password for one employee account as the last step of the verify-mobile flow. The
 * caller passes the account's empNoCode and StrEmpCode extras, and may pass the isUpDateFirstPwd
 * flag. Two password fields drive the styling of the submit button, and the click handler repeats
 * the same length check before comparing the two entries. An onSuccessTwo response saves the
 * employee number, sets RESULT_OK and finishes. That result is what makes SelectAccountActivity
 * and VerifyMobileActivity close in turn. The button is only recoloured, never disabled, so the
 * click handler's own checks are the real gate.
 */
package com.quatalio.agentport.personal.activity

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.utils.toStr
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.quatalio.agentport.network.spersonnel.requestbean.EditEmpPwdRequestBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.SoftHideKeyBoardUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.zhouyou.http.subsciber.IProgressDialog

/**
 * 重置密码--忘记密码
 */
class ResetPasswordActivity : BaseAndActivity() {
    /**
     * Set from the IsUpDateFirstPwd extra, a key declared in VerifyMobileActivity's file; here it
     * only decides whether remindTv is shown.
     */
    var isUpDateFirstPwd = false
    override fun getLayoutId(): Int {
        return R.layout.activity_reset_password
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    /**
     * Employee number from the empNoCode extra. It is not sent with the request and is only saved
     * to SPUtils after a successful change.
     */
    var empNo = ""
    /**
     * Employee code from the StrEmpCode extra; this is the identifier sent with the new password
     * in EditEmpPwdRequestBean.
     */
    private var strEmpCode = ""

    override fun initVariables(savedInstanceState: Bundle?) {
        SoftHideKeyBoardUtils.controlKeyboardLayout(findViewById<RelativeLayout>(R.id.content),findViewById<QMUIRoundButton>(R.id.textPasswordSubmit))

        setTitleGone()
        setTopLineGone(false)
        addClickListener(findViewById(R.id.content))

        empNo = toStr(intent.getStringExtra(empNoCode))
        strEmpCode = toStr(intent.getStringExtra(StrEmpCode))
        isUpDateFirstPwd = intent.getBooleanExtra(IsUpDateFirstPwd, false)
        findViewById<TextView>(R.id.remindTv).visibility = if (isUpDateFirstPwd) View.VISIBLE else View.GONE

        // Both fields carry the same watcher logic, so editing either one restyles the button from
        // the current lengths of both. Example: a first field of "abcdef" (6) and a second of
        // "abc" (3) gives the grey not-click style; typing three more characters into the second
        // switches it to color_main with white text.
        findViewById<EditText>(R.id.editPasswordOne).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                //两次输入长度均不小于6
                if (findViewById<EditText>(R.id.editPasswordOne).text.toString().length >= 6 && findViewById<EditText>(R.id.editPasswordTwo).text.toString().length >= 6) {
                    // The cast relies on the button's background being a QMUIRoundButtonDrawable;
                    // any other background would throw ClassCastException here.
                    val background = findViewById<QMUIRoundButton>(R.id.textPasswordSubmit).getBackground();
                    (background as QMUIRoundButtonDrawable).setBgData(getResources().getColorStateList(R.color.color_main));
                    findViewById<QMUIRoundButton>(R.id.textPasswordSubmit).setTextColor(resources.getColor(R.color.color_white))

                } else {
                    val background = findViewById<QMUIRoundButton>(R.id.textPasswordSubmit).getBackground();
                    (background as QMUIRoundButtonDrawable).setBgData(getResources().getColorStateList(R.color.color_not_click));
                    findViewById<QMUIRoundButton>(R.id.textPasswordSubmit).setTextColor(resources.getColor(R.color.color_font_nine))

                }
            }
        })

        // Mirror of the first watcher, needed because a TextWatcher only fires for the field it is
        // attached to.
        findViewById<EditText>(R.id.editPasswordTwo).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                //两次输入长度均不小于6
                if (findViewById<EditText>(R.id.editPasswordOne).text.toString().length >= 6 && findViewById<EditText>(R.id.editPasswordTwo).text.toString().length >= 6) {
                    val background = findViewById<QMUIRoundButton>(R.id.textPasswordSubmit).getBackground();
                    (background as QMUIRoundButtonDrawable).setBgData(getResources().getColorStateList(R.color.color_main));
                    findViewById<QMUIRoundButton>(R.id.textPasswordSubmit).setTextColor(resources.getColor(R.color.color_white))

                } else {
                    val background = findViewById<QMUIRoundButton>(R.id.textPasswordSubmit).getBackground();
                    (background as QMUIRoundButtonDrawable).setBgData(getResources().getColorStateList(R.color.color_not_click));
                    findViewById<QMUIRoundButton>(R.id.textPasswordSubmit).setTextColor(resources.getColor(R.color.color_font_nine))

                }
            }
        })

        // Re-checks the 6-character minimum because the button stays clickable even when grey; if
        // either field is shorter, the tap does nothing and shows no message.
        addClickListener(findViewById<QMUIRoundButton>(R.id.textPasswordSubmit)) {
            if(findViewById<EditText>(R.id.editPasswordOne).text.toString().length >= 6 && findViewById<EditText>(R.id.editPasswordTwo).text.toString().length >= 6) {
                // The texts are compared only after both lengths pass. A mismatch shows a toast
                // and returns before any request is made.
                if (!StringUtils.equals(findViewById<EditText>(R.id.editPasswordOne).text.toString(), findViewById<EditText>(R.id.editPasswordTwo).text.toString())) {
                    ToastUtils.showShort("密码输入不一致")
                    return@addClickListener
                }

                // The progress dialog is handed to BaseProgressCallBack, which receives the
                // response to the password change request.
                var mIProgressDialog: IProgressDialog = BaseIProgressDialog(this)
                HttpSPersonnel.httpEditEmpPwd(object : BaseProgressCallBack<String>(mIProgressDialog) {
                    // On the onSuccessTwo branch the server message is shown and the employee
                    // number is cached under cache_consts_login_emp_no. RESULT_OK is then returned
                    // so the launching screen can close as well.
                    override fun onSuccessTwo(result: String) {
                        super.onSuccessTwo(result)
                        val bean = GsonUtils.toBean(result, BaseBean::class.java)
                        ToastUtils.showShort(bean.msg)
                        SPUtils.getInstance().put("cache_consts_login_emp_no",empNo)
                        setResult(RESULT_OK)
                        finish()

                    }

                    // On the onSuccessNotTwo branch only the server message is shown, and the
                    // screen stays open for another try.
                    override fun onSuccessNotTwo(result: String) {
                        super.onSuccessNotTwo(result)
                        val bean = GsonUtils.toBean(result, BaseBean::class.java)

                        ToastUtils.showShort(bean.msg)
                    }

                }, EditEmpPwdRequestBean(strEmpCode, findViewById<EditText>(R.id.editPasswordTwo).text.toString()).toHttpParams()
                )
            }

        }
    }

    /**
     * Extra keys read in initVariables. VerifyMobileActivity.resetPassword writes the same strings
     * as literals, so renaming one side breaks the hand-off.
     */
    companion object {
        const val empNoCode = "empNoCode"
        const val StrEmpCode = "StrEmpCode"

    }
}
