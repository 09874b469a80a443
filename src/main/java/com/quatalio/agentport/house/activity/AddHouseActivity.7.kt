package com.quatalio.agentport.house.activity

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.caojing.cameralibrary.util.showGraToast
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.adapter.OwnerInfoAdapter
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.house.adapter.HouseBaseInfoAdapter
import com.quatalio.agentport.house.adapter.HousePurposeAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.HousesBean
import com.quatalio.agentport.house.bean.ResultHouseTypeBean
import com.quatalio.agentport.house.bean.ResultOrientationBean
import com.quatalio.agentport.house.bean.UntiFloorResultBean
import com.quatalio.agentport.house.bean.WeiHuRenBean
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.ContactWayJson
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.RegularUtil
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.toDoubleNum
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.agentport.view.CustomFollowView
import com.quatalio.agentport.view.DealInfoView
import com.quatalio.baselibrary.utils.GsonUtils
import java.util.Date

open class AddHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {

    /**
     * Every check shows a toast and returns before the request is touched, so a failed check sends
     * nothing and leaves addHouseRequestBean as it was.
     */
    override fun RightAction() {
        if (addressAdapter.data.size > 0) {
            for (i in addressAdapter.data.indices) {
                val item = addressAdapter.data[i]
                val keyName = item.keyName
                val valueName = item.valueName
                if (valueName.isEmpty()) {
                    showGraToast(this@AddHouseActivity, "请填写" + keyName)
                    return
                }
            }
        }

        if (baseAdapter.data.size > 0) {
            for (i in baseAdapter.data.indices) {
                val item = baseAdapter.data[i]
                val keyName = item.keyName
                val valueName = item.valueName
                val tagType = item.tagType
                // 标题不允许填写电话号码
                if (keyName == "标题" && RegularUtil.isMobileOrTel(valueName)) {
                    showGraToast(this@AddHouseActivity, "标题不可为电话号码")
                    return
                }
                // tagType 1 marks a required row. Other rows may be left empty.
                if (valueName.isEmpty() && tagType == 1) {
                    showGraToast(this@AddHouseActivity, "请填写" + keyName)
                    return
                }
            }
        }

        dealInfoView?.dealAdapter?.data?.apply {
            for (bean in this) {
                val keyName = bean.keyName
                val valueName = bean.valueName
                val tagType = bean.tagType
                if (valueName.isEmpty() && tagType == 1) {
                    showGraToast(this@AddHouseActivity, "请填写" + keyName)
                    return
                } else if (keyName == "起租期" || keyName == "免租期") {
                    val intNum = bean.valueName.toIntNum()
                    // Inclusive range: "0" and "999" pass, "1000" fails. Rows reach this branch
                    // only when they are filled or optional.
                    if (intNum in 0..999) {
                        continue
                    } else {
                        toastCenter("租期范围为0-999")
                        return
                    }
                }
            }
        }
        customFollowView?.apply {
            mAdapter?.data?.forEach { bean ->
                if (bean.n == "1" && bean.v?.isBlank() == true) {
                    toastCenter("请输入${bean.c}")
                    return
                }
            }
        }
        if (ownerAdapter.data.size <= 0) {
            showGraToast(this@AddHouseActivity, "请填写联系人信息")
            return
        }

        // Only the "请选择" hint needs a chosen name. With the "商机池" hint this check is skipped, and
        // fixed maintainer values are used further down.
        if (weiHuRenView.findViewById<TextView>(R.id.tvName).hint == "请选择") {
            val hint_name = weiHuRenView.findViewById<TextView>(R.id.tvName).text
            if (hint_name.trim().isEmpty()) {
                showGraToast(this@AddHouseActivity, "请选择维护人")
                return
            }
        }
        if (::fBuildingTime.isInitialized) {
            // An end time is required only for privateType 3, and only once the time view has been
            // created.
            if (privateType == 3) {
                val time = fBuildingTime.findViewById<TextView>(R.id.textEndTime).text.toString()
                if (time.isEmpty()) {
                    showGraToast(this@AddHouseActivity, "请选择申请封盘结束时间")
                    return
                }
            }
        }
        val checkedRadioButtonId = selecteType.findViewById<RadioGroup>(R.id.rgSellType).checkedRadioButtonId
        // When neither button is checked the id is -1, which falls to the default sale code 2.
        val type = when (checkedRadioButtonId) {
            R.id.rbSale -> 2
            R.id.rbRent -> 3
            else -> 2
        }

        var totalFloors = 0
        addressAdapter.data.forEach { bean ->
            if (bean.keyName == "总层") {
                // Runs after the address check, which rejects empty rows, so the text is never
                // empty here. If several rows are named 总层, the last one wins.
                totalFloors = bean.valueName.toInt()
            }
        }

        addHouseRequestBean.code = ConfigConsts.ApprovalCode.AddHouse.code
        addHouseRequestBean.trade = type
        addHouseRequestBean.sumFloor = totalFloors
        addHouseRequestBean.private = privateType
        purposeAdapter.data.forEach { bean ->
            if (bean.isSelecte) {
                // If several purposes are selected the last one wins. If none is selected, purpose
                // keeps its earlier value.
                addHouseRequestBean.purpose = bean.purposeId
            }
        }
        addHouseRequestBean.featureLabel = featureLabel
        addHouseRequestBean.buildingCode = housesBean.buildingID
        addHouseRequestBean.buildingName = housesBean.buildingName
        addHouseRequestBean.areaName = housesBean.areaName
        addHouseRequestBean.areaID = housesBean.areaID
        addHouseRequestBean.shangQuanName = housesBean.shangQuanName
        addHouseRequestBean.shangQuanID = housesBean.shangQuanID
        addHouseRequestBean.isCustomHouseNum = housesBean.isCustomHouseNum
        // With isCustomHouseNum 0 the building, unit, floor and house number always come from the
        // picker. Otherwise they come from it only when building data was loaded.
        if (addHouseRequestBean.isCustomHouseNum == 0) {
            addHouseRequestBean.ridgepoleCode = unitFloorResultBean.donZuoId
            addHouseRequestBean.ridgepoleName = unitFloorResultBean.donZuoName
            addHouseRequestBean.ridgepoleUnitName = unitFloorResultBean.unitName
            addHouseRequestBean.unitCode = unitFloorResultBean.unitId
            addHouseRequestBean.floor = unitFloorResultBean.floorId
            addHouseRequestBean.houseNumCode = unitFloorResultBean.houseNumId
            addHouseRequestBean.houseNum = unitFloorResultBean.houseNumName
        } else {
            if (ridgepoleAndUnitResultBean.data.isEmpty()) {
                // Uses the second address row as the house number, so the address list must have
                // at least two rows in this case.
                addHouseRequestBean.houseNum = addressAdapter.data[1].valueName
            } else {
                addHouseRequestBean.ridgepoleCode = unitFloorResultBean.donZuoId
                addHouseRequestBean.ridgepoleName = unitFloorResultBean.donZuoName
                addHouseRequestBean.ridgepoleUnitName = unitFloorResultBean.unitName
                addHouseRequestBean.unitCode = unitFloorResultBean.unitId
                addHouseRequestBean.floor = unitFloorResultBean.floorId
                addHouseRequestBean.houseNumCode = unitFloorResultBean.houseNumId
                addHouseRequestBean.houseNum = unitFloorResultBean.houseNumName
            }
        }

        addHouseRequestBean.countF = htResultBean.htSId
        addHouseRequestBean.countT = htResultBean.htTId
        addHouseRequestBean.countW = htResultBean.htWId
        addHouseRequestBean.countY = htResultBean.htYTId
        addHouseRequestBean.orientation = orientationResultBean.orientationId
        addHouseRequestBean.decorate = orientationResultBean.zhuangXiuId
        addHouseRequestBean.lookHouse = orientationResultBean.lookHouseId
        addHouseRequestBean.title = resultHouseTittle
        baseAdapter.data.forEach { bean ->
            if (bean.keyName == "价格" || bean.keyName == "售价") {
                addHouseRequestBean.price = bean.valueName.toDoubleNum()
            }
            if (bean.keyName == "面积") {
                addHouseRequestBean.mJ = bean.valueName.toDoubleNum()
            }
        }
        dealInfoView?.apply {
            // Inside apply the view is the first implicit receiver, so the target is qualified
            // with this@AddHouseActivity to reach the activity's request. The per-row assignments
            // below run afterwards and win for any field they set.
            addHouseRequestBean?.let { dealBean ->
                this@AddHouseActivity.addHouseRequestBean.updateDeal(dealBean)
            }
        }
        dealInfoView?.dealAdapter?.data?.forEach { bean ->
            if (bean.keyName == "物业费") {
                addHouseRequestBean.propertyFee = bean.valueName

            }
            if (bean.keyName == "起租期") {
                addHouseRequestBean.startHireLong = bean.valueName.toIntNum()
            }
            if (bean.keyName == "免租期") {
                addHouseRequestBean.freeHireLong = bean.valueName.toIntNum()
            }
            if (bean.keyName == "电费") {
                addHouseRequestBean.electricCharge = bean.valueName
            }
            if (bean.keyName == "水费") {
                addHouseRequestBean.waterRate = bean.valueName
            }
            if (bean.keyName == "首付") {
                addHouseRequestBean.paymentRate = bean.valueName.toIntNum()
            }
        }
        val followCount = customFollowView?.mAdapter?.data?.size ?: 0
        if (followCount > 0) {
            // With no follow rows the field is not cleared, so it keeps any earlier value.
            addHouseRequestBean.wHFollowJson = GsonUtils.toJson(customFollowView?.mAdapter?.data)
        }
        // A fresh list on every submit keeps repeated taps from duplicating contacts.
        lists = mutableListOf()
        ownerAdapter.data.forEach { bean ->
            contactWayJson = ContactWayJson()
            contactWayJson.name = bean.customerName
            contactWayJson.tel = bean.customerPhoneNum
            contactWayJson.relation = bean.customerRelation.value
            // The decision maker is sent as 1, everyone else as 0.
            contactWayJson.contact = if (bean.policymaker) 1 else 0
            lists.add(contactWayJson)
        }
        addHouseRequestBean.contactWayListJson = GsonUtils.toJson(lists)
        if (weiHuRenView.findViewById<TextView>(R.id.tvName).hint == "商机池") {
            // The pool uses a fixed employee code with department 0 and an empty department name
            // instead of a chosen maintainer.
            addHouseRequestBean.wHEmpCode = 100003
            addHouseRequestBean.wHEmpName = "商机池"
            addHouseRequestBean.wHDepartCode = 0
            addHouseRequestBean.wHDepartName = ""
        } else {
            addHouseRequestBean.wHEmpCode = whrBean.wHEmpCode
            addHouseRequestBean.wHEmpName = whrBean.wHEmpName
            addHouseRequestBean.wHDepartCode = whrBean.wHDepartCode
            addHouseRequestBean.wHDepartName = whrBean.wHDepartName
        }

        addHouseRequestBean.proStartApplyDate = AndTimeUtils.getFormatTime(Date(), "yyyy-MM-dd")
        addHouseRequestBean.proEndApplyDate = proEndApplyDate

        val mIDialog = BaseIProgressDialog(this)
        HttpSProperty.httpPostAddPropert(AddHouseCallBack(this, mIDialog), addHouseRequestBean)
    }


    var lists: MutableList<ContactWayJson> = mutableListOf()
    lateinit var ownerAdapter: OwnerInfoAdapter

    private var housesBean: HousesBean = HousesBean()
    private var orientationBeans: MutableList<AddHouseOptionsBean.Data> = mutableListOf()

    /**
     * Finds the row whose key matches dialogName and falls back to row 0 if none does. Only the
     * first option group with the same text opens a dialog. If no group matches, nothing is shown.
     */
    private fun showOrientationSingleDialog(dialogName: String, selectValue: Int) {
        var position = 0
        for (index in 0 until baseAdapter.data.size) {
            val keyName = baseAdapter.data[index].keyName
            if (keyName == dialogName) {
                position = index
                break
            }
        }
        for (data in orientationBeans) {
            if (data.text == dialogName) {
                showMonpolyDialog(
                    position,
                    data.text,
                    data.subParam as MutableList<AddHouseOptionsBean.Data.SubParam>,
                    selectValue
                )
                break
            }
        }
    }

    private var unitFloorResultBean: UntiFloorResultBean = UntiFloorResultBean()
    private var orientationResultBean: ResultOrientationBean = ResultOrientationBean()
    private var htResultBean: ResultHouseTypeBean = ResultHouseTypeBean()
    private var resultHouseTittle: String = ""
    private var proEndApplyDate = ""
    private var featureLabel = 0
    private var privateType = 0
    private var ridgepoleAndUnitResultBean = RidgepoleAndUnitResultBean()

    private var addressAdapter: HouseBaseInfoAdapter = HouseBaseInfoAdapter()
    private var purposeAdapter: HousePurposeAdapter = HousePurposeAdapter()
    private var whrBean: WeiHuRenBean = WeiHuRenBean()

    lateinit var fBuildingTime: View

    private var dealInfoView: DealInfoView? = null

    private var customFollowView: CustomFollowView? = null

}
