package com.quatalio.agentport.house.activity

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.customer.bean.HouseQuickModifyBean
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.house.bean.ResultOrientationBean
import com.quatalio.agentport.house.fragment.CertificateDialog
import com.quatalio.agentport.house.fragment.HouseTittleFragmentDialog
import com.quatalio.agentport.house.fragment.MultipleDialog
import com.quatalio.agentport.house.fragment.OrientationFragmentDialog
import com.quatalio.agentport.house.fragment.PriceDialog
import com.quatalio.agentport.house.fragment.TransferFeeDialog
import com.quatalio.agentport.network.sproperty.requestbean.HouseTittleRequest
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean
import com.quatalio.agentport.utils.fragment.OfficeFloorFragment
import com.quatalio.agentport.utils.toDoubleNum
import com.quatalio.agentport.utils.toIntNum

class EditHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {

    private lateinit var tagInfoView: View
    private var certificateBeanList: MutableList<AddHouseOptionsBean.Data> = ArrayList()
    private var officeFloorTypeBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    private var rentTypeBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    private var orientationBeanList: MutableList<AddHouseOptionsBean.Data> = ArrayList()
    /**
     * 2 is second-hand and 3 is rental.
     */
    private var trade = 2 //2 二手房 3租房
    private var purpose = 1
    private var buildingName: String = ""
    private var transferFee = ""

    override fun initDealInfo() {
        baseRoleList.forEach {
            if (it.value == "HomeAppliances") {
                homeAppliances = it.isRequired
            }
            if (it.value == "Furniture") {
                furniture = it.isRequired
            }
        }
        // The furniture and appliance required flags reach the base rows only for rentals, and
        // only when purpose is not 5.
        if (trade == 3) {//租房
            //出租 -> 家具,家电
            baseAdapter.data.forEachIndexed { index, houseBaseBean: HouseBaseBean ->
                if (purpose != 5) {
                    if (houseBaseBean.keyName == "家具") {
                        houseBaseBean.tagType = this.furniture
                        baseAdapter.notifyItemChanged(index)
                    }
                    if (houseBaseBean.keyName == "家电") {
                        houseBaseBean.tagType = this.homeAppliances
                        baseAdapter.notifyItemChanged(index)
                    }
                }

            }
        }
        dealAdapter.data.forEachIndexed { index, houseBaseBean ->
            if (trade == 2) {//二手房
                esfRoleList.forEach {
                    // Matching is by containment, so a role whose text contains this row's key
                    // name applies to it. Several roles can match one row, and the last one wins.
                    if (it.text.contains(houseBaseBean.keyName)) {
                        //物业费不要的逻辑,1.2.5
                        if (it.text == "物业费") {
                            if (purpose != 1 && purpose != 2 && purpose != 5) {
                                houseBaseBean.tagType = it.isRequired
                                dealAdapter.notifyItemChanged(index)
                            }
                            // This acts as a continue for this role. For purposes 1, 2 and 5 the
                            // 物业费 row keeps its current tagType, and the general assignment below
                            // is skipped.
                            return@forEach
                        }
                        houseBaseBean.tagType = it.isRequired
                        dealAdapter.notifyItemChanged(index)
                    }
                }
            } else {//出租
                czfRoleList.forEach {
                    if (it.text.contains(houseBaseBean.keyName)) {
                        //物业费不要的逻辑,1.2.5
                        if (it.text == "物业费") {
                            if (purpose != 1 && purpose != 2 && purpose != 5) {
                                houseBaseBean.tagType = it.isRequired
                                dealAdapter.notifyItemChanged(index)
                            }
                            // Same rule as the second-hand branch: 物业费 is left untouched for
                            // purposes 1, 2 and 5.
                            return@forEach
                        }
                        houseBaseBean.tagType = it.isRequired
                        dealAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /*********
     * 交易信息弹框
     ********/

    /**********
     * 过户费
     ***********/
    private fun transferFeeDialogShow(position: Int) {
        TransferFeeDialog.create(supportFragmentManager).setCancelOutSide(true)
            .setTransferFee(transferFee)
            .setTransferFeeCallBack(object : TransferFeeDialog.TransferFeeCallBack {
                override fun resultData(text: String) {
                    transferFee = text
                    // "-1" shows as 面议 and "0" shows an empty label. Anything else is shown with
                    // 元, for example "500" becomes "500元". The raw text is stored in both fields
                    // either way.
                    if (text == "-1") {
                        dealAdapter.data[position].valueName = "面议"
                    } else if (text == "0") {
                        dealAdapter.data[position].valueName = ""
                    } else {
                        dealAdapter.data[position].valueName = "${text}元"
                    }
                    updatePropertyRequestBean.transferFee = text
                    dealAdapter.notifyItemChanged(position)
                }
            }).show()
    }

    /**********
     * 房证日期
     ***********/
    private fun certificateDialogShow(position: Int) {
        // No dialog opens until the certificate options are loaded.
        if (certificateBeanList.isEmpty()) return
        CertificateDialog.create(supportFragmentManager)
            .setCancelOutSide(true)
            .setDialogData(certificateBeanList)
            .setValue(updatePropertyRequestBean.certificate)
            .setSelectDateStr(updatePropertyRequestBean.regCertificateDate)
            .setBearFees(updatePropertyRequestBean.bearFees)
            .show()
            .setCertificateCallBack(object : CertificateDialog.CertificateCallBack {
                override fun resultData(certificateStr: String, certificateValue: Int, dateStr: String, bearFeesValue: Int) {
                    updatePropertyRequestBean.regCertificateDate = dateStr
                    updatePropertyRequestBean.certificate = certificateValue
                    // The bearer of fees is kept only for certificate value 1. Any other value
                    // resets it to 0.
                    if (certificateValue == 1) {
                        updatePropertyRequestBean.bearFees = bearFeesValue
                    } else {
                        updatePropertyRequestBean.bearFees = 0
                    }
                    dealAdapter.data[position].valueName = certificateStr
                    dealAdapter.notifyItemChanged(position)
                }

            })
    }

    /***********
     * 楼层性质
     ***********/
    private fun officeFloorDialog(position: Int) {
        val listBean = HouseQuickModifyBean()
        //楼层类型数据集合
        officeFloorTypeBeanList.let {
            repeat(it.size) { index ->
                listBean.list.add(BaseOptionBean().apply {
                    text = it[index].text
                    value = "" + it[index].value
                })
            }
        }
        // The fragment's fields carry a different meaning here: contentValue is the floor type,
        // unitValue is the total floor count and unit is the starting floor. For example, type 1
        // with unit 3 and unitValue 20 shows "单层，第3层共20层".
        listBean.contentValue = "${updatePropertyRequestBean.officeFloorType}"//类型
        listBean.unitValue = "${updatePropertyRequestBean.floorNum}"//共几层
        listBean.unit = "${updatePropertyRequestBean.officeStartFloor}"//第几层
        val officeFloorFragment = OfficeFloorFragment(listBean)
        officeFloorFragment.setDialogBack(object : OfficeFloorFragment.DialogBack {
            override fun onSumbit(houseQuickModifyBean: HouseQuickModifyBean) {
                baseAdapter.data[position].valueId = houseQuickModifyBean.contentValue.toIntNum()
                updatePropertyRequestBean.officeFloorType = houseQuickModifyBean.contentValue.toIntNum()
                // Type 2 leaves officeStartFloor unchanged. Only type 1 writes it. Any other type
                // updates the type and total floors but leaves the label as it was.
                if (houseQuickModifyBean.contentValue == "2") {//独栋
                    baseAdapter.data[position].valueName = "独栋，共${houseQuickModifyBean.unitValue}层"
                } else if (houseQuickModifyBean.contentValue == "1") {//单层
                    baseAdapter.data[position].valueName = "单层，第${houseQuickModifyBean.unit}层共${houseQuickModifyBean.unitValue}层"
                    updatePropertyRequestBean.officeStartFloor = houseQuickModifyBean.unit.toIntNum()
                }
                updatePropertyRequestBean.floorNum = houseQuickModifyBean.unitValue.toIntNum()
                // Base rows are notified one past their data index, matching the other baseAdapter
                // callbacks.
                baseAdapter.notifyItemChanged(position + 1)
                officeFloorFragment.dismiss()
            }
        })
        officeFloorFragment.show(supportFragmentManager, "dialog")
    }

    /***********
     * 朝向，装修，看房的二级插器
     ***********/
    private fun showOrientationSingleDialog(text: String) {
        // If no row's key name matches text, position stays 0 and the dialog writes to the first
        // row.
        var position = 0
        for (index in 0..baseAdapter.data.size - 1) {
            val beanData = baseAdapter.data[index]
            if (beanData.keyName == text) {
                position = index
                break
            }
        }
        orientationBeanList.forEach {
            if (it.text == text) {
                val value: Int
                // Options other than the three known groups open with a preselected value of 0.
                when (it.text) {
                    "朝向" -> {
                        value = updatePropertyRequestBean.orientation
                    }
                    "看房" -> {
                        value = updatePropertyRequestBean.lookHouse
                    }
                    "装修" -> {
                        value = updatePropertyRequestBean.decorate
                    }
                    else -> {
                        value = 0
                    }
                }
                // The EditHouseActivity@ prefix only labels this call expression. The call still
                // goes to this instance.
                EditHouseActivity@ monopolyDialogShow(position, it.text, it.subParam as MutableList<AddHouseOptionsBean.Data.SubParam>, true, value)
                // Only the first option group whose text matches is shown.
                return
            }
        }
    }

    /***********
     * 价格
     ***********/
    private fun priceDialogShow(position: Int) {
        // The price dialog applies only to rentals (trade 3) and needs the rent types to be
        // loaded.
        if (trade != 3 || rentTypeBeanList.isEmpty()) return
        PriceDialog.create(supportFragmentManager)
            .setCancelOutSide(true)
            .setDialogData(rentTypeBeanList)
            .setSelectValue(updatePropertyRequestBean.rentType)
            .setSelectText(updatePropertyRequestBean.price)
            .show().setPriceCallBack(object : PriceDialog.PriceCallBack {
                override fun resultData(multipleText: String, multipleValue: Int, price: String) {
                    // An empty price clears the label and the price, and resets rentType to 0, so
                    // no rent type is left without a price.
                    if (!StringUtils.isEmpty(price)) {
                        baseAdapter.data[position].valueName = price + multipleText
                        updatePropertyRequestBean.price = price
                        updatePropertyRequestBean.rentType = multipleValue
                    } else {
                        baseAdapter.data[position].valueName = ""
                        updatePropertyRequestBean.price = ""
                        updatePropertyRequestBean.rentType = 0
                    }
                    baseAdapter.notifyItemChanged(position + 1)
                }

            })
    }
    /*************
     * 房源标题弹窗
     **************/
    fun houseTitleDialog() {
        var houseTittleRequest = HouseTittleRequest(buildingName,updatePropertyRequestBean.countF,updatePropertyRequestBean.countT,updatePropertyRequestBean.decorate,updatePropertyRequestBean.lookHouse,updatePropertyRequestBean.mj.toDoubleNum(),updatePropertyRequestBean.orientation)
        HouseTittleFragmentDialog.create(supportFragmentManager).setPurpose_2(purpose).setEdText(updatePropertyRequestBean.title).setHouseTittleRequest_2(houseTittleRequest).
            setCancelOutSide(true).show().setHouseTittleResultCallBack_2(object : HouseTittleFragmentDialog.HouseTittleResultCallBack{
                override fun resultData(resultHouseTittle: String) {
                    tagInfoView.findViewById<TextView>(R.id.tvTittle).text=resultHouseTittle
                    updatePropertyRequestBean.title=resultHouseTittle
                }
            })
    }

    /*********
     * 多选弹窗
     *********/
    private fun multipleDialogShow(position: Int, title: String, beanList: List<AddHouseOptionsBean.Data.SubParam>, isBaseAdapter: Boolean, selectValue: List<EditPropertyResultBean.Data.TagBean>) {
        MultipleDialog.create(supportFragmentManager)
            .setTitle(title)
            .setDialogData(beanList)
            .setCancelOutSide(true)
            .setSelectValue(selectValue)
            .show()
            .setMultipleCallBack(object : MultipleDialog.MultipleCallBack {
                override fun resultData(multipleText: String, multipleValue: List<EditPropertyResultBean.Data.TagBean>) {
                    // Only the displayed text changes here. Nothing is written to
                    // updatePropertyRequestBean in this callback.
                    if (isBaseAdapter) {
                        baseAdapter.data[position].valueName = multipleText
                        baseAdapter.notifyItemChanged(position + 1)
                    } else {
                        dealAdapter.data[position].valueName = multipleText
                        dealAdapter.notifyItemChanged(position)
                    }
                }
            })
    }

    /*********
     * 朝向 装修 看房集合弹窗
     ********/
    private fun orientationDialogShow() {
        OrientationFragmentDialog.create(supportFragmentManager)
            .setBeans(orientationBeanList)
            .setCancelOutSide(true)
            .setOrientationValue(updatePropertyRequestBean.orientation)
            .setLookHouseValue(updatePropertyRequestBean.lookHouse)
            .setDecorateValue(updatePropertyRequestBean.decorate)
            .show().setResultCallBack_2(object : OrientationFragmentDialog.ResultOrientationCallBack {
                override fun resultData(resultBean: ResultOrientationBean) {
                    // Every row whose key is one of the three keys is updated from the same
                    // result, so all three selections are applied together.
                    baseAdapter.data.forEachIndexed { i, text ->
                        when (text.keyName) {
                            "朝向" -> {
                                text.valueName = resultBean.orientationName
                                text.valueId = resultBean.orientationId
                                updatePropertyRequestBean.orientation = resultBean.orientationId
                                baseAdapter.notifyItemChanged(i + 1)
                            }
                            "看房" -> {
                                text.valueName = resultBean.lookHouseName
                                text.valueId = resultBean.lookHouseId
                                updatePropertyRequestBean.lookHouse = resultBean.lookHouseId
                                baseAdapter.notifyItemChanged(i + 1)
                            }
                            "装修" -> {
                                text.valueName = resultBean.zhuangXiuName
                                text.valueId = resultBean.zhuangXiuId
                                updatePropertyRequestBean.decorate = resultBean.zhuangXiuId
                                baseAdapter.notifyItemChanged(i + 1)
                            }
                        }
                    }
                }
            })
    }

}
