package com.quatalio.agentport.house.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.caojing.cameralibrary.util.showGraToast
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.customer.bean.OwnerInfoBean
import com.quatalio.agentport.house.adapter.HouseBaseInfoAdapter
import com.quatalio.agentport.house.adapter.HousePurposeAdapter
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.house.bean.HousesBean
import com.quatalio.agentport.house.bean.UntiFloorResultBean
import com.quatalio.agentport.house.bean.WeiHuRenBean
import com.quatalio.agentport.house.fragment.HouseAddContactFragment
import com.quatalio.agentport.house.fragment.newHouseAddContactFragment
import com.quatalio.agentport.network.presenter.GetDeptEmployeeListPresenter
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.network.spersonnel.requestbean.EditShangQuanDeptEmpListRequestBean
import com.quatalio.agentport.network.spersonnel.resultbean.BuildByNameResultBean
import com.quatalio.agentport.network.spersonnel.resultbean.EditShangQuanDeptEmpListResultBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndPhoneUtils
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import com.quatalio.agentport.utils.fragment.newDeptEmployeeListFragmentInstance
import com.quatalio.agentport.view.CustomFollowView

open class AddHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {

    var customFollowView: CustomFollowView? = null
    var flag = false
    lateinit var weiHuRenView: View
    var whr: EditShangQuanDeptEmpListResultBean.Data? = null
    private var isAddHouse = true
    private var purposeId: Int = 1
    var trade: Int = 2
    var housesBean: HousesBean = HousesBean()
    private var unitBean: RidgepoleAndUnitResultBean.Data.Unit = RidgepoleAndUnitResultBean.Data.Unit()
    private var unitFloorResultBean: UntiFloorResultBean = UntiFloorResultBean()
    private var addressAdapter: HouseBaseInfoAdapter = HouseBaseInfoAdapter()

    private var purposeAdapter: HousePurposeAdapter = HousePurposeAdapter()
    var whrBean: WeiHuRenBean = WeiHuRenBean()
    var EmpName: String = ""

    /**
     * 勾选商机池时清空并锁定维护人，取消勾选时恢复可选
     */
    private fun onBusinessPoolCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            weiHuRenView.findViewById<ImageView>(R.id.ivArrow).visibility = View.GONE
            weiHuRenView.findViewById<TextView>(R.id.tvName).hint = "商机池"
            weiHuRenView.findViewById<TextView>(R.id.tvName).text = ""
            weiHuRenView.findViewById<TextView>(R.id.tvName)
                .setTextColor(resources.getColor(R.color.textColor3))
            weiHuRenView.isClickable = false
        } else {
            weiHuRenView.findViewById<ImageView>(R.id.ivArrow).visibility = View.VISIBLE
            weiHuRenView.findViewById<TextView>(R.id.tvName).hint = "请选择"
            weiHuRenView.findViewById<TextView>(R.id.tvName)
                .setTextColor(resources.getColor(R.color.contents_text))
            weiHuRenView.isClickable = true
            val name = buildString {
                append(whrBean.wHDepartName)
                append("-")
                append(whrBean.wHEmpName)
            }
            // The saved maintainer is restored only when an employee name exists. Otherwise the
            // field stays empty with the "请选择" hint.
            if (whrBean.wHEmpName.isNotBlank()) {
                weiHuRenView.findViewById<TextView>(R.id.tvName).text = name
            }
        }
    }

    /**
     * 业主信息弹框
     */
    private fun showOwnerDialog(addTag: Int, custInfoBean: OwnerInfoBean) {
        val dialog = newHouseAddContactFragment("看房联系人", custInfoBean, true)
        dialog.setBack(object : HouseAddContactFragment.DialogBack {
            override fun onBack(ownerInfoBean: OwnerInfoBean) {
            }
        })
        dialog.show(supportFragmentManager, "newHouseAddContactFragment")
    }

    open fun requestDeptEmp(unitCode: Int = 0) {

        httpCheckPropertyPrivilege(housesBean.buildingID) {

            // Resets the previous result and the shown name before the new request, so a stale
            // default is not kept if the request fails.
            whr = EditShangQuanDeptEmpListResultBean.Data()
            flag = false
            if (::weiHuRenView.isInitialized) {
                weiHuRenView.findViewById<TextView>(R.id.tvName).text = ""
            }
            val requestBean = EditShangQuanDeptEmpListRequestBean(
                housesBean.areaID,
                housesBean.shangQuanID,
                housesBean.buildingID,
                trade,
                0,
                unitCode
            )

            baseDisposable = GetDeptEmployeeListPresenter().httpGetEditShangQuanDeptEmpList(
                this,
                requestBean.toHttpParams(),
                { updateShangQuanDeptEmpList(it) },
                { flag = false }
            )
        }
    }

    fun updateShangQuanDeptEmpList(data: EditShangQuanDeptEmpListResultBean.Data?) {

        if (data == null) {
            return
        }

        // whrBean is overwritten with the server default, so a pick made before the response
        // arrives is replaced.
        whr = data
        whrBean.wHDepartCode = data.default.departCode
        whrBean.wHDepartName = data.default.departName
        whrBean.wHEmpCode = data.default.empCode
        whrBean.wHEmpName = data.default.empName
        EmpName = data.default.empName
        // While the business pool is checked the hint reads "商机池", and the server default must not
        // overwrite the empty, locked field.
        if (weiHuRenView.findViewById<TextView>(R.id.tvName).hint != "商机池") {
            if (data.default.departName.isNotEmpty() && data.default.empName.isNotEmpty()) {
                weiHuRenView.findViewById<TextView>(R.id.tvName).text =
                    data.default.departName + " - " + data.default.empName
            } else {
                weiHuRenView.findViewById<TextView>(R.id.tvName).text = ""
            }
        }

        addFollowView()
        deptEmployeeListFragment = newDeptEmployeeListFragmentInstance(
            data.default,
            data.departList
        )
        deptEmployeeListFragment.setOnSubmitListener(object :
            DeptEmployeeListFragment.DialogSubmitListener {
            @SuppressLint("SetTextI18n")
            override fun onSubmit(baseOptionBean: BaseOptionBean) {
                whrBean.wHDepartCode = baseOptionBean.value.toInt()
                whrBean.wHDepartName = baseOptionBean.text
                // The first subParam entry is taken as the chosen employee, so the picker must
                // return at least one.
                whrBean.wHEmpCode = (baseOptionBean.subParam[0] as BaseOptionBean).value.toIntNum()
                whrBean.wHEmpName = (baseOptionBean.subParam[0] as BaseOptionBean).text
                weiHuRenView.findViewById<TextView>(R.id.tvName).text =
                    baseOptionBean.text + " - " + (baseOptionBean.subParam[0] as BaseOptionBean).text


                // Passes the new employee code so the follow view can update its required state.
                customFollowView?.updateRequired(whrBean.wHEmpCode)

            }
        })
        // flag turns true only here, after the picker fragment exists. requestDeptEmp and its
        // failure path keep it false.
        flag = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the cached department-employee list so the next screen does not reuse this
        // building's data.
        SPUtils.getInstance().remove("ShangQuanDeptEmpList")
        unregisterReceiver(broadcastReceiver)
    }

    private fun selectContact() {
        ApplyForPermission(object : BaseAndActivity.OnNextBase {
            override fun OnNextBase(aBoolean: Boolean) {
                if (aBoolean) {
                    val intent = Intent(Intent.ACTION_PICK).apply {
                        // Show user only contacts w/ phone numbers.
                        type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                    }

                    // If no app can pick contacts, nothing happens and the user gets no message.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivityForResult(intent, 1000)
                    }
                } else {
                    showGraToast(this@AddHouseActivity, "未获取到权限")
                }
            }
        }, Manifest.permission.READ_CONTACTS)

    }

    /**
     * 启动另一个Activity回传返回值
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. Cancelled or failed results are ignored for every request
        // code.
        if (resultCode == -1) {
            when (requestCode) {
                100 -> {
                    val houseSearchFlowDeptEmp =
                        data?.getSerializableExtra("HouseSearchFlowDeptEmp") as DefaultDeptEmpBean?
                    houseSearchFlowDeptEmp?.let {
                        addHouseRequestBean.setAuditEmpCode = it.empCode
                        // The name is stored as "department-employee".
                        addHouseRequestBean.setAuditEmpName = it.departName + "-" + it.empName
                        // A new house is submitted together with the chosen auditor, and the
                        // screen closes on success. When editing, the auditor is stored and the
                        // activation request is sent.
                        if (isAddHouse) {
                            HttpSProperty.httpPostAddPropert(
                                object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
                                    override fun onSuccess(result: String) {
                                        finish()
                                    }
                                },
                                addHouseRequestBean
                            )
                        } else {
                            setAuditEmp(
                                addHouseRequestBean.setAuditEmpCode,
                                addHouseRequestBean.setAuditEmpName
                            )
                            requestActiveProperty()
                        }

                    }
                }
                // Answers the contact pick started in selectContact with the same code 1000. Entry
                // 0 is used as the name and entry 1 as the phone, with spaces stripped.
                1000 -> {
                    proprietorView.findViewById<EditText>(R.id.etName)
                        .setText(AndPhoneUtils.getContacts(data?.data)[0].replace(" ", ""))
                    proprietorView.findViewById<EditText>(R.id.etPhoneNun)
                        .setText(AndPhoneUtils.getContacts(data?.data)[1].replace(" ", ""))
                }
                1002 -> {
                    // Clears cached floor and room-number results, since they belong to the
                    // previously chosen building.
                    SPUtils.getInstance().remove("floorResult")
                    SPUtils.getInstance().remove("numResult")
                    val buildByNameResultBean =
                        data?.getSerializableExtra("ResultBuild") as? BuildByNameResultBean.Data
                    buildByNameResultBean?.let {
                        housesBean = setHouseBean(it)
                        val listPurposeBean = purposeAdapter.data
                        // Only the entry whose purposeId matches the building's purpose is
                        // selected and the rest are cleared. With an empty list, 0..-1 is an empty
                        // range and nothing runs.
                        for (index in 0..listPurposeBean.size - 1) {
                            if (listPurposeBean[index].purposeId == housesBean.purpose) {
                                listPurposeBean[index].setSelecte(true)
                                // Scrolls one item past a match beyond the third so the neighbour
                                // stays visible. With 8 purposes, a match at index 4 scrolls to 5,
                                // and index 1 or 2 scroll back one. A match on the last index of a
                                // longer list does not scroll.
                                if (index < listPurposeBean.size - 1 && index > 2) {
                                    purposeView.findViewById<RecyclerView>(R.id.rvPurpose)
                                        .scrollToPosition(index + 1)
                                } else if (index in 1..2) {
                                    purposeView.findViewById<RecyclerView>(R.id.rvPurpose)
                                        .scrollToPosition(index - 1)
                                } else if (index == 0) {
                                    purposeView.findViewById<RecyclerView>(R.id.rvPurpose)
                                        .scrollToPosition(index)
                                }
                                purposeId = listPurposeBean[index].purposeId
                                isHouseFeatureGone(purposeId)
                                setHousingPurposes(listPurposeBean[index].purposeId, trade)
                                reSetBaseMessage()
                            } else {
                                listPurposeBean[index].setSelecte(false)
                            }
                        }
                        purposeAdapter.notifyDataSetChanged()
                    }
                    if (data != null) {
                        // Drops the old maintainer data before loading ridgepoles and units for
                        // the new building.
                        whr = null
                        httpGetRidgepoleAndUnitByBuildingCode(housesBean.buildingID, data)
                    }
                }
            }
        }
    }


    /**
     * Assigns the housesBean field and also returns it. Callers that assign the result write the
     * same object twice.
     */
    fun setHouseBean(build: BuildByNameResultBean.Data): HousesBean {
        housesBean = HousesBean(
            build.buildingID, build.buildingName, build.areaID
            , build.areaName, build.shangQuanID, build.shangQuanName
            , build.isCustomHouseNum, purpose = build.purpose, purposeName = build.purposeName
        )
        return housesBean
    }


    private fun setBuildingData(
        bean: BuildByNameResultBean.Data?,
        data: RidgepoleAndUnitResultBean.Data,
        datum: RidgepoleAndUnitResultBean.Data.Unit
    ) {
        if (bean != null) {
            housesBean = setHouseBean(bean)
        }

        unitBean = datum
        unitFloorResultBean = UntiFloorResultBean(
            data.ridgepoleName,
            data.ridgepoleCode,
            datum.ridgepoleUnitName,
            datum.ridgepoleUnitCode
        )
        // Total floors come from the chosen unit.
        unitFloorResultBean.sumFloor = unitBean.sumFloor

        //添加地址栏位的数据显示
        for (index in 0..(addressAdapter.data.size - 1)) {
            (addressAdapter.data[index] as HouseBaseBean).apply {
                if (keyName.contains("楼盘")) {
                    valueName = housesBean.buildingName
                } else if (keyName.contains("区域商圈")) {
                    valueName = housesBean.areaName + " - " + housesBean.shangQuanName
                } else if (keyName.contains("栋座")) {
                    valueName = unitFloorResultBean.donZuoName + unitFloorResultBean.unitName
                } else if (keyName.contains("楼层")) {
                    // Floor and room number are cleared because they belonged to the previous
                    // unit.
                    valueName = ""
                } else if (keyName.contains("房号")) {
                    valueName = ""
                } else if (keyName.contains("总层") && unitFloorResultBean.sumFloor != 0) {
                    valueName = unitFloorResultBean.sumFloor.toString()
                }
            }
            // Each address row is refreshed by its own index, so rows the chain does not match are
            // notified unchanged.
            addressAdapter.notifyItemChanged(index)
        }
    }

}
