/*
 * Lets the user ask to change who maintains one property: the screen shows the property and the
 * requester, loads a department and employee list into a picker, and collects a reason. On submit
 * it asks for confirmation, sends the change as a JSON-wrapped approval request, and opens a
 * follow-up screen with the response. When that screen returns an auditor with RESULT_OK, the same
 * request bean gets the auditor and is sent again. The selection fields and changeMaintainceBean
 * are shared between the picker callback, the submit handler and onActivityResult.
 */
package com.quatalio.agentport.house.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.house.bean.ChangeMaintainceBean
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.network.presenter.GetDeptEmployeeListPresenter
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.spersonnel.requestbean.EditShangQuanDeptEmpListRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import com.quatalio.agentport.utils.fragment.newDeptEmployeeListFragmentInstance
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.Date
import android.app.Activity
import com.quatalio.baselibrary.utils.BaseAndUtils

class HouseChangeMaintainceActivity : BaseAndActivity() {
    /**
     * Read from the launching intent in initVariables, so every later handler assumes it is set.
     */
    lateinit var houseBean: PropertyDetailResultBean.Data
    /**
     * Request code for the follow-up screen; onActivityResult matches against it, so with the
     * value 0 only results for request code 0 are handled.
     */
    var JumpWebCode = 0
    /**
     * Assigned only in the confirm handler, so onActivityResult relies on a submit having happened
     * first.
     */
    lateinit var changeMaintainceBean: ChangeMaintainceBean

    override fun initVariables(savedInstanceState: Bundle?) {

        setTittile("变更维护人")
        setLeftImageGone(false)
        setLeftTextGone(true)
        // Uses the same extra key that newHouseChangeMaintainceInstance writes; any other launch
        // path must supply it.
        houseBean =
            intent.getSerializableExtra("HouseDetailJumpBean") as PropertyDetailResultBean.Data
        findViewById<TextView>(R.id.textName).text = houseBean.buildingName
        findViewById<TextView>(R.id.textNo).text = houseBean.propertyNo
        // The requester line is built from the logged-in employee info, not from the property.
        findViewById<TextView>(R.id.textPerson).text =
            AndCommonUtils.getEmpInfoBean()
                .departName + "-" + AndCommonUtils.getEmpInfoBean().name
        findViewById<TextView>(R.id.textTime).text = AndTimeUtils.getFormatTime(Date())
        initListener()

        val requestBean = EditShangQuanDeptEmpListRequestBean(
            houseBean.areaID,
            houseBean.shangQuanID,
            houseBean.buildingCode,
            houseBean.trade,1
        )

        // The picker fragment is created only when this call returns a non-null list; until then
        // tapping the person row does nothing.
        baseDisposable = GetDeptEmployeeListPresenter().httpGetDeptEmployeeList(
            houseBean.cityID,
            houseBean.systemTag,
            0,1
        ) {
            if (it != null) {
                deptEmployeeListFragment =
                    newDeptEmployeeListFragmentInstance(
                        null,
                        it
                    )
                deptEmployeeListFragment.setOnSubmitListener(object :
                    DeptEmployeeListFragment.DialogSubmitListener {
                    override fun onSubmit(baseOptionBean: BaseOptionBean) {
                        deptCode = baseOptionBean.value
                        deptName = baseOptionBean.text
                        // Uses the first sub-option as the employee, so the chosen department
                        // option must carry at least one sub-option.
                        empCode = baseOptionBean.subParam[0].value
                        empName = baseOptionBean.subParam[0].text
                        findViewById<TextView>(R.id.textChangePerson).text =
                            baseOptionBean.text + "-" + baseOptionBean.subParam[0].text
                    }
                })
            }

        }
    }

    fun initListener() {
        findViewById<EditText>(R.id.editText).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Shows the current reason length in characters, updated after each edit.
                findViewById<TextView>(R.id.textNowSize).text =findViewById<EditText>(R.id.editText).text.toString().length.toString()
            }
        })
        addClickListener(findViewById<LinearLayout>(R.id.layoutPerson)) {
            // The selection dialog is only available once the employee list has loaded
            if (::deptEmployeeListFragment.isInitialized) {
                deptEmployeeListFragment.showDialog("变更维护人", supportFragmentManager)
            }
        }
        addClickListener(findViewById<QMUIRoundButton>(R.id.buttonSubmit)) {
            // Checks run in order: no employee chosen stops with a toast before the reason is
            // looked at; an empty reason is the second check.
            if (empCode.isEmpty()) {
                ToastUtils.showShort("请选择维护人")
                return@addClickListener
            }
            if (findViewById<EditText>(R.id.editText).text.toString().isEmpty()) {
                ToastUtils.showShort("请完善申请理由")
                return@addClickListener
            }
            DialogUtils.showNormalBackDialog(this, "变更维护人",
                "是否确定将房源 " + houseBean.buildingName + " 维护人变更为 " + deptName + "-" + empName + "？", "取消", "提交", null,
                object : DialogUtils.OnClickListener {
                    override fun onClick(data: String?, dialog: Dialog?) {
                        dialog?.dismiss()
                        val content = findViewById<EditText>(R.id.editText).text.toString()
                        // The single property entry records the current maintainer code and a
                        // "department-name" label, so the request carries both old and new
                        // maintainer.
                        var propertys: MutableList<ChangeMaintainceBean.Property> =
                            mutableListOf()
                        propertys.add(
                            ChangeMaintainceBean.Property(
                                houseBean.propertyNo,
                                houseBean.buildingName,
                                houseBean.propertyCode.toString(),
                                houseBean.wHEmpCode.toString(),
                                "${houseBean.wHDepartName}-${houseBean.wHEmpName}"
                            )
                        )
                        val commentBean = ChangeMaintainceBean.CommentBean(
                            propertys, empCode, empName, deptCode, deptName, content
                        )
                        // The comment bean is serialized to a JSON string and paired with the
                        // change-maintainer approval code; this bean is kept for the resubmit in
                        // onActivityResult.
                        changeMaintainceBean = ChangeMaintainceBean(
                            GsonUtils.toJson(commentBean),
                            ConfigConsts.ApprovalCode.ChangeMaintaince.code
                        )
                        GetPropertyListPresenter().httpApplyChangeMaintainer(
                            this@HouseChangeMaintainceActivity,
                            changeMaintainceBean.toHttpParams()
                        ) {
                            // The next step ID from the response is stored on the bean so a later
                            // resubmit carries it.
                            changeMaintainceBean.NextStepID = it.data.nextStepID
                            newHouseSearchFlowDeptInstance(
                                this@HouseChangeMaintainceActivity,
                                it,
                                JumpWebCode
                            )
                        }
                    }
                })
        }
    }

    /**
     * Empty strings mean nothing has been picked yet; the submit handler tests empCode for that.
     */
    var deptCode = ""
    var deptName = ""
    var empCode = ""
    var empName = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_house_change
    }

    /**
     * Private and lateinit; the click handler checks isInitialized before use, because assignment
     * depends on the list request succeeding.
     */
    private lateinit var deptEmployeeListFragment: DeptEmployeeListFragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, leaving the pending request unchanged.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == JumpWebCode) {
            val defaultDeptEmpBean =
                data?.getSerializableExtra("HouseSearchFlowDeptEmp") as DefaultDeptEmpBean?
            if (defaultDeptEmpBean != null) {
                // Adds the returned auditor to the saved request, formatting the name as
                // "department-name", then sends it again with a no-op callback.
                changeMaintainceBean.SetAuditEmpCode = defaultDeptEmpBean.EmpCode
                changeMaintainceBean.SetAuditEmpName =
                    defaultDeptEmpBean.DepartName + "-" + defaultDeptEmpBean.EmpName
                GetPropertyListPresenter().httpApplyChangeMaintainer(
                    this,
                    changeMaintainceBean.toHttpParams(),
                    {})
            }
        }
    }
}

/**
 * Starts the screen for a result, putting the property under the key initVariables reads;
 * requestCode comes from the caller.
 */
fun newHouseChangeMaintainceInstance(activity: Activity, bean: PropertyDetailResultBean.Data,requestCode:Int) {

    val intent = Intent(activity,HouseChangeMaintainceActivity::class.java)
    val bundle =Bundle()
    bundle.putSerializable("HouseDetailJumpBean",bean)
    intent.putExtras(bundle)
    BaseAndUtils.startActivityForResult(activity,intent,requestCode)
}
