/*
 * Collects a house key record for one property and sends it to the server as an AddKeyRequest.
 * initVariables fills the request from intent extras, or through the overridable updateKeyInfo
 * when isEdit is true, then binds the option lists, loads the default store and key holder, and
 * wires the listeners. Every picker and option callback writes into the one shared addKeyRequest.
 * The submit button copies the remaining fields, validates them, uploads receipt photos if there
 * are any, and sends the request. If the server asks for a next step, an approver screen opens
 * with request code 100, and onActivityResult sends the request again with the chosen approver.
 */
package com.quatalio.agentport.house.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.house.bean.AddKeyRequest
import com.quatalio.agentport.house.bean.CheckItemBean
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.house.bean.KeyNo
import com.quatalio.agentport.house.view.KeyNumBottomDialog
import com.quatalio.agentport.house.view.SelectOnClickCallBack
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.createDialog
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.agentport.utils.updateImage
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import com.quatalio.agentport.utils.fragment.newDeptEmployeeListFragmentInstance
import com.quatalio.agentport.view.UploadPic
import kotlinx.android.synthetic.main.activity_add_key.*
import com.blankj.utilcode.util.ActivityUtils

/**
 * Subclasses can override the title, isEdit, updateKeyInfo, the two default department and
 * employee beans and httpAddKeyRequest to reuse this screen for editing.
 */
open class AddHouseKeyActivity : BaseAndActivity() {

    /**
     * The third argument is the code that cvState.getCheckCode returns, and it becomes KeyStatus.
     * Code 0 is the only status that checks the key number, password and photos on submit. Codes 4
     * and 5 switch the store field to free text.
     */
    val stateList = mutableListOf(
        CheckItemBean("在店", true, 0),
        CheckItemBean("他店", false, 4),
        CheckItemBean("物业", false, 5)
    )
    /**
     * Type code 3 makes the password field required, both in updateKeyTypeUI and in the submit
     * checks.
     */
    val typeList = mutableListOf(
        CheckItemBean("钥匙", true, 1),
        CheckItemBean("门禁卡", false, 2),
        CheckItemBean("密码锁", false, 3)
    )

    /**
     * Unlike the other two lists, no source option starts checked.
     */
    val sourceList = mutableListOf(
        CheckItemBean("房东", false, 1),
        CheckItemBean("自配", false, 2),
        CheckItemBean("中介", false, 3)
    )
    /**
     * One request object is mutated in place by all listeners and kept across resubmits, so
     * NextStepID and the approver fields set later remain on it.
     */
    val addKeyRequest: AddKeyRequest = AddKeyRequest()
    /**
     * The default storage store is the signed-in employee's department. It is the initial
     * selection in the store picker and is what setDepEmp restores.
     */
    open var defaultDeptEmpBean = DefaultDeptEmpBean(AndCommonUtils.getEmpInfoBean().departCode, AndCommonUtils.getEmpInfoBean().departName)
    /**
     * The default key holder is the signed-in employee within their own department.
     */
    open var keyDefaultDeptEmpBean = DefaultDeptEmpBean(
        AndCommonUtils.getEmpInfoBean().departCode, AndCommonUtils.getEmpInfoBean().departName,
        AndCommonUtils.getEmpInfoBean().empCode, AndCommonUtils.getEmpInfoBean().name
    )

    open fun getTittle() = "录钥匙"
    open fun isEdit() = false

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile(getTittle())
        val systemTagConfig = AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.KeyReceipt.key)
        if (!isEdit()){
            // A missing int extra becomes 0, and a missing string is passed through toStr.
            val propertyCode = intent.getIntExtra("PropertyCode", 0)
            val propertyNo = intent.getStringExtra("PropertyNo").toStr()
            val buildingName = intent.getStringExtra("BuildingName").toStr()
            val buildingCode = intent.getIntExtra("BuildingCode", 0)
            val trade = intent.getIntExtra("Trade", 0)
            val whEmpCode = intent.getIntExtra("WHEmpCode", 0)
            addKeyRequest.PropertyCode = propertyCode
            addKeyRequest.Trade = trade
            addKeyRequest.WHEmpCode = whEmpCode
            addKeyRequest.BuildingName = buildingName
            addKeyRequest.BuildingCode = buildingCode
            evHouseNum.setValue(propertyNo)
            evHouseName.setValue(buildingName)
        }else{
            updateKeyInfo()
        }

        evPassWord.setEditLength(20)
        cvState.setNewData(stateList)
        cvType.setNewData(typeList)
        cvSource.setNewData(sourceList)
        // receipt photos are required only when the system tag config is "1"
        uvKeyPic.setNeedTag(systemTagConfig == "1")
        // This runs after the new-or-edit branch, so default beans changed in updateKeyInfo are
        // the ones shown and written to the request.
        setDepEmp()
        initDepEmp()
        initCallBack()
    }

    open fun updateKeyInfo(){

    }
    /**
     * Copies both defaults into the two fields and into the request. It is called once at start-up
     * and again when leaving free-text mode, because that mode zeroes these request fields.
     */
    private fun setDepEmp() {
        evKeyPutShop.setValue(defaultDeptEmpBean.DepartName)
        evKeyMan.setValue("${keyDefaultDeptEmpBean.DepartName}-${keyDefaultDeptEmpBean.EmpName}")
        addKeyRequest.KeyDepartCode = defaultDeptEmpBean.DepartCode
        addKeyRequest.KeyStoreName = defaultDeptEmpBean.DepartName
        addKeyRequest.EmpCode = keyDefaultDeptEmpBean.EmpCode
        addKeyRequest.EmpName = keyDefaultDeptEmpBean.EmpName
        addKeyRequest.DepartCode = keyDefaultDeptEmpBean.DepartCode
        addKeyRequest.DepartName = keyDefaultDeptEmpBean.DepartName
    }

    private fun initDepEmp() {
        // Both picker fragments are created once and reused on every click. The first runs in
        // department-only mode for the storage store, and the second picks a department plus an
        // employee for the key holder.
        val deptEmpListFragmentLD = newDeptEmployeeListFragmentInstance(defaultDeptEmpBean, AndCommonUtils.getEmpInfoBean().oCityID, AndCommonUtils.getEmpInfoBean().oSystemTag.toString(), 0, 0, isDep = true)
        val deptEmpListFragmentKeyMan = newDeptEmployeeListFragmentInstance(keyDefaultDeptEmpBean, AndCommonUtils.getEmpInfoBean().oCityID, AndCommonUtils.getEmpInfoBean().oSystemTag.toString(), 0, 0)
        evKeyPutShop.setOnClickListener {
            deptEmpListFragmentLD.showDialog("钥匙存放门店", supportFragmentManager, defaultDeptEmpBean, isDep = true)
        }
        evKeyMan.setOnClickListener {
            deptEmpListFragmentKeyMan.showDialog("钥匙人", supportFragmentManager, keyDefaultDeptEmpBean)
        }
        deptEmpListFragmentLD.setOnSubmitListener(object : DeptEmployeeListFragment.DialogSubmitListener {
            override fun onSubmit(baseOptionBean: BaseOptionBean) {
                evKeyPutShop.setValue(baseOptionBean.text)
                // The option value is a string parsed with toInt, so a non-numeric value throws
                // NumberFormatException.
                addKeyRequest.KeyDepartCode = baseOptionBean.value.toInt()
                addKeyRequest.KeyStoreName = baseOptionBean.text
            }
        })
        deptEmpListFragmentKeyMan.setOnSubmitListener(object : DeptEmployeeListFragment.DialogSubmitListener {
            override fun onSubmit(baseOptionBean: BaseOptionBean) {
                // The department comes in value and text, and the chosen employee comes as
                // subParam[0]. The field shows them as "Dept-Employee", for example "Sales-Li".
                evKeyMan.setValue("${baseOptionBean.text}-${baseOptionBean.subParam[0].text}")
                addKeyRequest.EmpCode = baseOptionBean.subParam[0].value.toInt()
                addKeyRequest.EmpName = baseOptionBean.subParam[0].text
                addKeyRequest.DepartCode = baseOptionBean.value.toInt()
                addKeyRequest.DepartName = baseOptionBean.text
            }
        })
    }

    private fun initCallBack() {
        cvState.setCallBack(object : SelectOnClickCallBack {
            override fun onItemClick(bean: CheckItemBean?) {
                if (bean == null) {
                    return
                }
                // For status 4 or 5, the store field becomes typed input (updateType(1), at most
                // 20 characters). The holder, source, number, password and photo views are hidden,
                // and the holder and KeyDepartCode are zeroed. KeyStoreName is left here because
                // submit overwrites it from the typed text.
                if (bean.code == 4 || bean.code == 5) {
                    evKeyPutShop.updateType(1)
                    evKeyPutShop.setHint("请输入部门名称")
                    evKeyPutShop.setEditLength(20)
                    evKeyMan.visibility = View.GONE
                    cvSource.visibility = View.GONE
                    evKeyNum.visibility = View.GONE
                    evPassWord.visibility = View.GONE
                    uvKeyPic.visibility = View.GONE
                    addKeyRequest.EmpCode = 0
                    addKeyRequest.EmpName = ""
                    addKeyRequest.DepartCode = 0
                    addKeyRequest.DepartName = ""
                    addKeyRequest.KeyDepartCode = 0
                } else {
                    // setDepEmp runs only when coming back from typed mode (inputType 1), since
                    // only that mode zeroed the values. Re-selecting status 0 from picker mode
                    // keeps the user's earlier picks.
                    if (evKeyPutShop.inputType == 1) {
                        setDepEmp()
                    }
                    evKeyPutShop.updateType(3)
                    evKeyPutShop.setHint("请选择门店")
                    evKeyNum.setHint("请输入")
                    evKeyMan.visibility = View.VISIBLE
                    cvSource.visibility = View.VISIBLE
                    evKeyNum.visibility = View.VISIBLE
                    evPassWord.visibility = View.VISIBLE
                    uvKeyPic.visibility = View.VISIBLE
                }
            }
        })
        cvType.setCallBack(object : SelectOnClickCallBack {
            override fun onItemClick(bean: CheckItemBean?) {
                if (bean == null) {
                    return
                }
                // Each type change clears the password or cabinet field through updateKeyTypeUI.
                updateKeyTypeUI(bean.code)
            }
        })
        cvSource.setCallBack(object : SelectOnClickCallBack {
            override fun onItemClick(bean: CheckItemBean?) {
            }
        })
        addClickListener(evKeyNum, 1500) {
            // Queries key numbers for the current storage store, filtered by the text already in
            // the field, and shows them in a bottom dialog. The chosen text is written back to the
            // field.
            httpGetPropertyKeyNoList(addKeyRequest.KeyDepartCode, addKeyRequest.KeyStoreName, evKeyNum.getValue()) {
                KeyNumBottomDialog()
                    .setData(it, evKeyNum.getValue())
                    .setCallBack { text: String ->
                        evKeyNum.setValue(text)
                    }
                    .show()
            }
        }
        btnSubmit.setOnClickListener {
            // In typed mode the store name comes from the text field, not from the picker.
            if (evKeyPutShop.inputType == 1) {
                addKeyRequest.KeyStoreName = evKeyPutShop.getValue()
            }
            addKeyRequest.apply {
                KeyStatus = cvState.getCheckCode()
                KeyType = cvType.getCheckCode()
                KeySource = cvSource.getCheckCode()
                KeyCabinet = evPassWord.getValue()
                KeyNo = evKeyNum.getValue()
                Remark = evRemark.getEtText()
            }
            // Checks run in this order: store name, then key holder, then the status-0 checks. The
            // first failure shows a toast and stops the submit.
            if (addKeyRequest.KeyStoreName.isBlank()) {
                if (evKeyPutShop.inputType == 1) {
                    toastCenter("请输入钥匙存放门店")
                } else {
                    toastCenter("请选择钥匙存放门店")
                }
                return@setOnClickListener
            }
            // The key holder is required only in picker mode, because typed mode deliberately
            // zeroes EmpCode.
            if (addKeyRequest.EmpCode == 0 && evKeyPutShop.inputType != 1) {
                toastCenter("请选择钥匙人")
                return@setOnClickListener
            }
            // Only status 0 checks the key number, the password (for type 3) and the receipt
            // photos. Any other status submits at once.
            if (cvState.getCheckCode() == 0) {
                if (addKeyRequest.KeyNo.isBlank()) {
                    toastCenter("请选择钥匙编号")
                    return@setOnClickListener
                }
                if (cvType.getCheckCode() == 3 && addKeyRequest.KeyCabinet.isBlank()) {
                    toastCenter("请输入密码")
                    return@setOnClickListener
                }
                // Works on a copy that keeps only the entries flagged isPic, so uvKeyPic's own
                // list is unchanged.
                var picList = uvKeyPic.picList.toMutableList()
                picList.removeAll {
                    !it.isPic
                }
                if (picList.size > 0) {
                    inTheStoreSubmit(picList)
                } else {
                    // An empty photo list blocks the submit only when uvKeyPic.isNeed() is true,
                    // which was set from the system tag config in initVariables.
                    if (uvKeyPic.isNeed()){
                        showTipDialog("请上传钥匙收据")
                        return@setOnClickListener
                    }
                    httpAddKeyRequest()
                }
            } else {
                httpAddKeyRequest()
            }
        }
    }

    /**
     * Type 3 turns the field into a required password. Any other type makes it an optional
     * key-cabinet entry. Either way the field is cleared.
     */
    fun updateKeyTypeUI(keyType: Int) {
        if (keyType == 3) {
            evPassWord.showNeedTag(true)
            evPassWord.setTextTittle("密码")
            evPassWord.setValue("")
        } else {
            evPassWord.showNeedTag(false)
            evPassWord.setTextTittle("钥匙柜")
            evPassWord.setValue("")
        }
    }

    /**
     * Uploads each photo with updateImage. Each success appends a KeyReceipt with the returned
     * URL. When the number of successes equals picList.size (for example 3 of 3), the dialog
     * closes and the request is sent. A failed upload only closes the dialog, so that round sends
     * nothing.
     */
    private fun inTheStoreSubmit(picList: MutableList<UploadPic> = ArrayList()) {
        tipDialog = createDialog("图片上传中...")
        tipDialog?.show()
        // The receipt list is cleared first, so a repeated submit does not add the same receipts
        // twice.
        addKeyRequest.KeyReceiptList.clear()
        var picUrlList = ArrayList<String>()
        picList.forEachIndexed { index, uploadPic ->
            updateImage(
                uploadPic.picUrl,
                index,
                5,
                callback = {
                    picUrlList.add(it)
                    addKeyRequest.KeyReceiptList.add(
                        AddKeyRequest.KeyReceipt(
                            uploadPic.picCode,
                            uploadPic.picName,
                            1,
                            it
                        )
                    )
                    if (picUrlList.size == picList.size) {
                        tipDialog?.dismiss()
                        httpAddKeyRequest()
                    }
                },
                failed = {
                    tipDialog?.dismiss()
                })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_key
    }

    /**
     * The first callback closes the screen. The second stores the returned nextStepID on the
     * request and opens the approver screen with request code 100, whose result onActivityResult
     * handles.
     */
    open fun httpAddKeyRequest() {
        HttpSProperty.httpAddKeyRequest(addKeyRequest, { finish() }, {
            addKeyRequest.NextStepID = it.data.nextStepID
            newHouseSearchFlowDeptInstance(this, it,100)
        })
    }

    /**
     * The defaults fall back to the default store and an empty filter. The only caller passes all
     * three values explicitly.
     */
    private fun httpGetPropertyKeyNoList(
        keyDepartCode: Int = defaultDeptEmpBean.DepartCode,
        keyStoreName: String = defaultDeptEmpBean.DepartName,
        keyNo: String = "",
        callBack: (List<KeyNo>) -> Unit
    ) {
        HttpSProperty.httpGetPropertyKeyNoList(keyDepartCode, keyStoreName, keyNo, {
            callBack(it)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sets the approver code, and the name formatted as "Dept-Employee", from the returned
        // bean, then sends the request again with NextStepID still set. If the extra is missing,
        // it resends without an approver.
        if (resultCode == RESULT_OK && requestCode == 100) {
            val houseSearchFlowDeptInstance = data?.getSerializableExtra("HouseSearchFlowDeptEmp") as DefaultDeptEmpBean?
            houseSearchFlowDeptInstance?.apply {
                addKeyRequest.SetAuditEmpCode = EmpCode
                addKeyRequest.SetAuditEmpName = "$DepartName-$EmpName"
            }
            httpAddKeyRequest()
        }
    }
}

/**
 * Same value as the literal request code 100 used in httpAddKeyRequest and onActivityResult.
 */
const val AddKeyApplyCode = 100
/**
 * @param trade             类型
 * @param wHEmpCode         数字	钥匙保管人
 * @param propertyCode      个人房源编号
 * @param propertyNo        字符串	房源编号
 * @param buildingName      字符串	BuildingName
 * @param buildingCode      数字	BuildingCode
 */
fun starAddHouseKeyActivity(propertyCode:Int,propertyNo:String,buildingName:String,
        buildingCode:Int,trade:Int,wHEmpCode:Int) {
    // Uses the current top activity as context and always launches the base, non-edit screen. The
    // extra keys must match the ones read in initVariables.
    val intent = Intent(ActivityUtils.getTopActivity(), AddHouseKeyActivity::class.java)
    intent.putExtra("PropertyCode",propertyCode)
    intent.putExtra("PropertyNo",propertyNo)
    intent.putExtra("BuildingName",buildingName)
    intent.putExtra("BuildingCode",buildingCode)
    intent.putExtra("Trade",trade)
    intent.putExtra("WHEmpCode",wHEmpCode)
    ActivityUtils.startActivity(intent)
}
