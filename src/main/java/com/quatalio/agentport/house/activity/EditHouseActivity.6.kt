package com.quatalio.agentport.house.activity

import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.house.adapter.HouseInfoLabelAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean
import java.util.Collections

/**
 * Edit screen that fills its option lists from a single options response. Several lists are shared
 * between property kinds, and `trade` and `purpose` decide which response entry fills each one.
 */
class EditHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {

    /**
     * 标签 Tag
     */
    private lateinit var tagInfoAdapter: HouseInfoLabelAdapter


    private var truckLabelBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()

    /**
     * 别墅地下室
     */
    private var villaBasementBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()

    /**
     * 证件类型
     */
    private var certificateBeanList = mutableListOf<AddHouseOptionsBean.Data>()

    /**
     * 写字楼楼层类型
     */
    private var officeFloorTypeBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()

    /**
     * 产证关系
     */
    private var relationBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()


    /**
     * 宿舍
     */
    private var isDormBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    /**
     * 食堂
     */
    private var isCanteenBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    /**
     * 空调
     */
    private var airConditionBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()

    /**
     * 人群来源
     */
    private var crowdSourceBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()

    /**
     * 仓库区库
     */
    private var districtBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()

    /**
     * 是否有独立卫生间
     */
    private var isWCBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()

    /**
     * 类型
     */
    private var storeBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    /**
     * 租金方式
     */
    private var rentWayBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()

    /**
     * 写字楼特点
     */
    private var officeFeatureBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    private var loanTypeBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    private var storeLabelBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()

    private var featureLabelBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    private var transLabelBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    private var runLabelBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    private var rentTypeBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    private var paymentBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    private var homeAppliancesBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()

    private var furnitureBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    private var expensesBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    private var isOnlyHouseBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    /**
     * 业主渠道
     */
    private var sourceBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    /**
     * Shared list. "StoreCurrentSituation" fills it for purpose 3, and "CurrentSituation" fills it
     * for purposes 1, 2 and 5.
     */
    private var storeCurrentSituationBeanList =
        emptyList<AddHouseOptionsBean.Data.SubParam>()

    /**
     * Whole `Data` entries ("Orientation", "Decorate", "LookHouse") are appended here, not
     * assigned, so each group keeps its own header and the groups stay in response order.
     */
    private var orientationBeanList = mutableListOf<AddHouseOptionsBean.Data>()
    private var gradeBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    private var statusBeanList = emptyList<AddHouseOptionsBean.Data.SubParam>()

    /**
     * Collects the four "CountW/CountY/CountT/CountF" entries by appending, in response order.
     */
    private var houseTypes = mutableListOf<AddHouseOptionsBean.Data>()

    private var editPropertyResultBean = EditPropertyResultBean()
    /**
     * 交易类型 2 出售  3 出租
     */
    private var trade = 2
    /**
     * Selects which response entries fill the shared lists. From the comments in `getOptionData`,
     * 2 is villa, 3 shop, 4 office, 7 plant and 9 warehouse. Set it before `getOptionData` runs,
     * because the callback reads its value at that time.
     */
    private var purpose = 1

    /**
     * 获取基础配置数据
     */
    private fun getOptionData() {

        // Each list is overwritten only when its key is present. A null response or null `data`
        // returns early and leaves every list as it was.
        GetPropertyListPresenter().httpGetEditPropertyOptions(0) { addHouseOptionsBean ->
            if (addHouseOptionsBean == null || addHouseOptionsBean.data == null) {
                return@httpGetEditPropertyOptions
            }
            val dataArray = addHouseOptionsBean.data
            val length = dataArray.size
            // An empty `data` array skips the loop but still reaches the tag step below.
            if (length > 0) {//获取数据
                for (i in 0 until length) {
                    val data = dataArray[i]
                    val value = data.value
                    // Unknown keys fall through to the empty `else` and are ignored.
                    when (value) {
                        "FeatureLabel" -> {
                            featureLabelBeanList = dataArray[i].subParam
                        }
                        "Expenses" -> {
                            expensesBeanList = dataArray[i].subParam
                        }
                        "IsOnlyHouse" -> {
                            isOnlyHouseBeanList = dataArray[i].subParam
                        }

                        "Relation" -> {
                            relationBeanList = dataArray[i].subParam
                        }
                        "RentPaymentWay" -> {
                            // Only one of "RentPaymentWay" and "SalePaymentWay" is kept. This
                            // depends on `trade`: 3 keeps rent and 2 keeps sale. Any other value
                            // leaves `paymentBeanList` empty.
                            if (trade == 3) {//租金付款方式
                                paymentBeanList = dataArray[i].subParam
                            }
                        }
                        "SalePaymentWay" -> {
                            if (trade == 2) {//售房付款方式
                                paymentBeanList = dataArray[i].subParam
                            }
                        }
                        "HomeAppliances" -> {
                            homeAppliancesBeanList = dataArray[i].subParam
                        }
                        "Furniture" -> {
                            furnitureBeanList = dataArray[i].subParam
                        }
                        "OfficeFeature" -> {
                            officeFeatureBeanList = dataArray[i].subParam


                        }
                        "IsDorm" -> {
                            isDormBeanList = dataArray[i].subParam

                        }
                        "PlantLabel" -> {
                            if (purpose == 7) {//工厂标签
                                // `storeLabelBeanList` is shared by "PlantLabel" (purpose 7),
                                // "StoreLabel" (3) and "OfficeLabel" (4). The purpose values don't
                                // overlap, so at most one key fills it.
                                storeLabelBeanList = dataArray[i].subParam
                            }
                        }
                        "StoreLabel" -> {
                            //  不动产
                            if (purpose == 3) {//商铺标签

                                storeLabelBeanList = dataArray[i].subParam
                            }


                        }
                        "OfficeLabel" -> {
                            if (purpose == 4) {//写字楼标签
                                storeLabelBeanList = dataArray[i].subParam
                            }
                        }
                        "StoreCurrentSituation" -> {//商铺现状
                            if (purpose == 3) {//商铺现状
                                storeCurrentSituationBeanList = dataArray[i].subParam
                            }
                        }
                        "CurrentSituation" -> {
                            //当前状态
                            if (purpose == 1 || purpose == 2 || purpose == 5) {//出售/出租/公寓/住宅/别墅当前状态
                                storeCurrentSituationBeanList = dataArray[i].subParam
                            }
                        }
                        "RentType" -> {
                            //商铺/公寓/住宅/别墅/工厂/可租赁
                            if (purpose == 1 || purpose == 2 || purpose == 3 || purpose == 5 || purpose == 7 || purpose == 13
                            ) {
                                // `rentTypeBeanList` is also filled by "OfficeRentType" (purpose
                                // 4) and "TruckRentType" (purpose 9). Those values are outside
                                // this set, so only one of the three keys fills it.
                                rentTypeBeanList = dataArray[i].subParam
                            }

                        }
                        "Status" -> {//现状
                            statusBeanList = dataArray[i].subParam
                        }
                        "Orientation" -> {//商铺朝向

                            // Appends on every call. Running `getOptionData` again adds these
                            // groups a second time.
                            orientationBeanList.add(data)

                        }
                        "Decorate" -> {//装修程度

                            orientationBeanList.add(data)

                        }
                        "LookHouse" -> {//看房方式
                            orientationBeanList.add(data)

                        }



                        "Grade" -> {//物业等级
                            gradeBeanList = dataArray[i].subParam
                        }
                        "Source" -> {//业主渠道
                            sourceBeanList = dataArray[i].subParam
                        }
                        "CountW" -> {
                            houseTypes.add(data)
                        }
                        "CountY" -> {
                            houseTypes.add(data)
                        }
                        "CountT" -> {
                            houseTypes.add(data)
                        }
                        "CountF" -> {
                            houseTypes.add(data)
                        }
                        "BearFees" -> {//承担费用
                            certificateBeanList.add(data)
                        }
                        "Certificate" -> {//证件类型
                            certificateBeanList.add(data)
                        }
                        "LoanType" -> {//贷款方式
                            loanTypeBeanList = dataArray[i].subParam
                            // Reverses the list in place, so loan types show in the reverse of the
                            // response order.
                            Collections.reverse(loanTypeBeanList)
                        }
                        "District" -> {//区县
                            districtBeanList = dataArray[i].subParam
                        }
                        "OfficeType" -> {//写字楼类型
                            if (purpose == 4) {//写字楼类型
                                // `storeBeanList` is filled by whichever type key matches
                                // `purpose`: "VillaType" 2, "StoreType" 3, "OfficeType" 4,
                                // "PlantType" 7 and "TruckSpace" 9.
                                storeBeanList = dataArray[i].subParam
                            }
                        }

                        "OfficeRentType" -> {//写字楼租售类型

                            if (purpose == 4) {//写字楼租售类型
                                rentTypeBeanList = dataArray[i].subParam
                            }
                        }

                        "IsWC" -> {//是否有独立卫生间
                            isWCBeanList = dataArray[i].subParam
                        }

                        "AirCondition" -> {//仓库空调
                            airConditionBeanList = dataArray[i].subParam
                        }
                        "VillaBasement" -> {//别墅地下室
                            villaBasementBeanList = dataArray[i].subParam
                        }
                        "OfficeFloorType" -> {//写字楼楼层类型
                            officeFloorTypeBeanList = dataArray[i].subParam
                        }
                        "CrowdType" -> {//人群来源
                            crowdSourceBeanList = dataArray[i].subParam
                        }

                        "RentWay" -> {//租金方式
                            rentWayBeanList = dataArray[i].subParam
                        }
                        "StoreType" -> {//商铺类型
                            if (purpose == 3) {//商铺类型
                                storeBeanList = dataArray[i].subParam
                            }
                        }
                        "IsCanteen" -> {//食堂
                            isCanteenBeanList = dataArray[i].subParam
                        }
                        "TruckSpace" -> {//场地区库
                            if (purpose == 9) {//仓库类型
                                storeBeanList = dataArray[i].subParam
                            }
                        }
                        "TruckRentType" -> {//仓库购租类型
                            if (purpose == 9) {//仓库类型
                                rentTypeBeanList = dataArray[i].subParam
                            }
                        }

                        "PlantType" -> {//工业厂房类型
                            if (purpose == 7) {//工业厂房类型
                                storeBeanList =  dataArray[i].subParam
                            }
                        }

                        "RunLabel" -> {//可经营行业
                            runLabelBeanList = dataArray[i].subParam
                        }
                        "TransLabel" -> {//交易标签 二手房
                            transLabelBeanList = dataArray[i].subParam
                        }
                        "TruckLabel" -> {//仓库可经行业
                            truckLabelBeanList = dataArray[i].subParam
                        }
                        "VillaType" -> {


                            if (purpose == 2) {//别墅类型
                                storeBeanList = dataArray[i].subParam

                            }


                        }


                        else -> {
                        }
                    }


                }
            }
            // Runs only after every entry has been read, so the tag data is built from the fully
            // filled lists. With `purpose` at 0 or below, the tags are left untouched.
            if (purpose > 0) {

                tagInfoAdapter.setNewData(getTagInfoData(purpose))

                // The base tags are loaded only when the edited property already has a trade label
                // or a feature label.
                if (editPropertyResultBean.data.transLabel.isNotEmpty() || editPropertyResultBean.data.featureLabel.isNotEmpty()) {
                    getBaseTag()
                }

            }
        }
    }





}
