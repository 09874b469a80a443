package com.quatalio.agentport.house.activity

import com.caojing.cameralibrary.util.showGraToast
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.house.bean.ResultHouseTypeBean
import com.quatalio.agentport.house.fragment.HouseTypeBottomDialog
import com.quatalio.agentport.house.fragment.LoanTypeDialog
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean
import com.quatalio.agentport.view.DateBottomSheetDialogFragment
import com.quatalio.agentport.view.OnDateCallBack

/**
 * Routes taps on rows of the two edit lists to selection dialogs. Each result is written both to
 * the row's shown text and to updatePropertyRequestBean.
 */
class EditHouseActivity : EditHouseSourceActivity(),SwipDeleteClick {

    //类型（商铺、别墅、车位）
    private var storeBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //租赁方式
    private var rentWayBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //特色
    private var officeFeatureBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //是否贷款
    private var loanTypeBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //交易属性
    private var transLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //客流人群
    internal var selectCrowdSource = mutableListOf<EditPropertyResultBean.Data.TagBean>()
    //写字楼特色
    internal var selectOfficeFeature = mutableListOf<EditPropertyResultBean.Data.TagBean>()
    //家电
    internal var selectHomeAppliances = mutableListOf<EditPropertyResultBean.Data.TagBean>()
    //家具
    internal var selectFurniture = mutableListOf<EditPropertyResultBean.Data.TagBean>()

    //交易属性
    internal var selectDealList = mutableListOf<EditPropertyResultBean.Data.TagBean>()
    //付款
    private var paymentBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //家电
    private var homeAppliancesBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //家具
    private var furnitureBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //税费
    private var expensesBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //是否是唯一住房
    private var isOnlyHouseBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //来源
    private var sourceBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //现状
    private var storeCurrentSituationBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //朝向
    private var orientationBeanList = mutableListOf<AddHouseOptionsBean.Data>()
    //等级
    private var gradeBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //状态
    private var statusBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()

    private var houseTypes: MutableList<AddHouseOptionsBean.Data> = mutableListOf()

    /**
     * Wheel positions last picked in the house-type dialog. They reopen it at the same choice, and
     * 0 means the first entry of each wheel.
     */
    private var currentTypeS = 0
    private var currentTypeT = 0
    private var currentTypeW = 0
    private var currentTypeYT = 0

    var homeAppliances = 0

    var furniture = 0

    //空调
    private var airConditionBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //卫生间
    private var isWCBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //食堂
    private var isCanteenBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //地段
    private var districtBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //是否有宿舍
    private var isDormBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    //客流人群
    private var crowdSourceBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()

    /**
     * Picks the dialog used for the 朝向/看房/装修 rows. Values 1, 2 and 5 use the combined orientation
     * dialog; any other value uses a single-choice dialog.
     */
    private var purpose = 1

    //别墅地下室类型
    private var villaBasementBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()

    //按点击项的名称打开对应的选择框，并把选择结果写回请求参数和列表
    override fun ItemClick(position: Int, isBaseAdapter: Boolean) {
        if(!isBaseAdapter){
            // Rows are matched by their shown label, so renaming a label in the list stops its
            // dialog opening. An unmatched label does nothing.
            when ((dealAdapter.data[position] as HouseBaseBean).keyName) {
                "租赁方式" ->{
                    // An empty option list means the options are not loaded, so the tap is ignored
                    // with no message.
                    if(rentWayBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, "租赁方式", rentWayBeanList, false, updatePropertyRequestBean.rentWay)
                    }
                }
                "租约到期时间" -> {

                    val dateFragment = DateBottomSheetDialogFragment()
                    // The same date string goes to the row text and to rentEndTime, and the sheet
                    // is closed only after both are set.
                    dateFragment.setCallBack(object : OnDateCallBack {
                        override fun dateCallBack(date: String,fragment:DateBottomSheetDialogFragment) {
                            (dealAdapter.data[position] as HouseBaseBean).valueName = date
                            dealAdapter.notifyItemChanged(position)
                            updatePropertyRequestBean.rentEndTime = date
                            fragment.dismiss()
                        }

                    })
                    dateFragment.show()
                }
                "转让费" -> {
                    //转让费
                    transferFeeDialogShow(position)
                }
                "贷款" -> {
                    // This opens with no empty check, unlike most rows, and is seeded with the
                    // saved loan amount and isLoan value.
                    LoanTypeDialog().setFragmentManager(supportFragmentManager)
                            .setCancelOutSide(true).setLoanData(loanTypeBeanList).setSelectText(updatePropertyRequestBean.loanMoney)
                            .setSelectValue(updatePropertyRequestBean.isLoan).show().setLoanTypeCallBack(object : LoanTypeDialog.LoanTypeCallBack {
                                override fun resultData(text: String, value: Int) {
                                    // isLoan is stored even when value matches no option. In that
                                    // case loanMoney and the row text stay as they were.
                                    updatePropertyRequestBean.isLoan = value
                                    for (i in loanTypeBeanList.indices) {
                                        if (value == loanTypeBeanList[i].value) {
                                            // Value 1 keeps the entered amount in 万. For example,
                                            // text "50" shows as "<option text>，50万". Any other
                                            // value clears loanMoney and shows the returned text.
                                            if (value == 1) {
                                                updatePropertyRequestBean.loanMoney = text
                                                (dealAdapter.data[position] as HouseBaseBean).valueName = "${loanTypeBeanList[i].text}，$text"+"万"
                                            } else {
                                                updatePropertyRequestBean.loanMoney = ""
                                                (dealAdapter.data[position] as HouseBaseBean).valueName ="$text"
                                            }
                                        }
                                    }
                                    dealAdapter.notifyItemChanged(position)
                                }
                            })
                }
                "交易属性" -> {
                    // Deal attributes are multi-select, so the chosen tags live in selectDealList
                    // rather than in one request field. There is no empty check here.
                    multipleDialogShow(position, "交易属性", transLabelBeanList, false, selectDealList)
                }
                "是否唯一住房" -> {
                    if(isOnlyHouseBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, "是否唯一住房", isOnlyHouseBeanList, false, updatePropertyRequestBean.isOnlyHouse)
                    }
                }

                "付款" ->{
                     if (paymentBeanList.isNotEmpty()) {
                         monopolyDialogShow(position, "付款方式选择", paymentBeanList, false, updatePropertyRequestBean.payWay)
                     }
                }

                "现状" -> {
                     // "现状" can appear in either list, and both paths write currentSituation from
                     // the same options. This path has no empty check; the base-list path has one.
                     monopolyDialogShow(position, (dealAdapter.data[position] as HouseBaseBean).keyName, storeCurrentSituationBeanList, false, updatePropertyRequestBean.currentSituation)
                }

                "税费" -> {
                    if (expensesBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, "税费", expensesBeanList, false, updatePropertyRequestBean.expenses)
                    }
                }

                "产证信息" -> {
                    certificateDialogShow(position)
                }
            }
        }else{
            when ((baseAdapter.data[position] as HouseBaseBean).keyName) {
                "户型" ->{
                     // Without loaded house types the dialog would have no wheels, so the tap is
                     // ignored.
                     if (houseTypes.size > 0) {
                          HouseTypeBottomDialog.create(supportFragmentManager)
                                  .setHouseTypes_2(houseTypes)
                                  .setSelectItem(currentTypeS, currentTypeT, currentTypeW, currentTypeYT)
                                  .setCancelOutSide(true)
                                  .show()
                                  .setHtBeanCallBack(object : HouseTypeBottomDialog.HouseTypeCallBack {
                                      // The four ids go into the request, while the four item
                                      // positions are kept only so the next open restores the
                                      // selection.
                                      override fun HouseTypeOK(htBean: ResultHouseTypeBean, currentItem: Int, currentItem1: Int, currentItem2: Int, currentItem3: Int) {
                                          (baseAdapter.data[position] as HouseBaseBean).valueName = htBean.htName
                                          updatePropertyRequestBean.countF = htBean.htSId
                                          updatePropertyRequestBean.countT = htBean.htTId
                                          updatePropertyRequestBean.countW = htBean.htWId
                                          updatePropertyRequestBean.countY = htBean.htYTId
                                          baseAdapter.notifyItemChanged(position + 1)
                                          currentTypeS = currentItem
                                          currentTypeT = currentItem1
                                          currentTypeW = currentItem2
                                          currentTypeYT = currentItem3
                                      }


                                 })
                     }
                }

                "是否有电梯" -> {
                    // elevatorList and outerNetList are shown without an empty check.
                    monopolyDialogShow(position, (baseAdapter.data[position] as HouseBaseBean).keyName, elevatorList, true, updatePropertyRequestBean.isElevator)
                }

                "价格" -> {
                    priceDialogShow(position)
                }

                "家电" -> {
                    if(homeAppliancesBeanList.isNotEmpty()) {
                        // Multi-select rows pass their select list as the current selection for
                        // that row.
                        multipleDialogShow(position, "家电", homeAppliancesBeanList, isBaseAdapter = true, selectValue = selectHomeAppliances)
                    }
                }

                "家具" -> {
                    if(furnitureBeanList.isNotEmpty()) {
                        multipleDialogShow(position, "家具", furnitureBeanList, isBaseAdapter = true, selectValue = selectFurniture)
                    }
                }

                "同步外网" -> {
                    monopolyDialogShow(position, (baseAdapter.data[position] as HouseBaseBean).keyName, outerNetList, true, updatePropertyRequestBean.isOuterNet)
                }

                "现状", "商铺现状" -> {
                    if(storeCurrentSituationBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, (baseAdapter.data[position] as HouseBaseBean).keyName, storeCurrentSituationBeanList, true, updatePropertyRequestBean.currentSituation)
                    }
                }

                "空调" -> {
                    if(airConditionBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, "空调", airConditionBeanList, true, updatePropertyRequestBean.airCondition)
                    }
                }

                "厕所" -> {
                    if(isWCBeanList.isNotEmpty()){
                        monopolyDialogShow(position, "是否有厕所", isWCBeanList, true, updatePropertyRequestBean.isWC)
                    }
                }

                "朝向", "看房", "装修" -> {

                     //朝向、看房和装修
                    if(orientationBeanList?.isNotEmpty()!!) {
                        // Only this row group branches on purpose. All other rows use the same
                        // dialog whatever the value.
                        when (purpose) {
                             1,2,5 -> {
                                 orientationDialogShow()
                             }
                             else -> {
                                 //朝向
                                 showOrientationSingleDialog((baseAdapter.data[position] as HouseBaseBean).keyName)
                             }
                        }
                    }
                }

                "楼层" -> {
                    officeFloorDialog(position)
                }

                "等级" -> {
                    if(gradeBeanList.isNotEmpty()){
                        monopolyDialogShow(position, "等级", gradeBeanList, true, updatePropertyRequestBean.grade)
                    }
                }

                "状态" -> {
                    if(statusBeanList.isNotEmpty()){
                        // Status can be changed only while it is 1 or 10. Any other status shows a
                        // toast and opens nothing.
                        if(updatePropertyRequestBean.status == 1 || updatePropertyRequestBean.status == 10)
                        {
                            monopolyDialogShow(position, "状态", statusBeanList, true, updatePropertyRequestBean.status)
                        }else{
                            showGraToast(this,"非有效状态不允许修改")
                        }
                    }
                }

                "食堂" -> {
                    if(isCanteenBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, "是否有食堂", isCanteenBeanList, true, updatePropertyRequestBean.isCanteen)
                    }
                }

                "地段" -> {
                    if(districtBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, "地段", districtBeanList, true, updatePropertyRequestBean.district)
                    }
                }

                "来源" -> {
                    if(sourceBeanList.isNotEmpty()){
                        monopolyDialogShow(position, "来源", sourceBeanList, true, updatePropertyRequestBean.houseSource)
                    }

                }

                "客流人群" -> {
                    if(crowdSourceBeanList.isNotEmpty()){
                        multipleDialogShow(position, "客流人群", crowdSourceBeanList, true, selectCrowdSource)
                    }
                }
                "类型", "别墅类型", "车位类型" -> {
                    // Shop, villa and parking types share one option list and all write
                    // propertyType. The row's own label becomes the dialog title.
                    if(storeBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, (baseAdapter.data[position] as HouseBaseBean).keyName, storeBeanList, true, updatePropertyRequestBean.propertyType)
                    }
                }

                "特色" -> {
                    if(officeFeatureBeanList.isNotEmpty()){
                        multipleDialogShow(position, "特色", officeFeatureBeanList, true, selectOfficeFeature)
                    }
                }

                "地下室" ->{
                    if(villaBasementBeanList.isNotEmpty()){
                        monopolyDialogShow(position, "地下室类型", villaBasementBeanList, true, updatePropertyRequestBean.basement)
                    }
                }

                "宿舍" -> {
                    if(isDormBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, "是否有宿舍", isDormBeanList, true, updatePropertyRequestBean.isDorm)
                    }
                }

            }
        }
    }
}
