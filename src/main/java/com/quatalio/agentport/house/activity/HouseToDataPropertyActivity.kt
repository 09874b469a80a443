/*
 * Lets the user file an approval request for one property passed in through the launch intent. On
 * start it fills the header from that property and fetches the status options and the agency
 * company options from the server. The user then picks a status, optionally a company and a rent
 * end date, and enters a remark. Submitting sends these fields as one JSON payload. The response's
 * next step ID is kept, and another screen is opened to pick an auditor. When that screen returns
 * an employee, the same request object is sent again with the auditor filled in.
 */
package com.quatalio.agentport.house.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.house.adapter.HouseDataPropertyStatusAdapter
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.house.bean.HouseToDataBean
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.view.DateBottomSheetDialogFragment
import com.quatalio.agentport.view.OnDateCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.Date
import android.app.Activity
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * The screen's request state lives in fields that later clicks and callbacks read: `houseBean`
 * from the intent, `companyCode` and `companyName` from the company picker, and `houseToDataBean`
 * built on submit.
 */
class HouseToDataPropertyActivity : BaseAndActivity() {
    private val houseDataPropertyStatusAdapter = HouseDataPropertyStatusAdapter()
    private val baseAdapter =  BaseAreaAdapter()

    lateinit var houseToDataBean : HouseToDataBean
    private lateinit var houseBean : PropertyDetailResultBean.Data
    /**
     * "0" with an empty name means no company is picked, and this pair goes into the payload as
     * is. The status click listener resets both fields to these values.
     */
    private var companyCode = "0"
    private var companyName = ""
    /**
     * Serves as the request code for the auditor selection screen, and `onActivityResult` only
     * handles results whose request code equals this value.
     */
    var JumpWebCode = 0;

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("转资料盘")
        setLeftImageGone(false)
        setLeftTextGone(true)
        // The key must match the one `newHouseToDataPropertyInstance` uses, and the cast fails if
        // the extra is missing or of another type.
        houseBean = intent.getSerializableExtra("HouseDetailJumpBean") as PropertyDetailResultBean.Data
        findViewById<TextView>(R.id.textName).text = houseBean.buildingName
        findViewById<TextView>(R.id.textNo).text = houseBean.propertyNo
        var departName = if (houseBean.wHDepartName.isEmpty()) "" else houseBean.wHDepartName+"-"
        findViewById<TextView>(R.id.textPerson).text = departName + houseBean.wHEmpName

        findViewById<RecyclerView>(R.id.recycleView).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@HouseToDataPropertyActivity,RecyclerView.HORIZONTAL,false)
            adapter = houseDataPropertyStatusAdapter
        }
        // Choosing a status clears any picked company, because the company belongs to a specific
        // status choice. It also re-checks whether the rent end date row should show.
        houseDataPropertyStatusAdapter.setOnItemClickListener { adaper, view, position ->
            houseDataPropertyStatusAdapter.position = position
            houseDataPropertyStatusAdapter.notifyDataSetChanged()

            findViewById<TextView>(R.id.textCompany).text = ""
            companyCode = "0"
            companyName = ""

            showRentEndTime()
        }
        findViewById<TextView>(R.id.textPersonApply).text = "${AndCommonUtils.getEmpInfoBean().departName}-${AndCommonUtils.getEmpInfoBean().name}"
        findViewById<TextView>(R.id.textTimeApply).text = AndTimeUtils.getFormatTime(Date())
        // After each edit, the counter shows the remark's current character count.
        findViewById<EditText>(R.id.editText).addTextChangedListener(object : BaseTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                findViewById<TextView>(R.id.textNowSize).text = findViewById<EditText>(R.id.editText).text.toString().length.toString()
            }
        })
        findViewById<LinearLayout>(R.id.layoutCompany).addClickListener {
            DialogUtils.showBottomDailog(this@HouseToDataPropertyActivity,"中介公司",baseAdapter) {
                findViewById<TextView>(R.id.textCompany).text = it.text
                companyCode = it.value
                companyName = it.text
            }
        }
        findViewById<LinearLayout>(R.id.rentEndTime).addClickListener {
            val dateBottomSheetDialogFragment = DateBottomSheetDialogFragment()
            // Opens the picker on the date already shown, so a chosen date can be adjusted.
            dateBottomSheetDialogFragment.setDate(findViewById<TextView>(R.id.textRentEndTime)?.text.toString())
            dateBottomSheetDialogFragment.setCallBack(object : OnDateCallBack{
                override fun dateCallBack(date: String,dialog :DateBottomSheetDialogFragment) {
                    findViewById<TextView>(R.id.textRentEndTime).text = date
                    dialog.dismiss()
                }
            })
            dateBottomSheetDialogFragment.show()
        }
        // The remark is checked before the status, and the first failure shows a toast and stops
        // the submit. The status check also rejects the case where the options haven't loaded or
        // the adapter's position falls outside the list.
        findViewById<QMUIRoundButton>(R.id.buttonSubmit).addClickListener {
            val remark = findViewById<EditText>(R.id.editText).text.toString()
            if (remark.trim().isEmpty()) {
                ToastUtils.showShort("请填写备注信息")
                return@addClickListener
            }
            if (houseDataPropertyStatusAdapter.position !in houseDataPropertyStatusAdapter.data.indices) {
                ToastUtils.showShort("请选择状态")
                return@addClickListener
            }
            var houseBeans = ArrayList<HouseToDataBean.Property>()
            houseBeans.add(HouseToDataBean.Property(houseBean.wHDepartCode,houseBean.propertyNo,houseBean.buildingName,houseBean.propertyCode.toString(),houseBean.wHEmpCode.toString(),(if (houseBean.wHDepartName.isEmpty()) "" else houseBean.wHDepartName+"-")+houseBean.wHEmpName))
            // The rent end date is sent even when its row is hidden, and it then carries whatever
            // text the row last held.
            var bindingApprovalStateInfo = HouseToDataBean.CommentBean(houseBeans, AndTimeUtils.getFormatTime(Date()), (houseDataPropertyStatusAdapter.data[houseDataPropertyStatusAdapter.position] as BaseOptionBean).value,
                (houseDataPropertyStatusAdapter.data[houseDataPropertyStatusAdapter.position] as BaseOptionBean).text,companyCode,
                companyName,remark,findViewById<TextView>(R.id.textRentEndTime).text.toStr())

            // The whole form goes in as one JSON string, tagged with the approval code for this
            // request type.
            houseToDataBean = HouseToDataBean(GsonUtils.toJson(bindingApprovalStateInfo),ConfigConsts.ApprovalCode.ToData.code)

            // `houseToDataBean` is assigned before this request starts. So by the time the auditor
            // screen can return to `onActivityResult`, the field is already set.
            GetPropertyListPresenter().httpApplyTransformData(this,houseToDataBean.toHttpParams()){
                houseToDataBean.NextStepID = it!!.data.nextStepID

                newHouseSearchFlowDeptInstance(this,it,JumpWebCode)
            }
        }

        // The status list is set before `showRentEndTime` runs, because that method reads the
        // element at the adapter's current position.
        GetPropertyListPresenter().httpGetToDataPropertyForApply(this,houseBean.propertyCode.toString()){
            houseDataPropertyStatusAdapter.setNewData(it.data.propertyStatus)
            showRentEndTime()
            baseAdapter.setNewData(it.data.propertyAgencyStore)
        }
    }

    // Only the status with value "7" shows the rent end time row
    private fun showRentEndTime(){
        if ((houseDataPropertyStatusAdapter.data[houseDataPropertyStatusAdapter.position] as BaseOptionBean).value == "7") {
            findViewById<LinearLayout>(R.id.rentEndTime).visibility = View.VISIBLE
        }else {
            findViewById<LinearLayout>(R.id.rentEndTime).visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_data_property
    }

    /**
     * The second step of the flow. It fills the auditor code and a "department-name" label into
     * the request built on submit, then sends it again. The response is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == JumpWebCode) {
            val houseSearchFlowDeptEmp =
                data?.getSerializableExtra("HouseSearchFlowDeptEmp") as DefaultDeptEmpBean?
            if (null != houseSearchFlowDeptEmp) {
                houseToDataBean.SetAuditEmpCode = houseSearchFlowDeptEmp.EmpCode 
                houseToDataBean.SetAuditEmpName = houseSearchFlowDeptEmp.DepartName+"-"+houseSearchFlowDeptEmp.EmpName
                GetPropertyListPresenter().httpApplyTransformData(this,houseToDataBean.toHttpParams()){

                }
            }
        }
    }
}

/**
 * Builds the launch intent, under the key that `initVariables` reads, and starts the screen for a
 * result with the caller's request code.
 */
fun newHouseToDataPropertyInstance(activity: Activity, bean: PropertyDetailResultBean.Data, requestCode: Int) {
    val intent = Intent(activity, HouseToDataPropertyActivity::class.java)
    val bundle = Bundle()
    bundle.putSerializable("HouseDetailJumpBean", bean)
    intent.putExtras(bundle)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}
