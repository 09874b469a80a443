package com.quatalio.agentport.house.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.checkbox.MaterialCheckBox
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseDataStringBean
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.HousesBean
import com.quatalio.agentport.house.bean.UntiFloorResultBean
import com.quatalio.agentport.house.fragment.UnitFloorNumDialog
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.EasyHttp

open class AddHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {
    /**
     * 新增房源获取所有选项
     */
    private fun httpGetAddPropertyOptions() {


        HttpSProperty.httpGetAddPropertyOptions(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {

                // Each options entry is routed by its value key. Keys not listed below are
                // ignored.
                val options: AddHouseOptionsBean = GsonUtils.toBean<AddHouseOptionsBean>(
                    result,
                    AddHouseOptionsBean::class.java
                )

                (options.data as MutableList<AddHouseOptionsBean.Data>).forEachIndexed { index, data ->
                    when (options.data[index].value) {
                        "Source" -> {
                            setSourceList(options.data[index].subParam)

                        }
                        "OfficeRentType" -> {
                            setOfficeRentTypeList(options.data[index].subParam as MutableList<AddHouseOptionsBean.Data.SubParam>)

                        }
                        "TruckRentType" -> {
                            setTruckRentTypeList(options.data[index].subParam as MutableList<AddHouseOptionsBean.Data.SubParam>)

                        }
                        "RentType" -> {
                            setRentTypeList(options.data[index].subParam as MutableList<AddHouseOptionsBean.Data.SubParam>)

                        }
                        "PropertyStoreType" -> {
                            setStoreTypeList(options.data[index].subParam as MutableList<AddHouseOptionsBean.Data.SubParam>)

                        }
                        "StoreCurrentSituation" -> {
                            setStoreActualityList(options.data[index].subParam as MutableList<AddHouseOptionsBean.Data.SubParam>)

                        }
                        "PropertyOfficeType" -> {
                            setOfficTypeList(options.data[index].subParam as MutableList<AddHouseOptionsBean.Data.SubParam>)
                        }
                        "PropertyOfficeFeature" -> {
                            setOfficeFeatureList(options.data[index].subParam as MutableList<AddHouseOptionsBean.Data.SubParam>)

                        }
                        "PropertyTruckSpace" -> {
                            setCarTypeList(options.data[index].subParam as MutableList<AddHouseOptionsBean.Data.SubParam>)

                        }
                        "Relation" -> {
                            // The relation list is filled only when isOwnerList() is false. Its
                            // default is the entry whose text is "本人". If several entries match,
                            // the last one sets the label and the contact relation.
                            if (!isOwnerList()) {
                                setRelationList(options.data[index].subParam as MutableList<AddHouseOptionsBean.Data.SubParam>)

                                //设置关系默认值
                                for (i in getRelationList().indices) {
                                    if (getRelationList()[i].text == "本人") {
                                        getRelationList()[i].selecte = true
                                        getProprietorView().findViewById<TextView>(R.id.tvRelation)
                                            .setText(getRelationList()[i].text)
                                        getContactWayJson().relation = getRelationList()[i].value
                                    }
                                }
                            }

                        }
                        "PropertyPrivate" -> {
                            setPropertyPrivateList(options.data[index].subParam as MutableList<AddHouseOptionsBean.Data.SubParam>)
                            // This reads the list just stored on the line above, so the two calls
                            // must stay in this order.
                            setPrivateID(getPropertyPrivateList())

                        }
                        "LookHouse", "Orientation", "Decorate" -> {
                            // Entries are appended, not replaced, so loading options twice would
                            // duplicate them.
                            getOrientationBeans().add(options.data[index])

                        }
                        "FeatureLabel" -> {
                            setHouseFeatureList(options.data[index].subParam)
                            // The adapter is given the list just stored so the feature labels show
                            // at once.
                            getHouseFeatureAdapter().setNewData(getHouseFeatureList())

                        }
                        "CountF", "CountT", "CountW", "CountY" -> {
                            // Entries are appended like the orientation entries above, and would
                            // also accumulate on a repeated load.
                            getHouseTypes().add(options.data[index])

                        }
                        "Purpose" -> {
                            purposeInit(options.data[index].subParam as MutableList<AddHouseOptionsBean.Data.SubParam>)
                        }
                        "Grade" -> {
                            setGradeList(options.data[index].subParam)
                            getGradeList().forEach {
                                // The grade is preselected by matching its display text, not its
                                // value, against the detail's gradeName.
                                if (it.text == getPropertyDetailBean().gradeName) {
                                    it.selecte = true
                                }
                            }

                        }
                        else -> {}
                    }
                }
            }
        })
    }

    var empName = ""

    /**
     * 根据楼盘code获取栋座及单元
     */
    private fun httpGetRidgepoleAndUnitByBuildingCode(buildCode: Int, intentData: Intent) {
        // Cancelling the previous subscription keeps an earlier, slower response for another
        // building from reaching the dialog callback.
        EasyHttp.cancelSubscription(baseDisposableTwo)
        val dialog = BaseIProgressDialog(this)
        baseDisposableTwo = HttpSComm.httpGetRidgepoleAndUnitByBuildingCode(
            RidgepoleAndUnitCallBack(this, intentData, dialog), buildCode.toString()
        )
    }


    /**
     * Sent as the type argument of the private-count check.
     */
    private var privateType = 0
    private var isOwnerList = true
    /**
     * Passed unchanged to both the privilege check and the private-count check.
     */
    private var trade: Int = 2
    private var housesBean: HousesBean = HousesBean()

    private var unitFloorResultBean: UntiFloorResultBean = UntiFloorResultBean()
    private var gradeList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()


    private var ridgepoleAndUnitResultBean = RidgepoleAndUnitResultBean()


    /**
     * 查询房源具有的权限
     */
    private fun httpCheckPropertyPrivilege(
        buildingCode: Int, codeZero: () -> Unit = {}
    ) {
        HttpSProperty.httpCheckPropertyPrivilege(
            object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    val checkProPrivilege =
                        GsonUtils.toBean(result, BaseDataStringBean::class.java)

                    // A data value of "100003" locks the maintainer row: arrow and checkbox
                    // hidden, checkbox unchecked, name cleared with the "商机池" hint, and the row
                    // made unclickable. Any other value restores the selectable state.
                    if (checkProPrivilege.data == "100003") {
                        with(getWeiHuRenView()) {
                            findViewById<ImageView>(R.id.ivArrow).visibility = View.GONE
                            findViewById<TextView>(R.id.tvName).hint = "商机池"
                            findViewById<TextView>(R.id.tvName).text = ""
                            findViewById<TextView>(R.id.tvName)
                                .setTextColor(this@AddHouseActivity.resources.getColor(R.color.textColor3))
                            getWeiHuRenView().isClickable = false
                            findViewById<MaterialCheckBox>(R.id.checkRhr).visibility = View.GONE
                            findViewById<MaterialCheckBox>(R.id.checkRhr).isChecked = false
                        }
                    } else {
                        //维护人部门及姓名
                        val whDN =
                            getWhrBean().whDepartName + "-" + getWhrBean().whEmpName

                        // Without this check a blank name would show a bare "department-" string,
                        // so the existing text is kept.
                        if (!getWhrBean().whEmpName.isBlank()) {
                            getWeiHuRenView().findViewById<TextView>(R.id.tvName).text = whDN
                        }
                        with(getWeiHuRenView()) {
                            findViewById<ImageView>(R.id.ivArrow).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvName).hint = "请选择"
                            findViewById<TextView>(R.id.tvName)
                                .setTextColor(this@AddHouseActivity.resources.getColor(R.color.contents_text))
                        }

                        // This must stay before httpVerifyPropertyPrivateCount(), which returns at
                        // once while the row is unclickable.
                        getWeiHuRenView().isClickable = true
                        // The caller's hook runs before the count check, so it sees the unlocked
                        // row state.
                        codeZero()
                        httpVerifyPropertyPrivateCount()
                    }
                }
            }, buildingCode, trade
        )
    }


    /**
     * 查询维护人是否还能录房源
     */
    private fun httpVerifyPropertyPrivateCount() {
        // This also skips the request after the "100003" branch has locked the row, so a locked
        // row is never unlocked here.
        if(getWeiHuRenView().isClickable.not()){
            return
        }
        HttpSProperty.httpVerifyPropertyPrivateCount(privateType, trade) {
            // Only code 2000 keeps the row selectable and shows the checkbox unchecked. Every
            // other code locks the row the same way as the "100003" branch.
            if (it == 2000) {
                getWeiHuRenView().findViewById<MaterialCheckBox>(R.id.checkRhr).visibility =
                    View.VISIBLE
                getWeiHuRenView().findViewById<MaterialCheckBox>(R.id.checkRhr).isChecked = false
            } else {//维护人不能录房源

                getWeiHuRenView().findViewById<MaterialCheckBox>(R.id.checkRhr).visibility =
                    View.GONE
                getWeiHuRenView().findViewById<ImageView>(R.id.ivArrow).visibility = View.GONE
                getWeiHuRenView().findViewById<TextView>(R.id.tvName).hint = "商机池"
                getWeiHuRenView().findViewById<TextView>(R.id.tvName).text = ""
                getWeiHuRenView().findViewById<TextView>(R.id.tvName)
                    .setTextColor(resources.getColor(R.color.textColor3))
                getWeiHuRenView().isClickable = false

            }
        }
    }


    /**
     * 选择单元及楼栋弹出框
     */
    fun showUnitFloorNumDialog(typeId: Int) {

        UnitFloorNumDialog.create(supportFragmentManager).setTypeId_2(typeId)
            .setUntiFloorResultBean(unitFloorResultBean)
            .setRidgepoleAndUnitResultBean(ridgepoleAndUnitResultBean)
            .setisCustomHouseNum(housesBean.isCustomHouseNum).setCancelOutSide(true).show()
            .setOkCallBackListener_2(object :
                UnitFloorNumDialog.OkCallBackListener {
                override fun okCallBack(
                    dialogUntiFloorResultBean: UntiFloorResultBean,
                    onlyBackValue: Boolean
                ) {
                    // The dialog result is stored before the rows are rewritten, so the lookup
                    // below reads it back through getUnitFloorResultBean().
                    setUnitFloorResultBean(dialogUntiFloorResultBean)
                    for (i in 0..getAddressAdapter().data.lastIndex) {
                        val houseBaseBean = getAddressAdapter().data[i]
                        // contains() matches both "栋座" and "栋座单元", because backKeyName() switches
                        // the key between those two names.
                        if (houseBaseBean.keyName.contains("栋座")) {
                            houseBaseBean.valueName =
                                dialogUntiFloorResultBean.donZuoName + dialogUntiFloorResultBean.unitName
                        } else if (houseBaseBean.keyName == "楼层") {
                            houseBaseBean.valueName = dialogUntiFloorResultBean.floorName
                        } else if (houseBaseBean.keyName == "房号") {
                            houseBaseBean.valueName = dialogUntiFloorResultBean.houseNumName
                        } else if (houseBaseBean.keyName == "详细地址") {
                            // The detailed-address row is given the house number name as well, the
                            // same value as the "房号" row.
                            houseBaseBean.valueName = dialogUntiFloorResultBean.houseNumName
                        }
                    }
                    getAddressAdapter().notifyDataSetChanged()
                    //楼层修改,重置该	预填充信息
                    getAddHouseRequestBean().setAuditEmpCode = 0
                    getAddHouseRequestBean().setAuditEmpName = ""
                    getAddHouseRequestBean().setNextStepID = 0

                    // With onlyBackValue the rows and the reset audit fields are kept, but the
                    // house number lookup is skipped.
                    if (onlyBackValue) {
                        return
                    }
                    httpGetHouseNumByHouseNumCode(
                        getUnitFloorResultBean(), getTrade(), getHousesBean(), getPrivate()
                    )
                }

                override fun unitBack(unit: RidgepoleAndUnitResultBean.Data.Unit) {

                    for (i in 0..getAddressAdapter().data.lastIndex) {
                        val houseBaseBean = getAddressAdapter().data[i]
                        if (houseBaseBean.keyName == "总层") {
                            houseBaseBean.valueName =
                                if (unit.sumFloor == 0) "" else unit.sumFloor.toString()
                        }
                    }
                    setUnitBean(unit)
                    setUnitCode(unit.ridgepoleUnitCode)
                    // The adapter keeps the total floor count alongside the displayed value, and
                    // both are set from the same unit.
                    getAddressAdapter().sumFloor = unit.sumFloor
                    getAddressAdapter().notifyDataSetChanged()
                }

                override fun backKeyName(isHadNoUnit: Int) {
                    for (i in 0..getAddressAdapter().data.lastIndex) {
                        val houseBaseBean = getAddressAdapter().data[i]
                        if (houseBaseBean.keyName.contains("栋座")) {
                            // A value of 1 names the row "栋座". Any other value names it "栋座单元".
                            if (isHadNoUnit == 1) {
                                houseBaseBean.keyName = "栋座"
                            } else {
                                houseBaseBean.keyName = "栋座单元"
                            }
                            getAddressAdapter().notifyDataSetChanged()
                        }
                    }
                }
            })
    }
}
