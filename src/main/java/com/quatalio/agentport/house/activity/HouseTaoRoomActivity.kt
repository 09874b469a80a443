/*
 * Collects a reason for a property application and submits it to an approval flow in two rounds. A
 * caller opens the screen through newHouseTaoRoomInstance, passing the property detail. On submit,
 * the property, the current employee and the reason are serialized into applyTaoRoomRequestBean
 * and sent, and the success callback stores the returned next-step ID and opens the approver
 * chooser. When the chooser returns RESULT_OK with an employee, onActivityResult adds that
 * approver to the same request object and sends it again.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.requestbean.ApplyTaoRoomRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.quatalio.baselibrary.utils.GsonUtils
import kotlinx.android.synthetic.main.activity_house_rob_room.*
import java.util.Date

/**
 * Stores the detail under the key that initVariables reads and starts this screen for a result
 * with requestCode.
 */
fun newHouseTaoRoomInstance(activity: Activity, bean: PropertyDetailResultBean.Data, requestCode: Int) {
    val intent = Intent(activity, HouseTaoRoomActivity::class.java)
    val bundle = Bundle()
    bundle.putSerializable("HouseDetailJumpBean", bean)
    intent.putExtras(bundle)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}

class HouseTaoRoomActivity : BaseAndActivity() {
    /**
     * Shared between rounds: built on submit, then given the step ID and approver before the
     * resend.
     */
    lateinit var applyTaoRoomRequestBean: ApplyTaoRoomRequestBean
    private var nextBean:AddFlowApplyResultBean.Data=AddFlowApplyResultBean.Data()
    private lateinit var houseBean: PropertyDetailResultBean.Data
    /**
     * Request code for the approver chooser, used both to launch it and to match its result.
     */
    var JumpWebCode = 0

    override fun initVariables(savedInstanceState: Bundle?) {

        setTittile("淘房申请")
        setLeftImageGone(false)
        setLeftTextGone(true)
        // Read with a plain cast, so the screen expects to be opened through
        // newHouseTaoRoomInstance.
        houseBean = intent.getSerializableExtra("HouseDetailJumpBean") as PropertyDetailResultBean.Data

        textName.text = houseBean.buildingName
        textNo.text = houseBean.propertyNo
        // Shows the employee from getEmpInfoBean as department and name joined by a hyphen.
        textPerson.text = AndCommonUtils.getEmpInfoBean().departName + "-" + AndCommonUtils.getEmpInfoBean().name
        textTime.text = AndTimeUtils.getFormatTime(Date())

        editText.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                textNowSize.text = editText.text.toString().length.toString()
            }
        })
        addClickListener(buttonSubmit) {

            var content = editText.text.toString()
            // Only an empty string is rejected; the text is not trimmed, so spaces alone pass.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showShort("请添加申请理由")
                return@addClickListener
            }
            // The whole Property is sent as one JSON string together with the approval code.
            val applyTaoRoomBean = ApplyTaoRoomRequestBean.Property(
                houseBean.propertyCode.toString(),
                houseBean.propertyNo,
                houseBean.buildingName,
                AndCommonUtils.getEmployeeDetailBean().empCode.toString(),
                AndCommonUtils.getEmployeeDetailBean().departCode.toString(),
                AndCommonUtils.getEmployeeDetailBean().name.toString(),
                AndCommonUtils.getEmployeeDetailBean().departName.toString(),
                content
            )
            val s = GsonUtils.toJson(applyTaoRoomBean)
            val code = ConfigConsts.ApprovalCode.TaoRoom.code
            applyTaoRoomRequestBean =
                ApplyTaoRoomRequestBean(s, code)

            // On success, let the user pick the next approver before submitting again
            GetPropertyListPresenter().httpApplyTaoRoom(
                this@HouseTaoRoomActivity,
                applyTaoRoomRequestBean.toHttpParams()
            ) {
                // Kept on the request, so the resend in onActivityResult carries the step returned
                // by this round.
                applyTaoRoomRequestBean.NextStepID = it.data.nextStepID
                newHouseSearchFlowDeptInstance(
                    this@HouseTaoRoomActivity,
                    it,
                    JumpWebCode
                )

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_rob_room
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // Other request codes and cancelled results are ignored.
            if (requestCode == JumpWebCode) {
                // A null extra, or no data intent, sends nothing.
                val auditEmpCode =
                    data?.getSerializableExtra(HouseSearchFlowDeptEmp) as DefaultDeptEmpBean?
                if (auditEmpCode != null) {
                    applyTaoRoomRequestBean.SetAuditEmpCode =
                        auditEmpCode.EmpCode

                    // Joins department and employee name with a hyphen, e.g. DeptA-EmpB.
                    applyTaoRoomRequestBean.SetAuditEmpName = "${
                        auditEmpCode.DepartName
                    }-${auditEmpCode.EmpName}"

                    // Resends the same request, now with the step ID and the chosen approver. On
                    // success the server's message is shown, then the screen closes with RESULT_OK.
                    GetPropertyListPresenter().httpApplyTaoRoom(
                        this,
                        applyTaoRoomRequestBean.toHttpParams()
                    ) {
                        AndTipDialogUtils.showTipDialogHandler(this, it.msg, 2, 2000L, Activity.RESULT_OK)
                    }

                }

            }
        }
    }
}
