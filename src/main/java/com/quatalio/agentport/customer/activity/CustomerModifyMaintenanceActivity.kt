/*
 * Changes the maintainer of one customer. initVariables reads the
 * CustomerModifyMaintenanceJumpBean extra before initData, because initData fills the screen from
 * it: customer name and number, the current employee as operator, and the current time. A
 * DeptEmployeeListFragment picker writes the chosen department and employee into the person
 * fields. RightAction checks those fields, fills the shared request bean, asks for confirmation
 * and then calls httpChangeMaintainer, which sends the bean and shows the response message in a
 * tip dialog. Only a caller that passes the PermissionConsts check can open the screen, and it is
 * started for a result.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.customer.bean.CustomerModifyMaintenanceJumpBean
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.requestbean.ChangeMaintainerRequestBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import com.quatalio.agentport.utils.fragment.newDeptEmployeeListFragmentInstance
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils

import java.util.Date
import android.content.Intent
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.base.BaseActivity

class CustomerModifyMaintenanceActivity : BaseAndActivity() {
    /**
     * Assigned in initVariables before initData runs, and read again by RightAction.
     */
    private lateinit var customerModifyMaintenanceJumpBean: CustomerModifyMaintenanceJumpBean
    private lateinit var deptEmployeeListFragment: DeptEmployeeListFragment

    //接口所需参数类
    private val changeMaintainerRequestBean: ChangeMaintainerRequestBean = ChangeMaintainerRequestBean()

    //维护人信息
    private var personDeptCode = ""
    private var personDeptName = ""
    private var personEmpName = ""
    private var personEmpCode = ""
    override fun initVariables(savedInstanceState: Bundle?) {

        // Requires the launcher to put the bean under this key;
        // newCustomerModifyMaintenanceInstance does so using the ModifyMaintenanceJumpBean
        // constant.
        customerModifyMaintenanceJumpBean =
            intent.getSerializableExtra("ModifyMaintenanceJumpBean") as CustomerModifyMaintenanceJumpBean

        initData()
    }

    fun initData() {
        setTittile("变更维护人")
        setRightTextGone(true)
        setRightText("确定")
        var textName = findViewById<TextView>(R.id.textName)
        textName.text = customerModifyMaintenanceJumpBean.customerName
        var textNo = findViewById<TextView>(R.id.textNo)
        textNo.text = customerModifyMaintenanceJumpBean.customerNo
        // The operator shown is the logged-in employee, as department-name.
        findViewById<TextView>(R.id.textModifyPerson).text =
            "${AndCommonUtils.getEmpInfoBean().departName}-${AndCommonUtils.getEmpInfoBean().name}"
        // The time shown is when the screen opened, not when the change is submitted.
        findViewById<TextView>(R.id.textTime).text = AndTimeUtils.getFormatTime(Date())
        findViewById<EditText>(R.id.editText).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                // Recounts the full text after every edit and shows its length as a counter.
                findViewById<TextView>(R.id.textNowSize).text =
                    findViewById<EditText>(R.id.editText).text.toString().length.toString()
            }
        })
        val cityID: Int = customerModifyMaintenanceJumpBean.cityID
        deptEmployeeListFragment =
            newDeptEmployeeListFragmentInstance(null, cityID, customerModifyMaintenanceJumpBean.systemTag)
        deptEmployeeListFragment?.setOnSubmitListener(object : DeptEmployeeListFragment.DialogSubmitListener {
            override fun onSubmit(baseOptionBean: BaseOptionBean) {
                // The option's own value and text give the department; the first subParam entry
                // gives the employee, so at least one entry is expected.
                personDeptCode = baseOptionBean.value
                personDeptName = baseOptionBean.text
                personEmpCode = baseOptionBean.subParam[0].value
                personEmpName = baseOptionBean.subParam[0].text
                findViewById<TextView>(R.id.textPerson).text = "$personDeptName-$personEmpName"
            }

        })
        // The same fragment instance is reused each time the field is tapped, so a new pick
        // overwrites the earlier one.
        addClickListener(findViewById<TextView>(R.id.textPerson)) {
            deptEmployeeListFragment.showDialog("变更维护人", supportFragmentManager)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_maintenance
    }

    override fun RightAction() {
        super.RightAction()

        // Only the codes are checked; the names come from the same picker choice.
        if (StringUtils.isEmpty(personDeptCode) || StringUtils.isEmpty(personEmpCode)) {
            ToastUtils.showShort("请选择变更维护人")
        } else {
            changeMaintainerRequestBean.InquiryCode = customerModifyMaintenanceJumpBean.customerCode
            changeMaintainerRequestBean.DepartName = personDeptName
            changeMaintainerRequestBean.EmpName = personEmpName
            changeMaintainerRequestBean.WHDepartCode = personDeptCode
            changeMaintainerRequestBean.WHEmpCode = personEmpCode
            // The remark is trimmed; an empty remark is still sent.
            changeMaintainerRequestBean.Remark =
                findViewById<EditText>(R.id.editText).text.toString().trim()
            DialogUtils.showNormalDialog(
                this, "是否变更维护人",
                "是否确定将客户【${customerModifyMaintenanceJumpBean.customerName}】维护人变更为" +
                        "【${changeMaintainerRequestBean.DepartName}-${changeMaintainerRequestBean.EmpName}】？", "取消", "确定", null
            ) { _, dialog ->
                dialog.dismiss()
                // Runs only from the confirm button, after the dialog closes; the cancel button
                // has a null listener.
                httpChangeMaintainer()
            }
        }
    }


    fun httpChangeMaintainer() {
        val dialog = BaseIProgressDialog(this)

        HttpSInquiry.httpChangeMaintainer(object : BaseProgressCallBack<String>(dialog) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                // Both success branches parse the response as BaseBean and show its msg, but they
                // call showTipDialogHandler with different arguments.
                var baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                AndTipDialogUtils.showTipDialogHandler(mContext as Activity, baseBean.msg, 2, 2000, -1)

            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                var baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                AndTipDialogUtils.showTipDialogHandler(mContext, baseBean.msg, 3, false, 2000)
            }

        }, changeMaintainerRequestBean.toHttpParams())
    }
}

/**
 * Must equal the key read in initVariables.
 */
const val ModifyMaintenanceJumpBean = "ModifyMaintenanceJumpBean"

fun newCustomerModifyMaintenanceInstance(baseActivity: BaseActivity,customerModifyMaintenanceJumpBean: CustomerModifyMaintenanceJumpBean,requestCode: Int) {
    // The intent is built and started only inside the block given to isFlagNextToast for this
    // code.
    PermissionConsts.isFlagNextToast("ky-inq-changeaccendant") {
        val intent = Intent(baseActivity, CustomerModifyMaintenanceActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable(ModifyMaintenanceJumpBean,customerModifyMaintenanceJumpBean)
        intent.putExtras(bundle)
        // The caller's requestCode lets it recognise this screen's result in onActivityResult.
        baseActivity.startActivityForResult(intent,requestCode)
    }
}
