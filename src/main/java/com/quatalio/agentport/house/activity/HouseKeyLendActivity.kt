/*
 * Records the lending of a house key: the screen reads a KeyDetails and a building code from its
 * intent and fills one KeyLendRequest with the key's identifiers and status 1. Checking cBoxLend
 * switches between two ways to name the recipient. Unchecked, the recipient is picked from a
 * department/employee dialog. Checked, a name is typed and pictures must be uploaded first. Both
 * paths end in httpSaveKeyOperate, which returns RESULT_OK to the caller that
 * startHouseKeyLendActivity launched for result.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.house.bean.KeyDetails
import com.quatalio.agentport.house.bean.KeyLendRequest
import com.quatalio.agentport.ldt.setSpannableText
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.createDialog
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.agentport.utils.updateImage
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import com.quatalio.agentport.utils.fragment.newDeptEmployeeListFragmentInstance
import com.quatalio.agentport.view.UploadPic
import kotlinx.android.synthetic.main.activity_house_key_lend.*

class HouseKeyLendActivity : BaseAndActivity() {

    var buildingCode = 0
    var deptEmployeeListFragment: DeptEmployeeListFragment? = null

    // Shared request state: it is seeded in initVariables, then edited by the dialog submit
    // listener and the OK handler, and sent as it stands.
    var keyLendRequest: KeyLendRequest = KeyLendRequest()

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("钥匙借出")
        // Expects the KeyDetails extra that startHouseKeyLendActivity puts; a missing BuildingCode
        // becomes 0.
        val details = intent.getSerializableExtra("KeyDetails") as KeyDetails
        buildingCode = intent.getIntExtra("BuildingCode", 0)
        tvHouseName.setSpannableText("楼盘名称", details.buildingName)
        tvHouseNum.setSpannableText("楼盘编号", details.propertyNo)
        tvKeyStore.setSpannableText("钥匙存放门店", details.keyStoreName)
        tvKeyNum.setSpannableText("钥匙编号", details.keyNo)
        tvKeyType.setSpannableText("钥匙类型", details.keyTypeName)
        uvCard.setNeedTag(true)

        keyLendRequest.KeyCode = details.keyCode
        keyLendRequest.KeyStatus = 1
        keyLendRequest.PropertyCode = details.propertyCode
        keyLendRequest.BuildingCode = buildingCode

        // One dialog instance serves both recipient fields, so a single submit always fills
        // department and employee together.
        deptEmployeeListFragment = newDeptEmployeeListFragmentInstance(
            null,
            AndCommonUtils.getEmpInfoBean().oCityID,
            AndCommonUtils.getEmpInfoBean().oSystemTag.toString(),
            0,
            0
        )

        // Checked hides the department field, switches the recipient field to type 1 and shows the
        // picture uploader; unchecked restores type 3 and hides it.
        cBoxLend.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                evRecipientDep.visibility = View.GONE
                evRecipient.updateType(1)
                uvCard.visibility = View.VISIBLE
            } else {
                evRecipientDep.visibility = View.VISIBLE
                evRecipient.updateType(3)
                uvCard.visibility = View.GONE
            }
        }

        tvOperatorDep.text = "操作人部门：${AndCommonUtils.getEmpInfoBean().departName}"
        tvOperator.text = "操作人：${AndCommonUtils.getEmpInfoBean().name}"
        tvLendDate.text = "借出日期：${TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm"))}"

        evRecipientDep.setOnClickListener {
            deptEmployeeListFragment?.showDialog("接收人部门", supportFragmentManager)
        }
        evRecipient.setOnClickListener {
            deptEmployeeListFragment?.showDialog("接收人", supportFragmentManager)
        }
        deptEmployeeListFragment?.setOnSubmitListener(object : DeptEmployeeListFragment.DialogSubmitListener {
            override fun onSubmit(baseOptionBean: BaseOptionBean) {
                evRecipientDep.setValue(baseOptionBean.text)
                evRecipient.setValue(baseOptionBean.subParam[0].text)
                // Only the first sub-option is used as the employee, and its string value is
                // parsed to an Int code; the stored name is "department-employee".
                keyLendRequest.KeyRecordModel.ReceiveEmpCode = baseOptionBean.subParam[0].value.toInt()
                keyLendRequest.KeyRecordModel.ReceiveName = "${evRecipientDep.getValue()}-${evRecipient.getValue()}"
            }
        })

        tvOk.setOnClickListener {
            keyLendRequest.KeyRecordModel.Remark = evRemark.getEtText()
            // The unchecked branch sets IsOurStore to 1. A blank ReceiveName or a ReceiveEmpCode
            // of 0 means the dialog was never submitted, so nothing is sent.
            if (!cBoxLend.isChecked) {
                keyLendRequest.KeyRecordModel.IsOurStore = 1
                if (keyLendRequest.KeyRecordModel.ReceiveName.isBlank()) {
                    toastCenter("请选择接收人部门")
                    return@setOnClickListener
                }
                if (keyLendRequest.KeyRecordModel.ReceiveEmpCode == 0) {
                    toastCenter("请选择接收人")
                    return@setOnClickListener
                }
                httpSaveKeyOperate()
            } else {
                keyLendRequest.KeyRecordModel.IsOurStore = 0
                // The typed name replaces any name an earlier dialog submit stored.
                keyLendRequest.KeyRecordModel.ReceiveName = evRecipient.getValue()
                if (keyLendRequest.KeyRecordModel.ReceiveName.isBlank()) {
                    toastCenter("请输入接收人")
                    return@setOnClickListener
                }
                // Keep only entries that hold an actual picture
                val picList = uvCard.picList.toMutableList()
                picList.removeAll { !it.isPic }
                // With no real picture left, only a tip is shown and no request is made.
                if (picList.size <= 0) {
                    showTipDialog("请上传身份证附件")
                } else {
                    otherCompanySubmit(picList)
                }
            }
        }
        tvCancel.setOnClickListener {
            finish()
        }
    }

    private fun otherCompanySubmit(picList: List<UploadPic>) {
        tipDialog = createDialog("图片上传中...")
        tipDialog?.show()

        val newUrlArray = ArrayList<String>()
        // Receipts are cleared first so a second attempt after a failed upload does not keep
        // entries from the first.
        keyLendRequest.KeyReceiptList.clear()
        picList.forEachIndexed { i, pic ->
            updateImage(pic.picUrl, i, 5, {
                newUrlArray.add(it)
                keyLendRequest.KeyReceiptList.add(KeyLendRequest.KeyReceipt(0, pic.picName, 2, it))
                // Saving waits until every upload has returned a URL; with 3 pictures, only the
                // third success triggers it. The save runs even if tipDialog is null, because also
                // is applied to the nullable result.
                if (newUrlArray.size == picList.size)
                    tipDialog?.dismiss().also { httpSaveKeyOperate() }
            }, {
                // A failed upload only closes the progress dialog, so the request is not sent and
                // the user can press OK again.
                tipDialog?.dismiss()
            })
        }
    }

    // The callback's message is shown as a toast. RESULT_OK then lets the launching screen react
    // to request code LendCode before this one closes.
    fun httpSaveKeyOperate() {
        HttpSProperty.httpSaveKeyOperate(keyLendRequest) {
            toastCenter(it)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_house_key_lend
}

/**
 * Request code that the caller matches in its result handling to recognise a finished lend.
 */
const val LendCode = 1000
fun startHouseKeyLendActivity(keyDetails: KeyDetails, buildingCode: Int) {
    // Starts from whatever activity is on top, so that activity receives the result.
    ActivityUtils.startActivityForResult(
        ActivityUtils.getTopActivity(),
        Intent(ActivityUtils.getTopActivity(), HouseKeyLendActivity::class.java).apply {
            putExtra("KeyDetails", keyDetails)
            putExtra("BuildingCode", buildingCode)
        },
        LendCode
    )
}
