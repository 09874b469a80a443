/*
 * Collects a reason for a login request from another device and submits it with this device's ID
 * and model. JumpApplyActivity hands over a prefilled request bean as a Serializable extra. The
 * submit button runs RightAction, then Submit, then httpAddDeviceApply. A response code of 3001
 * opens the approver picker with request code AddAudit. onActivityResult copies the chosen
 * approver into the same bean and calls RightAction again, so that one shared bean carries its
 * state across every submission.
 */
package com.quatalio.agentport.personal.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.house.activity.newHouseSearchFlowDeptInstance
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.quatalio.agentport.network.spersonnel.requestbean.AddDeviceApplyRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.quatalio.baselibrary.utils.GsonUtils
import java.io.Serializable

/**
 * 异设备登录授权申请
 * */
class LoginAuthorizationApplyActivity : BaseAndActivity() {

    /**
     * Assigned in initVariables and changed on each submit and approver pick, so the data from one
     * round is kept for the next request.
     */
    lateinit var addDeviceApplyRequestBean: AddDeviceApplyRequestBean

    override fun getLayoutId(): Int {
        return R.layout.activity_login_authorization_apply
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setRightText("提交")
        setRightTextGone(true)
        setTittile("异设备登录授权申请")
        addDeviceApplyRequestBean =
            intent.getSerializableExtra("AddDeviceApplyRequestBean") as AddDeviceApplyRequestBean
        findViewById<TextView>(R.id.agentNameTv).text =
            addDeviceApplyRequestBean.DepartName + '-' + addDeviceApplyRequestBean.Name

        findViewById<EditText>(R.id.applyInfoEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Pasting 120 characters deletes the last 20. The delete runs this watcher again
                // with a length of 100, so the toast shows once.
                if (s.length > 100) {
                    s.delete(100, s.length)
                    ToastUtils.showLong("字数不得超过100")
                }
                // Shows a live count such as "37/100" after any truncation.
                findViewById<TextView>(R.id.numTv).setText(s.length.toString() + "/100")
            }

        })
    }

    /**
     * 提交
     * */
    override fun RightAction() {
        super.RightAction()
        // Submit is called both from the button and after an approver is picked in
        // onActivityResult.
        Submit()
    }

    /**
     * Request code for the approver picker. onActivityResult matches results against this value,
     * which stays 0.
     */
    var AddAudit: Int = 0

    /**
     * 提交
     * */
    fun Submit() {
        // Stops a submit that would start while the activity is closing.
        if (isFinishing) return

        val reason: String = findViewById<EditText>(R.id.applyInfoEt).text.toString()
        // A reason made only of whitespace counts as empty.
        if (reason.trim().isEmpty()) {
            ToastUtils.showShort("请输入申请理由")
            return
        }

        // The device ID and model are set again on every submission, including the resubmission
        // after an approver is picked.
        addDeviceApplyRequestBean.DeviceID = BaseAndUtils.getUniquePsuedoID()
        addDeviceApplyRequestBean.DeviceName = DeviceUtils.getModel()
        val reason1: String = findViewById<EditText>(R.id.applyInfoEt).text.toString()
        val reason11 = reason1.trim()
        // Sends the reason without its leading and trailing whitespace.
        addDeviceApplyRequestBean.Remark = reason11

        HttpSPersonnel.httpAddDeviceApply(
            object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
                override fun onSuccessTwo(strJson: String) {
                    super.onSuccessTwo(strJson)
                    AndTipDialogUtils.showTipDialogHandler(
                        this@LoginAuthorizationApplyActivity,
                        "申请成功",
                        2,
                        2000L,
                        -1
                    )
                }

                override fun onSuccessNotTwo(strJson: String) {
                    super.onSuccessNotTwo(strJson)
                    // Clears any earlier approver. Only a later picker result fills these fields
                    // again, so an old choice is not reused.
                    addDeviceApplyRequestBean.SetAuditEmpCode = ""
                    addDeviceApplyRequestBean.SetAuditEmpName = ""

                    var baseBean: BaseBean = GsonUtils.toBean(
                        strJson,
                        BaseBean::class.java
                    )
                    // 3001: an approver has to be chosen for the next flow step
                    if (baseBean.code == 3001) {
                        val baseBean1: AddFlowApplyResultBean =
                            GsonUtils.toBean(
                                strJson,
                                AddFlowApplyResultBean::class.java
                            )
                        // Stores the next step ID from the response so the resubmission moves to
                        // that flow step.
                        addDeviceApplyRequestBean.NextStepID =
                            baseBean1.data
                                .nextStepID.toString()
                        // The picker's result returns through onActivityResult under the request
                        // code AddAudit.
                        newHouseSearchFlowDeptInstance(
                            this@LoginAuthorizationApplyActivity,
                            baseBean1,
                            AddAudit
                        )
                    } else {
                        // For any code other than 3001, the server's message is shown and nothing
                        // is resubmitted.
                        ToastUtils.showShort(baseBean.msg)
                    }
                }
            },
            addDeviceApplyRequestBean.toHttpParams()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a result with another request code leaves the bean as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == AddAudit) {
            val empBean =
                data?.getSerializableExtra("HouseSearchFlowDeptEmp") as DefaultDeptEmpBean?
            if (empBean != null) {
                addDeviceApplyRequestBean.SetAuditEmpCode = empBean.EmpCode.toString()
                // Stored as department name, a dash, then employee name, for example "Sales-Li".
                addDeviceApplyRequestBean.SetAuditEmpName = empBean.DepartName + "-" + empBean.EmpName
            }
            // Resubmits the request. If the picker returned no employee, it is sent without an
            // approver.
            RightAction()
        }
    }
}

/**
 * Entry point for this screen. The bean travels as an intent extra under the key read in
 * initVariables.
 */
fun JumpApplyActivity(
    activity: Activity,
    addDeviceApplyRequestBean: AddDeviceApplyRequestBean
) {
    val intent = Intent(activity, LoginAuthorizationApplyActivity::class.java)
    intent.putExtra(
        "AddDeviceApplyRequestBean",
        addDeviceApplyRequestBean as Serializable
    )
    BaseAndUtils.JumpActivity(activity, intent)
}
