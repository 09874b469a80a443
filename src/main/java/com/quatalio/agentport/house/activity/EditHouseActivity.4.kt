package com.quatalio.agentport.house.activity

import android.view.View
import android.widget.TextView
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.adapter.OwnerInfoAdapter
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.customer.bean.OwnerInfoBean
import com.quatalio.agentport.customer.bean.ParameterBean
import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean

/**
 * 编辑房源
 */
class EditHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {

    /**
     * Zero means nothing is loaded; getEditHouseData() does nothing unless this is positive.
     */
    private var propertyCode = 0
    private var status = 0
    /**
     * Holds countF minus one, floored at zero. For example, countF 3 gives 2, and countF 0 or
     * below gives 0. The T, W and YT counterparts keep the raw counts.
     */
    private var currentTypeS = 0
    private var currentTypeT = 0
    private var currentTypeW = 0
    private var currentTypeYT = 0
    /**
     * In this file only the value 3 is checked. With 3, the price row shows the rent type text
     * directly after the price.
     */
    private var trade = 2
    /**
     * Compared with 4 for the 层数 row and with 3 for the 商铺现状 row.
     */
    private var purpose = 1 // 3商铺 4写字楼
    /**
     * Holds the server string as received, using the same -1 and 0 meanings.
     */
    private var transferFee = "" // -1面议，0无金额，正整数为有金额
    /**
     * Must be assigned before the edit data arrives, because the response callback writes the
     * title into it.
     */
    private lateinit var tagInfoView: View
    /**
     * The response can arrive before this adapter is set up. The owner list is then filled anyway
     * and the adapter is skipped.
     */
    lateinit var ownerAdapter: OwnerInfoAdapter                                   //业主信息
    /**
     * This list and the other select lists below are only appended to while loading, never cleared
     * here. A second load would add the same tags again.
     */
    var selectCrowdSource: MutableList<EditPropertyResultBean.Data.TagBean> =
        ArrayList()             //用于储存已经选的客流人群
    var selectOfficeFeature: MutableList<EditPropertyResultBean.Data.TagBean> =
        ArrayList()             //用于储存已经选的特色
    var selectHomeAppliances: MutableList<EditPropertyResultBean.Data.TagBean> =
        ArrayList()             //用于储存已经选的家电
    var selectFurniture: MutableList<EditPropertyResultBean.Data.TagBean> =
        ArrayList()             //用于储存家具
    var selectDealList: MutableList<EditPropertyResultBean.Data.TagBean> =
        ArrayList()                //用于储存已经选的交易属性
    /**
     * Each response appends one entry per contact way. Entries already in the list are kept.
     */
    var ownerInfoBeanList: MutableList<OwnerInfoBean> = ArrayList()                    //业主信息列表
    /**
     * Replaced with each non-null response that has data. The previous object is discarded.
     */
    private var editPropertyResultBean =
        EditPropertyResultBean()                    //编辑房源信息


    /**
     * Loads the stored property for propertyCode and fills both row lists by matching each row's
     * keyName. Every value read is also copied into updatePropertyRequestBean, so saving without
     * edits sends the server's values back. Rows whose label matches no branch keep their current
     * text. Nothing happens when propertyCode is not positive or the response or its data is null.
     */
    private fun getEditHouseData() {
        if (propertyCode > 0) {
            GetPropertyListPresenter().httpGetEditPropertyData(propertyCode){
                // A null response or null data leaves every field, list and row as it was; no
                // error is shown from here.
                if (it != null && it.data != null) {
                    editPropertyResultBean = it
                    // The grade is copied before the rows are walked, so it reaches the request
                    // even when no 等级 row exists.
                    updatePropertyRequestBean.grade = editPropertyResultBean.data.grade.value
                    // The row count is read once, before getBaseTag() runs, so the loop below
                    // covers only the rows counted at this point.
                    val baseListSize = getBaseAdapter().data.size

                    // Kept in a field as well as sent through the 状态 row, which exists only if
                    // that label is present.
                    status = editPropertyResultBean.data.status.value

                    //房源标题
                    tagInfoView.findViewById<TextView>(R.id.tvTittle).text =
                        editPropertyResultBean.data.title
                    updatePropertyRequestBean.title = editPropertyResultBean.data.title
                    //维护人
                    val maintainName = getDealView()?.findViewById<TextView>(R.id.maintainName)
                    // The text has the form "department - employee". If getDealView() returns
                    // null, nothing is set.
                    maintainName?.text =
                        "${editPropertyResultBean.data.whDepartName} - ${editPropertyResultBean.data.whEmpName}"
                    //房源业主
                    val contactWayList: List<EditPropertyResultBean.Data.ContactWay> =
                        editPropertyResultBean.data.contactWayList
                    val size = contactWayList.size
                    // The do-while body runs before its condition is checked, so the size guard
                    // keeps an empty list from indexing element 0. Every loop in this method uses
                    // the same guard.
                    if (size > 0) {
                        var i = 0
                        do {
                            val ownerInfoBean = OwnerInfoBean()
                            ownerInfoBean.contactWayCode = contactWayList[i].contactWayCode
                            // Only an isContact value of 1 marks the owner as policymaker; any
                            // other value gives false.
                            ownerInfoBean.policymaker = contactWayList[i].isContact == 1
                            ownerInfoBean.customerPhoneNum = contactWayList[i].tel
                            ownerInfoBean.customerName = contactWayList[i].name
                            ownerInfoBean.encryptTel = contactWayList[i].encryptTel

                            val parameterBean = ParameterBean()
                            parameterBean.value = contactWayList[i].relationModel.value
                            parameterBean.text = contactWayList[i].relationModel.text
                            ownerInfoBean.customerRelation = parameterBean
                            ownerInfoBeanList.add(ownerInfoBean)
                            i++
                        } while (i < size)
                    }
                    // The adapter receives the whole accumulated list, including entries from any
                    // earlier load.
                    if (::ownerAdapter.isInitialized) {
                        ownerAdapter.setNewData(ownerInfoBeanList)
                    }

                    getBaseTag()
                    //房源信息
                    if (baseListSize > 0) { //房源信息赋值
                        var i = 0
                        do {
                            // Rows are matched by their exact Chinese label. A label that is
                            // renamed, or has stray whitespace, falls through every branch and its
                            // value is neither shown nor copied into the request.
                            val text = getBaseAdapter().data[i].keyName
                            when (text) {
                                "来源" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.houseSource.text
                                    updatePropertyRequestBean.houseSource =
                                        editPropertyResultBean.data.houseSource.value
                                }
                                "状态" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.status.text
                                    updatePropertyRequestBean.status =
                                        editPropertyResultBean.data.status.value
                                }
                                "价格" -> {
                                    // The rent type is passed to the adapter before the price text
                                    // is set, whatever the trade value.
                                    getBaseAdapter().setRentType(
                                        editPropertyResultBean.data.rentType.value
                                    )
                                    // With trade 3, the price and the rent type text are joined
                                    // with no separator. Any other trade shows the price alone.
                                    if (trade == 3) {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.price}${editPropertyResultBean.data.rentType.text}"
                                    } else {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.price
                                    }
                                    updatePropertyRequestBean.price =
                                        editPropertyResultBean.data.price
                                    updatePropertyRequestBean.rentType =
                                        editPropertyResultBean.data.rentType.value
                                }
                                "朝向" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.orientation.text
                                    updatePropertyRequestBean.orientation =
                                        editPropertyResultBean.data.orientation.value
                                }
                                "看房" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.lookHouse.text
                                    updatePropertyRequestBean.lookHouse =
                                        editPropertyResultBean.data.lookHouse.value
                                }
                                "是否有电梯" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        if (editPropertyResultBean.data.isElevator == 2) "无"
                                        else if (editPropertyResultBean.data.isElevator == 1) "有" else ""
                                    updatePropertyRequestBean.elevator =
                                        editPropertyResultBean.data.isElevator
                                }
                                "类型" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.propertyType.text
                                    updatePropertyRequestBean.propertyType =
                                        editPropertyResultBean.data.propertyType.value
                                }
                                "空地总计" -> {
                                    // The zero check is a plain string compare. "0" leaves the
                                    // row's existing text, while "0.0" or an empty string would
                                    // still be written. In every such branch the raw value, "0"
                                    // included, is still copied into the request.
                                    if (editPropertyResultBean.data.gardenMJ != "0") {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.gardenMJ
                                    }
                                    updatePropertyRequestBean.gardenMJ =
                                        editPropertyResultBean.data.gardenMJ
                                }
                                "花园面积" -> {
                                    // 空地总计 and 花园面积 both read and write gardenMJ.
                                    if (editPropertyResultBean.data.gardenMJ != "0") {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.gardenMJ
                                    }
                                    updatePropertyRequestBean.gardenMJ =
                                        editPropertyResultBean.data.gardenMJ
                                }
                                "建筑面积" -> {
                                    if (editPropertyResultBean.data.gardenMJ != "0") {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.gardenMJ
                                    }
                                    updatePropertyRequestBean.gardenMJ =
                                        editPropertyResultBean.data.gardenMJ
                                }
                                "空地" -> {
                                    // A count of zero or below leaves the row's existing text. The
                                    // raw count is still sent.
                                    if (editPropertyResultBean.data.spaceLand > 0) {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.spaceLand}"
                                    }
                                    updatePropertyRequestBean.spaceLand =
                                        editPropertyResultBean.data.spaceLand
                                }
                                "门宽" -> {
                                    if (editPropertyResultBean.data.doorWidth != "0") {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.doorWidth

                                    }
                                    updatePropertyRequestBean.doorWidth =
                                        editPropertyResultBean.data.doorWidth
                                }
                                "宽" -> {
                                    // 宽 shares doorWidth with 门宽.
                                    if (editPropertyResultBean.data.doorWidth != "0") {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.doorWidth

                                    }
                                    updatePropertyRequestBean.doorWidth =
                                        editPropertyResultBean.data.doorWidth
                                }
                                "进深" -> {
                                    if (editPropertyResultBean.data.depth != "0") {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.depth

                                    }
                                    updatePropertyRequestBean.depth =
                                        editPropertyResultBean.data.depth
                                }
                                "长" -> {
                                    // 长 shares depth with 进深.
                                    if (editPropertyResultBean.data.depth != "0") {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.depth

                                    }
                                    updatePropertyRequestBean.depth =
                                        editPropertyResultBean.data.depth
                                }
                                "层数", "总楼层" -> {
                                    // Only the 层数 row for purpose 4 takes the office-floor path.
                                    // There the request gets officeStartFloor and floorNum is not
                                    // set. 总楼层, and 层数 for any other purpose, show and send
                                    // floorNum.
                                    if (purpose == 4 && text == "层数") { //楼层
                                        when (editPropertyResultBean.data.officeFloorType.value) {
                                            1 -> {
                                                (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                                    "单层，第${editPropertyResultBean.data.officeStartFloor}层" + "共${editPropertyResultBean.data.floorNum}层"
                                            }
                                            2 -> {
                                                (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                                    "独栋,共${editPropertyResultBean.data.floorNum}层"
                                            }
                                        }
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.officeStartFloor.toString()
                                        updatePropertyRequestBean.officeStartFloor =
                                            editPropertyResultBean.data.officeStartFloor

                                    } else {
                                        // A floorNum of zero or below is not displayed but is
                                        // still sent.
                                        if (editPropertyResultBean.data.floorNum > 0) {
                                            (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                                "${editPropertyResultBean.data.floorNum}"
                                        }
                                        updatePropertyRequestBean.floorNum =
                                            editPropertyResultBean.data.floorNum
                                    }
                                }
                                "层高" -> {
                                    if (editPropertyResultBean.data.floorHeight != "0") {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.floorHeight

                                    }
                                    updatePropertyRequestBean.floorHeight =
                                        editPropertyResultBean.data.floorHeight
                                }
                                "高" -> {
                                    // 高 shares floorHeight with 层高.
                                    if (editPropertyResultBean.data.floorHeight != "0") {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.floorHeight

                                    }
                                    updatePropertyRequestBean.floorHeight =
                                        editPropertyResultBean.data.floorHeight
                                }
                                "面积" -> {
                                    if (editPropertyResultBean.data.MJ != "0") {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.MJ

                                    }
                                    updatePropertyRequestBean.mj =
                                        editPropertyResultBean.data.MJ
                                }
                                "食堂" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.isCanteen.text
                                    updatePropertyRequestBean.canteen =
                                        editPropertyResultBean.data.isCanteen.value
                                }
                                "别墅类型" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.propertyType.text
                                    updatePropertyRequestBean.propertyType =
                                        editPropertyResultBean.data.propertyType.value
                                }
                                "办公室" -> {
                                    if (editPropertyResultBean.data.officeNum > 0) {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.officeNum}"
                                    }
                                    updatePropertyRequestBean.officeNum =
                                        editPropertyResultBean.data.officeNum
                                }
                                "户型" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        "${editPropertyResultBean.data.countF.text}${editPropertyResultBean.data.countT.text}${editPropertyResultBean.data.countW.text}${editPropertyResultBean.data.countY.text}"
                                    // The display joins the four texts with no separator, while
                                    // the request gets each value separately.
                                    updatePropertyRequestBean.countF =
                                        editPropertyResultBean.data.countF.value
                                    updatePropertyRequestBean.countT =
                                        editPropertyResultBean.data.countT.value
                                    updatePropertyRequestBean.countW =
                                        editPropertyResultBean.data.countW.value
                                    updatePropertyRequestBean.countY =
                                        editPropertyResultBean.data.countY.value

                                    // countF of zero or below floors currentTypeS at 0, so it
                                    // never goes negative.
                                    if (editPropertyResultBean.data.countF.value <= 0) {
                                        currentTypeS = 0
                                    } else {
                                        currentTypeS =
                                            editPropertyResultBean.data.countF.value - 1
                                    }

                                    currentTypeT = editPropertyResultBean.data.countT.value
                                    currentTypeW = editPropertyResultBean.data.countW.value
                                    currentTypeYT = editPropertyResultBean.data.countY.value
                                }
                                "楼层" -> {
                                    // officeFloorType 1 shows the single floor with its start
                                    // floor and total, for example start 3 and total 20 give
                                    // "单层，第3层共20层". Type 2 shows the whole building with its
                                    // total. Other types leave the text unchanged.
                                    // officeStartFloor is sent only for type 1, while the type and
                                    // floorNum are always sent.
                                    when (editPropertyResultBean.data.officeFloorType.value) {
                                        1 -> {
                                            (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                                "单层，第${editPropertyResultBean.data.officeStartFloor}层" + "共${editPropertyResultBean.data.floorNum}层"
                                            updatePropertyRequestBean.officeStartFloor =
                                                editPropertyResultBean.data.officeStartFloor

                                        }
                                        2 -> {
                                            (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                                "独栋，共${editPropertyResultBean.data.floorNum}层"
                                        }
                                    }
                                    updatePropertyRequestBean.officeFloorType =
                                        editPropertyResultBean.data.officeFloorType.value
                                    updatePropertyRequestBean.floorNum =
                                        editPropertyResultBean.data.floorNum
                                }
                                "车位数量" -> {
                                    if (editPropertyResultBean.data.truckSpace > 0) {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.truckSpace}"
                                    }
                                    updatePropertyRequestBean.truckSpace =
                                        editPropertyResultBean.data.truckSpace
                                }
                                "车位类型" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.propertyType.text
                                    updatePropertyRequestBean.propertyType =
                                        editPropertyResultBean.data.propertyType.value
                                }
                                "位置" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.location
                                    updatePropertyRequestBean.location =
                                        editPropertyResultBean.data.location
                                }
                                "地段" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.district.text
                                    updatePropertyRequestBean.district =
                                        editPropertyResultBean.data.district.value
                                }
                                "套内" -> {
                                    if (editPropertyResultBean.data.useMJ != "0") {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.useMJ
                                    }
                                    updatePropertyRequestBean.useMJ =
                                        editPropertyResultBean.data.useMJ

                                }
                                "厕所" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.isWC.text
                                    updatePropertyRequestBean.WC =
                                        editPropertyResultBean.data.isWC.value
                                }
                                "装修" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.decorate.text
                                    updatePropertyRequestBean.decorate =
                                        editPropertyResultBean.data.decorate.value
                                }
                                "空调" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.airCondition.text
                                    updatePropertyRequestBean.airCondition =
                                        editPropertyResultBean.data.airCondition.value

                                }
                                "等级" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.grade.text
                                    updatePropertyRequestBean.grade =
                                        editPropertyResultBean.data.grade.value

                                }
                                "同步外网" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        if (editPropertyResultBean.data.isOuterNet == 0) "是" else "否"
                                    updatePropertyRequestBean.outerNet = editPropertyResultBean.data.isOuterNet

                                }
                                "可参考工位" -> {
                                    if (editPropertyResultBean.data.workStation > 0) {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.workStation}"
                                    }
                                    updatePropertyRequestBean.workStation =
                                        editPropertyResultBean.data.workStation
                                }
                                "厂房" -> {
                                    if (editPropertyResultBean.data.workStation > 0) {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.workStation}"
                                    }
                                    updatePropertyRequestBean.workStation =
                                        editPropertyResultBean.data.workStation
                                }
                                "客流人群" -> {
                                    // Tag values are added into one integer. For example, tags
                                    // valued 1, 4 and 8 give 13. A duplicated tag is counted
                                    // twice. An empty list writes 0 into the request. The tags are
                                    // appended to selectCrowdSource and are not replaced.
                                    val size = editPropertyResultBean.data.crowdSource.size
                                    var crowdSource = 0
                                    if (size > 0) {
                                        var i1 = 0
                                        do {
                                            crowdSource += editPropertyResultBean.data.crowdSource[i1].value
                                            selectCrowdSource.add(editPropertyResultBean.data.crowdSource[i1])
                                            i1++
                                        } while (i1 < size)
                                    }
                                    // The field is written even for an empty list, so it becomes
                                    // 0.
                                    updatePropertyRequestBean.crowdSource = crowdSource
                                    setBaseData(
                                        editPropertyResultBean.data.crowdSource,
                                        i
                                    )
                                }
                                "商铺现状" -> {
                                    // Outside purpose 3, this row sets neither the text nor the
                                    // request field. The deal-list 现状 row can still set
                                    // currentSituation.
                                    if (purpose == 3) {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.currentSituation.text
                                        updatePropertyRequestBean.currentSituation =
                                            editPropertyResultBean.data.currentSituation.value
                                    }
                                }
                                "特色" -> {
                                    // The 特色 tags use the same summing and appending as 客流人群, into
                                    // officeFeature and selectOfficeFeature.
                                    val size = editPropertyResultBean.data.officeFeature.size
                                    var officeFeature = 0
                                    if (size > 0) {
                                        var i1 = 0
                                        do {
                                            officeFeature += editPropertyResultBean.data.officeFeature[i1].value
                                            selectOfficeFeature.add(editPropertyResultBean.data.officeFeature[i1])
                                            i1++
                                        } while (i1 < size)
                                    }
                                    updatePropertyRequestBean.officeFeature = officeFeature
                                    setBaseData(
                                        editPropertyResultBean.data.officeFeature,
                                        i
                                    )
                                }

                                "家电" -> {
                                    // The 家电 tags use the same summing and appending, into
                                    // homeAppliances and selectHomeAppliances.
                                    val size = editPropertyResultBean.data.homeAppliances.size
                                    var homeAppliances = 0
                                    if (size > 0) {
                                        var i1 = 0
                                        do {
                                            homeAppliances += editPropertyResultBean.data.homeAppliances[i1].value
                                            selectHomeAppliances.add(editPropertyResultBean.data.homeAppliances[i1])
                                            i1++
                                        } while (i1 < size)
                                    }
                                    updatePropertyRequestBean.homeAppliances = homeAppliances
                                    setBaseData(
                                        editPropertyResultBean.data.homeAppliances,
                                        i
                                    )
                                }
                                "家具" -> {
                                    // The 家具 tags use the same summing and appending, into
                                    // furniture and selectFurniture.
                                    val size = editPropertyResultBean.data.furniture.size
                                    var furniture = 0
                                    if (size > 0) {
                                        var i1 = 0
                                        do {
                                            furniture += editPropertyResultBean.data.furniture[i1].value
                                            selectFurniture.add(editPropertyResultBean.data.furniture[i1])
                                            i1++
                                        } while (i1 < size)
                                    }
                                    updatePropertyRequestBean.furniture = furniture
                                    setBaseData(
                                        editPropertyResultBean.data.furniture,
                                        i
                                    )
                                }
                                "宿舍" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.isDorm.text
                                    updatePropertyRequestBean.dorm =
                                        editPropertyResultBean.data.isDorm.value
                                }

                                "地下室" -> {
                                    (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.basement.text
                                    updatePropertyRequestBean.basement =
                                        editPropertyResultBean.data.basement.value
                                }
                                "地下室面积" -> {
                                    if (editPropertyResultBean.data.basementMJ != "0") {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.basementMJ
                                    }
                                    updatePropertyRequestBean.basementMJ =
                                        editPropertyResultBean.data.basementMJ
                                }
                                "得房率" -> {
                                    // A rate of zero or below is not displayed but is still sent.
                                    if (editPropertyResultBean.data.houseRate > 0) {
                                        (getBaseAdapter().data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.houseRate}"
                                    }
                                    updatePropertyRequestBean.houseRate =
                                        editPropertyResultBean.data.houseRate
                                }
                            }
                            i++
                        } while (i < baseListSize)
                    }
                    // The deal list is walked the same way as the base list, with its size fixed
                    // before the loop.
                    val dealListSize = getDealAdapter().data.size
                    if (dealListSize > 0) {
                        var i = 0
                        do {
                            val text = getDealAdapter().data[i].keyName
                            when (text) {
                                "产权性质" -> {
                                    (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.nature.text
                                    updatePropertyRequestBean.nature =
                                        editPropertyResultBean.data.nature.value
                                }
                                "电功率" -> {
                                    if (editPropertyResultBean.data.electricPower != "0") {
                                        (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.electricPower
                                    }
                                    updatePropertyRequestBean.electricPower =
                                        editPropertyResultBean.data.electricPower
                                }
                                "付款" -> {
                                    (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.payWay.text
                                    updatePropertyRequestBean.payWay =
                                        editPropertyResultBean.data.payWay.value
                                }
                                "转让费" -> {
                                    // The field keeps the raw string. "-1" shows 面议, "0" leaves
                                    // the row unchanged, and any other value gets a 元 suffix, so
                                    // "5000" shows "5000元".
                                    transferFee = editPropertyResultBean.data.transferFee
                                    if (transferFee == "-1") {
                                        (getDealAdapter().data[i] as HouseBaseBean).valueName = "面议"
                                    } else {
                                        if (editPropertyResultBean.data.transferFee != "0") {
                                            (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                                "${editPropertyResultBean.data.transferFee}元"
                                        }
                                    }
                                    updatePropertyRequestBean.transferFee =
                                        editPropertyResultBean.data.transferFee
                                }
                                "水费" -> {
                                    if (editPropertyResultBean.data.waterRate != "0") {
                                        (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.waterRate
                                    }
                                    updatePropertyRequestBean.waterRate =
                                        editPropertyResultBean.data.waterRate
                                }
                                "电费" -> {
                                    if (editPropertyResultBean.data.electricCharge != "0") {
                                        (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.electricCharge
                                    }
                                    updatePropertyRequestBean.electricCharge =
                                        editPropertyResultBean.data.electricCharge
                                }
                                "税费" -> {
                                    (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.expenses.text
                                    updatePropertyRequestBean.expenses =
                                        editPropertyResultBean.data.expenses.value
                                }
                                "交易属性" -> {
                                    // The 交易属性 tags use the same summing and appending, into
                                    // transLabel and selectDealList. Unlike the base-list calls,
                                    // this setBaseData call passes true as its third argument.
                                    val size = editPropertyResultBean.data.transLabel.size
                                    var transLabel = 0
                                    if (size > 0) {
                                        var i1 = 0
                                        do {
                                            transLabel += editPropertyResultBean.data.transLabel[i1].value
                                            selectDealList.add(editPropertyResultBean.data.transLabel[i1])
                                            i1++
                                        } while (i1 < size)
                                    }
                                    updatePropertyRequestBean.transLabel = transLabel
                                    setBaseData(
                                        editPropertyResultBean.data.transLabel,
                                        i,
                                        true
                                    )
                                }
                                "原购价" -> {
                                    if (editPropertyResultBean.data.oriBuyPrice != "0") {
                                        (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.oriBuyPrice
                                    }
                                    updatePropertyRequestBean.oriBuyPrice =
                                        editPropertyResultBean.data.oriBuyPrice
                                }
                                "免租期" -> {
                                    // A period of zero or below leaves the row's existing text.
                                    if (editPropertyResultBean.data.freeHireLong > 0) {
                                        (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.freeHireLong}"
                                    }
                                    updatePropertyRequestBean.freeHireLong =
                                        editPropertyResultBean.data.freeHireLong
                                }
                                "起租期" -> {
                                    if (editPropertyResultBean.data.startHireLong > 0) {
                                        (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.startHireLong}"
                                    }
                                    updatePropertyRequestBean.startHireLong =
                                        editPropertyResultBean.data.startHireLong
                                }
                                "物业费" -> {
                                    if (editPropertyResultBean.data.propertyFee != "0") {
                                        (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.propertyFee
                                    }
                                    updatePropertyRequestBean.propertyFee =
                                        editPropertyResultBean.data.propertyFee
                                }
                                "是否唯一住房" -> {
                                    (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.isOnlyHouse.text
                                    updatePropertyRequestBean.onlyHouse =
                                        editPropertyResultBean.data.isOnlyHouse.value
                                }
                                "贷款" -> {
                                    // When isLoan is 1, loanMoney is shown in 万, so 50 gives
                                    // "有贷款，50万". When it is 2, the server text is shown. Other
                                    // values leave the row unchanged. loanMoney is sent in every
                                    // case.
                                    if (editPropertyResultBean.data.isLoan.value == 1) {
                                        (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                            "有贷款，${editPropertyResultBean.data.loanMoney}万"
                                    } else if (editPropertyResultBean.data.isLoan.value == 2) {
                                        (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.isLoan.text
                                    }
                                    updatePropertyRequestBean.loan =
                                        editPropertyResultBean.data.isLoan.value
                                    updatePropertyRequestBean.loanMoney =
                                        editPropertyResultBean.data.loanMoney
                                }
                                "首付" -> {
                                    // A payment rate of zero or below leaves the row's existing
                                    // text.
                                    if (editPropertyResultBean.data.paymentRate > 0) {
                                        (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.paymentRate}"
                                    }
                                    updatePropertyRequestBean.paymentRate =
                                        editPropertyResultBean.data.paymentRate
                                }
                                "产证信息" -> {
                                    // The certificate value is always sent. bearFees is sent only
                                    // for type 1, and regCertificateDate only for type 2. Type 3
                                    // only sets display text, and any other type leaves the row
                                    // unchanged.
                                    updatePropertyRequestBean.certificate =
                                        editPropertyResultBean.data.certificate.value
                                    if (editPropertyResultBean.data.certificate.value == 1) {
                                        // A positive bearFees appends its text after "购房合同，". A
                                        // value of zero or less shows "购房合同" alone.
                                        if (editPropertyResultBean.data.bearFees.value > 0) {
                                            (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                                "购房合同，${editPropertyResultBean.data.bearFees.text}"
                                        } else {
                                            (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                                "购房合同"
                                        }
                                        updatePropertyRequestBean.bearFees =
                                            editPropertyResultBean.data.bearFees.value
                                    } else if (editPropertyResultBean.data.certificate.value == 2) {
                                        // An empty date shows "两证" alone, with no trailing comma.
                                        if (editPropertyResultBean.data.regCertificateDate.isNotEmpty()) {
                                            (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                                "两证，${editPropertyResultBean.data.regCertificateDate}"
                                        } else {
                                            (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                                "两证"
                                        }
                                        updatePropertyRequestBean.regCertificateDate =
                                            editPropertyResultBean.data.regCertificateDate
                                    } else if (editPropertyResultBean.data.certificate.value == 3) {
                                        (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.certificate.text
                                    }
                                }
                                "租赁方式" -> {
                                    (getDealAdapter().data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.rentWay.text
                                    updatePropertyRequestBean.rentWay =
                                        editPropertyResultBean.data.rentWay.value
                                }
                                "现状" -> {
                                    // The displayed text is also what decides whether a rent-date
                                    // row is added below.
                                    val text = editPropertyResultBean.data.currentSituation.text
                                    (getDealAdapter().data[i] as HouseBaseBean).valueName = text
                                    updatePropertyRequestBean.currentSituation =
                                        editPropertyResultBean.data.currentSituation.value
                                    // The rent-date row is added only when the situation text is
                                    // exactly 租客住.
                                    if (text == "租客住") {
                                        addRentDate(text, i, true)
                                    }
                                }
                            }
                            i++
                        } while (i < dealListSize)
                    }
                    // Row objects are changed in place above, so the changes appear only once both
                    // adapters are notified here.
                    getBaseAdapter().notifyDataSetChanged()
                    getDealAdapter().notifyDataSetChanged()
                }
            }
        }

    }


}
