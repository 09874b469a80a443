package com.quatalio.agentport.house.activity

import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.house.bean.HouseInfoFromNumBean
import com.quatalio.agentport.house.bean.HousesBean
import com.quatalio.agentport.house.bean.ResultHouseTypeBean
import com.quatalio.agentport.house.bean.ResultOrientationBean
import com.quatalio.agentport.house.fragment.HouseTittleFragmentDialog
import com.quatalio.agentport.house.fragment.HouseTypeBottomDialog
import com.quatalio.agentport.house.fragment.MonopolyDialog
import com.quatalio.agentport.house.fragment.MultipleDialog
import com.quatalio.agentport.house.fragment.OrientationFragmentDialog
import com.quatalio.agentport.house.fragment.PriceDialog
import com.quatalio.agentport.network.sproperty.requestbean.ContactWayJson
import com.quatalio.agentport.network.sproperty.requestbean.HouseTittleRequest
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.toDoubleNum
import com.quatalio.agentport.view.DealInfoView

/**
 * Add/edit form for a house listing. Rows are HouseBaseBean entries whose keyName picks the dialog
 * to open. The chosen value is written into addHouseRequestBean, or into activePropertyRequestBean
 * for the source field.
 */
class AddHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {
    lateinit var resultData: HouseInfoFromNumBean.Data
    var resultHouseTittle: String = ""
    var featureSelectList: MutableList<EditPropertyResultBean.Data.TagBean> = ArrayList()
    var furnitureSelectList: MutableList<EditPropertyResultBean.Data.TagBean> = ArrayList()
    var selectHomeAppliances: MutableList<EditPropertyResultBean.Data.TagBean> = ArrayList()
    var isAddHouse: Boolean = true
    private var purposeId: Int = 1
    private var housesBean = HousesBean()
    private var orientationBeans: MutableList<AddHouseOptionsBean.Data> = ArrayList()
    private var houseTypes: MutableList<AddHouseOptionsBean.Data> = ArrayList()
    private var officTypeList: MutableList<AddHouseOptionsBean.Data.SubParam> = ArrayList()
    private var storeActualityList: MutableList<AddHouseOptionsBean.Data.SubParam> = ArrayList()
    private var storeTypeList: MutableList<AddHouseOptionsBean.Data.SubParam> = ArrayList()
    private var officeFeatureList: MutableList<AddHouseOptionsBean.Data.SubParam> = ArrayList()
    private var carTypeList: MutableList<AddHouseOptionsBean.Data.SubParam> = ArrayList()
    private var dealInfoView : DealInfoView ? = null
    private var rentTypeList: MutableList<AddHouseOptionsBean.Data.SubParam> = ArrayList()
    private var officeRentTypeList: MutableList<AddHouseOptionsBean.Data.SubParam> = ArrayList()
    private var truckRentTypeList: MutableList<AddHouseOptionsBean.Data.SubParam> = ArrayList()
    var orientationResultBean = ResultOrientationBean()
    var htResultBean = ResultHouseTypeBean()
    /**
     * Wheel indices from HouseTypeBottomDialog, kept so reopening the dialog restores the last
     * selection.
     */
    var currentTypeS: Int = 0
    var currentTypeT: Int = 0
    var currentTypeW: Int = 0
    var currentTypeYT: Int = 0
    private var gradeList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    private var sourceList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    var contactWayJson: ContactWayJson = ContactWayJson()

    override fun ItemClick(position: Int, isBaseAdapter: Boolean) {
        // Dispatch is by the row's label text, so these strings must match the keyName values
        // exactly. A row whose label is not listed does nothing.
        when ((baseAdapter.data.get(position) as HouseBaseBean).keyName) {
            "是否有电梯" -> {
                showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, getElevatorList(), addHouseRequestBean.isElevator)
            }
            "家具" -> {
                // When dealInfoView is null or has no furniture options, tapping the row opens
                // nothing.
                val beanList: MutableList<AddHouseOptionsBean.Data.SubParam> = dealInfoView?.furnitureBeanList ?: ArrayList()
                if (beanList.isNotEmpty()) {
                    multipleDialogShow(position, "家具", beanList, furnitureSelectList)
                }
            }
            "家电" -> {
                val beanList: MutableList<AddHouseOptionsBean.Data.SubParam> = dealInfoView?.homeAppliancesBeanList ?: ArrayList()
                if (beanList.isNotEmpty()) {
                    multipleDialogShow(position, "家电", beanList, selectHomeAppliances)
                }
            }
            "户型" -> {
                // The previous wheel indices are passed in; the callback stores the new ones for
                // the next opening.
                HouseTypeBottomDialog.create(supportFragmentManager).setHouseTypes(houseTypes).setSelectItem(currentTypeS, currentTypeT, currentTypeW, currentTypeYT).setCancelOutSide(true).show().setHtBeanCallBack(object : HouseTypeBottomDialog.HouseTypeCallBack {
                    override fun HouseTypeOK(htBean: ResultHouseTypeBean, currentItemS_AddHouse: Int, currentItemT_AddHouse: Int, currentItemW_AddHouse: Int, currentItemYT_AddHouse: Int) {
                        htResultBean = htBean
                        (baseAdapter.data.get(position) as HouseBaseBean).valueName = htBean.htName
                        // Data index i is refreshed as adapter row i + 1, the same offset used by
                        // every refresh in this class.
                        baseAdapter.notifyItemChanged(position + 1)
                        currentTypeS = currentItemS_AddHouse
                        currentTypeT = currentItemT_AddHouse
                        currentTypeW = currentItemW_AddHouse
                        currentTypeYT = currentItemYT_AddHouse
                        // The title request is built from the house type ids, so a new house type
                        // invalidates any stored title.
                        clearTitle()
                    }
                })
            }
            "朝向", "看房", "装修" -> {
                when {
                    // The options have not arrived, or there are none, so no dialog is shown.
                    orientationBeans.size <= 0 -> return
                    // Purposes other than 1, 2 and 5 pick each of these values in its own dialog
                    purposeId != 1 && purposeId != 2 && purposeId != 5 -> {
                        when ((baseAdapter.data.get(position) as HouseBaseBean).keyName) {
                            "朝向" -> {
                                showOrientationSingleDialog((baseAdapter.data.get(position) as HouseBaseBean).keyName, orientationResultBean.orientationId)
                            }
                            "看房" -> {
                                showOrientationSingleDialog((baseAdapter.data.get(position) as HouseBaseBean).keyName, orientationResultBean.lookHouseId)
                            }
                            "装修" -> {
                                showOrientationSingleDialog((baseAdapter.data.get(position) as HouseBaseBean).keyName, orientationResultBean.zhuangXiuId)
                            }
                            else -> return
                        }
                    }
                    else -> {
                        // One combined dialog sets orientation, viewing and decoration together.
                        // Every row is then revisited to sync all three values.
                        OrientationFragmentDialog.create(supportFragmentManager).setBeans(orientationBeans).setCancelOutSide(true)
                                .setOrientationValue(orientationResultBean.orientationId)
                                .setLookHouseValue(orientationResultBean.lookHouseId)
                                .setDecorateValue(orientationResultBean.zhuangXiuId).show().setResultCallBack(object : OrientationFragmentDialog.ResultOrientationCallBack {
                                    override fun resultData(resultBean: ResultOrientationBean) {
                                        orientationResultBean = resultBean
                                        var i = 0
                                        // This is the last valid index, so the loop covers every
                                        // row. Each row is refreshed, including rows this callback
                                        // does not change.
                                        val length = baseAdapter.data.size - 1
                                        while (i <= length) {
                                            val bean = baseAdapter.data[i] as HouseBaseBean
                                            when (bean.keyName) {
                                                "朝向" -> {
                                                    bean.valueName = resultBean.orientationName
                                                    bean.valueId = resultBean.orientationId
                                                }
                                                "标题" -> {
                                                    // The title depends on orientation, viewing and
                                                    // decoration ids, so it is cleared both in the
                                                    // stored text and in the row.
                                                    resultHouseTittle = ""
                                                    (baseAdapter.data.get(i) as HouseBaseBean).valueName = ""
                                                }
                                                "看房" -> {
                                                    bean.valueName = resultBean.lookHouseName
                                                    bean.valueId = resultBean.lookHouseId
                                                }
                                                "装修" -> {
                                                    bean.valueName = resultBean.zhuangXiuName
                                                    bean.valueId = resultBean.zhuangXiuId
                                                }
                                            }
                                            baseAdapter.notifyItemChanged(i + 1)
                                            i++
                                        }
                                    }
                                })
                    }
                }
            }
            "标题" -> {
                // If several rows are labelled "面积", the last one wins. If none is, square stays
                // empty.
                var square = ""
                for (bean in baseAdapter.data) {
                    if (bean.keyName == "面积")
                        square = bean.valueName
                }
                val houseTittleRequest = HouseTittleRequest(housesBean.buildingName,
                        htResultBean.htSId, htResultBean.htTId, orientationResultBean.zhuangXiuId,
                        orientationResultBean.lookHouseId, square.toDoubleNum(), orientationResultBean.orientationId)

                // The current title is passed in so the user edits it rather than starting over.
                HouseTittleFragmentDialog.create(supportFragmentManager).setPurpose(purposeId).setEdText(resultHouseTittle).setHouseTittleRequest(houseTittleRequest).setCancelOutSide(true).show().setHouseTittleResultCallBack(object : HouseTittleFragmentDialog.HouseTittleResultCallBack {
                    override fun resultData(resultHouseTittle: String) {
                        // The qualifier is needed because the callback parameter shadows the
                        // property of the same name.
                        this@AddHouseActivity.resultHouseTittle = resultHouseTittle
                        (baseAdapter.data.get(position) as HouseBaseBean).valueName = resultHouseTittle
                        baseAdapter.notifyItemChanged(position + 1)
                    }
                })
            }
            "车位类型" -> {
                showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, carTypeList, addHouseRequestBean.propertyType)
            }
            "租价" -> {
                // Each purpose picks its own rent-type options. Purposes not listed open no
                // dialog.
                when (purposeId) {
                    1, 2, 3, 5, 7, 13 -> {
                        priceDialogShow(position, rentTypeList)
                    }
                    4 -> {
                        priceDialogShow(position, officeRentTypeList)
                    }
                    9 -> {
                        priceDialogShow(position, truckRentTypeList)
                    }
                }

            }
            "类型" -> {
                // Only purposes 3 and 4 have a type list here. For any other purpose the tap is
                // ignored.
                when (purposeId) {
                    3 -> {
                        showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, storeTypeList, addHouseRequestBean.propertyType)
                    }
                    4 -> {
                        showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, officTypeList, addHouseRequestBean.propertyType)
                    }
                }
            }
            "特色" -> {
                multipleDialogShow(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, officeFeatureList, featureSelectList)
            }
            "商铺现状" -> {
                showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, storeActualityList, addHouseRequestBean.currentSituation)
            }
            "等级" -> {
                // There are no grade options yet, so opening an empty dialog is avoided.
                if (gradeList.isEmpty())
                    return
                showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, gradeList as MutableList<AddHouseOptionsBean.Data.SubParam>, addHouseRequestBean.grade)
            }
            "来源" -> {
                if (sourceList.isEmpty())
                    return
                // The preselected source comes from whichever request bean this screen is filling,
                // chosen by isAddHouse.
                showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, sourceList as MutableList<AddHouseOptionsBean.Data.SubParam>, if (isAddHouse) addHouseRequestBean.houseSource else activePropertyRequestBean.houseSource)
            }
            "同步外网" -> {
                showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, getOuterNetList(), addHouseRequestBean.noShelves)
            }
        }
    }

    /**
     * Opens a multi-select dialog preloaded with selectList. The result is routed by title, so
     * title must be one of "特色", "家电" or "家具" for the value to be stored.
     */
    private fun multipleDialogShow(position: Int, title: String,
                                   beanList: MutableList<AddHouseOptionsBean.Data.SubParam>,
                                   selectList: MutableList<EditPropertyResultBean.Data.TagBean>) {
        MultipleDialog.create(supportFragmentManager).setTitle(title).setDialogData(beanList).setCancelOutSide(true).setSelectValue(selectList).show().setMultipleCallBack(object : MultipleDialog.MultipleCallBack {
            override fun resultData(multipleText: String, multipleValue: Int, selectValue: MutableList<EditPropertyResultBean.Data.TagBean>) {
                (baseAdapter.data.get(position) as HouseBaseBean).valueName = multipleText
                baseAdapter.notifyItemChanged(position + 1)
                when (title) {
                    "特色" -> {
                        addHouseRequestBean.officeFeature = multipleValue
                        // The selection list is replaced by the dialog's list, not merged, so the
                        // next opening shows exactly this choice.
                        featureSelectList = selectValue
                        // When editing an existing listing, the new feature value is also passed
                        // through setOfficeFeature.
                        if (!isAddHouse) {
                            setOfficeFeature(addHouseRequestBean.officeFeature)
                        }
                    }
                    "家电" -> {
                        addHouseRequestBean.homeAppliances = multipleValue
                        selectHomeAppliances = selectValue

                    }
                    "家具" -> {
                        addHouseRequestBean.furniture = multipleValue
                        furnitureSelectList = selectValue
                    }
                }


            }
        })
    }

    private fun priceDialogShow(position: Int, datas: MutableList<AddHouseOptionsBean.Data.SubParam>) {
        var price = ""
        // A price of 0 or below is treated as unset, so the dialog opens with an empty field
        // instead of "0".
        if (addHouseRequestBean.price > 0) {
            price = AndUtils.formatNum(addHouseRequestBean.price)
        }
        PriceDialog.create(supportFragmentManager)
                .setCancelOutSide(true)
                .setDialogData(datas)
                .setSelectText(price)
                .setSelectValue(addHouseRequestBean.rentType)
                .show()
                .setPriceCallBack(object : PriceDialog.PriceCallBack {
                    override fun resultData(multipleText: String, multipleValue: Int, price: String) {
                        // The row shows the price followed by the rent-type text. For example,
                        // "3500" with option text "元/月" shows "3500元/月". An empty price clears the
                        // row.
                        if (!StringUtils.isEmpty(price)) {
                            (baseAdapter.data.get(position) as HouseBaseBean).valueName = price + multipleText
                        } else {
                            (baseAdapter.data.get(position) as HouseBaseBean).valueName = ""
                        }
                        baseAdapter.notifyItemChanged(position + 1)
                        // The stored price is converted from the dialog text, and rentType is
                        // saved even when the price was cleared.
                        addHouseRequestBean.price = price.toDoubleNum()
                        addHouseRequestBean.rentType = multipleValue
                        // When editing, price and rent type are also applied through setPrice.
                        if (!isAddHouse) {
                            setPrice(addHouseRequestBean.price, addHouseRequestBean.rentType)
                        }
                    }
                })
    }

    /**
     * Opens a single-choice dialog. When position is not -1, selectValue is ignored. The
     * preselected value is taken from the option whose text equals the row's current text.
     */
    private fun showMonpolyDialog(position: Int, tittle: String, datas: MutableList<AddHouseOptionsBean.Data.SubParam>, selectValue: Int) {
        var value: Int = selectValue
        if (position != -1) {
            // If no option text matches the row, 0 is preselected. If several match, the last one
            // wins.
            value = 0
            for (param in datas) {
                if ((baseAdapter.data.get(position) as HouseBaseBean).valueName == param.text) {
                    value = param.value
                }
            }
        }

        MonopolyDialog.create(supportFragmentManager).setTitle(tittle).setDialogData(datas).setCancelOutSide(true).setSelecteValue(value).show().setMonopolyCallBack(object : MonopolyDialog.MonopolyCallBack {
            override fun resultData(monopolyText: String, monopolyValue: Int) {
                (baseAdapter.data.get(position) as HouseBaseBean).valueName = monopolyText
                baseAdapter.notifyItemChanged(position + 1)
                // The title decides which request field receives the value, so it must equal one
                // of these labels. An unknown title only updates the row text.
                when (tittle) {
                    "是否有电梯" -> addHouseRequestBean.isElevator = monopolyValue
                    "类型", "车位类型" -> addHouseRequestBean.propertyType = monopolyValue
                    "商铺现状" -> addHouseRequestBean.currentSituation = monopolyValue
                    "等级" -> addHouseRequestBean.grade = monopolyValue
                    "同步外网" -> addHouseRequestBean.noShelves = monopolyValue
                    "来源" -> {
                        // New listings keep the source in addHouseRequestBean; edits keep it in
                        // activePropertyRequestBean.
                        if (isAddHouse) {
                            addHouseRequestBean.houseSource = monopolyValue
                        } else {
                            activePropertyRequestBean.houseSource = monopolyValue
                        }
                    }
                }
            }
        })
    }
}
