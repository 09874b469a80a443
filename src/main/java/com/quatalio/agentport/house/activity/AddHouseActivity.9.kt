package com.quatalio.agentport.house.activity

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caojing.cameralibrary.util.showGraToast
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.adapter.OwnerInfoAdapter
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.house.adapter.HouseBaseInfoAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.house.bean.HouseInfoFromNumBean
import com.quatalio.agentport.house.bean.HousePurposeBean
import com.quatalio.agentport.house.bean.HousesBean
import com.quatalio.agentport.house.bean.ResultHouseTypeBean
import com.quatalio.agentport.house.bean.ResultOrientationBean
import com.quatalio.agentport.house.bean.UntiFloorResultBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import com.quatalio.agentport.utils.toDoubleNum
import com.quatalio.baselibrary.utils.GsonUtils

open class AddHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {
    var currentTypeS = 0
    var currentTypeT = 0
    var currentTypeW = 0
    var currentTypeYT = 0
    lateinit var ownerAdapter: OwnerInfoAdapter
    private var private_ = 0;
    lateinit var resultData: HouseInfoFromNumBean.Data
    private var houseInfoFromNumBean = HouseInfoFromNumBean()
    private var propertyPrivateList: MutableList<AddHouseOptionsBean.Data.SubParam> = mutableListOf()
    private var unitFloorResultBean = UntiFloorResultBean()
    var orientationResultBean = ResultOrientationBean()
    var htResultBean = ResultHouseTypeBean()
    private var addressAdapter = HouseBaseInfoAdapter()

    /**
     * Looks up a house number. On success it fills the purpose list and base rows; otherwise it
     * handles code 2004 (offer verification), code 2005 (existing listing) or shows the message
     * and clears.
     */
    fun httpGetHouseNumByHouseNumCode(unitFloorResultBean: UntiFloorResultBean, trade: Int, housesBean: HousesBean, `private`: Int = 0) {
        HttpSProperty.httpGetHouseNumByHouseNumCode(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                // A null data block returns here and leaves every row unchanged.
                houseInfoFromNumBean = GsonUtils.toBean(result, HouseInfoFromNumBean::class.java)
                //标题 用途
                var data: HouseInfoFromNumBean.Data = houseInfoFromNumBean.data ?: return
                if (data.purposeName.isNotEmpty()) {
                    var purposes = purposeAdapter.getData()
                    for (index in 0..purposes.size - 1) {
                        if (purposes[index].purposeId == data.purpose) {
                            purposes[index].selecte = true
                            isHouseFeatureGone(data.purpose)
                            // keep the selected purpose visible in the list
                            if (index < purposes.size - 1 && index > 2) {
                                // With 8 purposes, index 4 scrolls to 5 and index 2 to 1. The last
                                // index is not scrolled when it is above 2.
                                purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(index + 1)
                            } else if (index in 1..2) {
                                purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(index - 1)
                            } else if (index == 0) {
                                purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(index)
                            }
                            purposeId = purposes[index].purposeId;//用途选择值
                            setHousingPurposes(purposes[index].purposeId, trade)
                            reSetBaseMessage();
                        } else {
                            purposes[index].selecte = false
                        }
                    }
                    purposeAdapter.notifyDataSetChanged();
                }
                // resultData is assigned only inside this loop, so with no base rows it stays
                // uninitialized.
                for (index in 0..baseAdapter.getData().size - 1) {
                    val bean: HouseBaseBean = baseAdapter.getData()[index] as HouseBaseBean
                    resultData = data;
                    when (bean.keyName) {
                        "售价" -> {
                            bean.valueName = resultData.price
                            addHouseRequestBean.price = toDoubleNum(resultData.price)
                        }
                        "租价" -> {
                            bean.valueName = resultData.price
                            addHouseRequestBean.price = toDoubleNum(resultData.price)
                        }
                        "户型" -> {
                            // When all four counts are 0 or less the row shows nothing, otherwise
                            // the four names are joined.
                            if (resultData.countF <= 0 && resultData.countT <= 0 && resultData.countW <= 0 && resultData.countY <= 0) {
                                bean.valueName = ""
                            } else {
                                bean.valueName = resultData.countFName + resultData.countTName + resultData.countWName + resultData.countYName
                            }
                            bean.countF = resultData.countF
                            bean.countT = resultData.countT
                            bean.countW = resultData.countW
                            bean.countYT = resultData.countY;
                            htResultBean.htSId = resultData.countF
                            htResultBean.htTId = resultData.countT
                            htResultBean.htWId = resultData.countW
                            htResultBean.htYTId = resultData.countY
                            // The room count is stored zero-based and the others as-is: countF 3
                            // gives currentTypeS 2, while countT 2 stays 2. A count of 0 or less
                            // also gives 0.
                            currentTypeS = if (resultData.countF > 0) resultData.countF - 1 else 0
                            currentTypeT = resultData.countT
                            currentTypeW = resultData.countW
                            currentTypeYT = resultData.countY
                        }
                        "朝向" -> {
                            bean.valueName = resultData.orientationName
                            bean.valueId = resultData.orientation
                            orientationResultBean.orientationId = resultData.orientation
                        }
                        "看房" -> {
                            bean.valueName = resultData.lookHouseName
                            bean.valueId = resultData.lookHouse
                            orientationResultBean.lookHouseId = resultData.lookHouse
                        }
                        "面积" -> {
                            bean.valueName = resultData.mj
                            addHouseRequestBean.mj = toDoubleNum(resultData.mj)
                        }
                        "等级" -> {
                            // Grade comes from the property detail, not the lookup result, which
                            // is why clearHouseNum keeps this row.
                            bean.valueName = propertyDetailBean.gradeName
                            addHouseRequestBean.grade = propertyDetailBean.grade
                        }
                        "装修" -> {
                            bean.valueName = resultData.decorateName
                            bean.valueId = resultData.decorate
                            orientationResultBean.zhuangXiuId = resultData.decorate
                        }
                        "标题" -> {
                            // The title is cleared only for purposes 1, 2 and 5. Other purposes
                            // keep the current title.
                            if (purposeId == 1 || purposeId == 2 || purposeId == 5) {
                                resultHouseTittle = "";
                                bean.valueName = resultHouseTittle
                            }
                        }
                    }
                    baseAdapter.notifyDataSetChanged();
                }
            }

            override fun onSuccessNotTwo(result: String) {
                // This local shadows the field, so a failed lookup leaves the last successful
                // result in the field.
                var houseInfoFromNumBean = GsonUtils.toBean(result, HouseInfoFromNumBean::class.java)
                if (houseInfoFromNumBean.code == 2004) {
                    // A custom house number whose lookup returns propertyCode -1 is rejected
                    // outright, with no verification dialog.
                    if (housesBean.isCustomHouseNum== 1 && houseInfoFromNumBean.data.propertyCode ==-1){
                        showGraToast(this@AddHouseActivity, houseInfoFromNumBean.msg)
                        clearHouseNum()
                    }else {
                        // These codes are written to the caller's bean before the dialog, so they
                        // stay set even if the user declines.
                        housesBean.dataPropertyCode = houseInfoFromNumBean.data.dataPropertyCode;
                        housesBean.propertyCode = houseInfoFromNumBean.data.propertyCode;
                        TipTwoButtonDialogFragment(this@AddHouseActivity).setTitle("是否对该房源进行核盘？").setOkText("确定核盘").setCancelText("暂不考虑")
                                .setContent(houseInfoFromNumBean.msg)
                                .setCancel(false)
                                .setOkextListener {
                                    // This is the method parameter, which shadows the field of the
                                    // same name, so clearHouseNum does not reset the object
                                    // flagged here.
                                    unitFloorResultBean.isGoodNo = 1;
                                    GoodNoEntryActivity.actionStart(
                                            this@AddHouseActivity, addHouseRequestBean.gardenId, houseInfoFromNumBean.data.existsGoodNo,unitFloorResultBean,
                                            tradeId!!, bachGreatGoodNoPower = houseInfoFromNumBean.data.bachGreatGoodNoPower, propertyPrivate = `private`,isCustomHouseNum = housesBean.isCustomHouseNum,details = houseInfoFromNumBean.data.details)
                                }.setCancelTextListener { clearHouseNum() }.show()
                    }
                } else if (houseInfoFromNumBean.code == 2005) {
                    // The house number is cleared before the dialog, so it is gone whichever
                    // button is pressed.
                    clearHouseNum()
                    val sb = StringBuffer()
                            .append(houseInfoFromNumBean.msg)
                            .append("【")
                            .append(houseInfoFromNumBean.data.existsPropertyInfo.propertyNo)
                            .append("】")
                    TipTwoButtonDialogFragment(mContext as FragmentActivity)
                            .setContent(sb.toString()).setTextTitleGone(View.GONE)
                            .setCancelText("确认取消").setOkText("进入详情")
                            .setOkextListener {
                                // existsPropertyInfo and both of its codes must be present for
                                // code 2005, or this throws.
                                ActiveGatherActivity
                                        .actionStart(this@AddHouseActivity, houseInfoFromNumBean.data.existsPropertyInfo!!.propertyCode!!,
                                                houseInfoFromNumBean.data.existsPropertyInfo!!.dataPropertyCode!!,4)
                            }.show()
                } else {
                    clearHouseNum()
                    showGraToast(this@AddHouseActivity,houseInfoFromNumBean.msg)
                }
            }
        }, unitFloorResultBean, trade, housesBean, 0, `private`)
    }

    /**
     * Resets the house number and everything filled from it. Only the first row keyed 房号 or 详细地址
     * is cleared.
     */
    internal fun clearHouseNum() {
        for (index in 0..addressAdapter.getData().size - 1) {
            var bean: HouseBaseBean = addressAdapter.getData()[index]
            if (bean.keyName == "房号" || bean.keyName == "详细地址") {
                bean.valueName = ""
                unitFloorResultBean.houseNumName = ""
                unitFloorResultBean.customHouseNum = ""
                unitFloorResultBean.houseNumId = 0
                addressAdapter.notifyItemChanged(index)
                break;
            }
        }
        // The grade row is kept because it is not derived from the house number.
        for (index in 0..baseAdapter.getData().size - 1) {
            if ((baseAdapter.getData()[index] as HouseBaseBean).keyName != "等级") {
                (baseAdapter.getData()[index] as HouseBaseBean).valueName = ""
            }
        }
        orientationResultBean = ResultOrientationBean()
        currentTypeS = 0
        currentTypeT = 0
        currentTypeW = 0
        currentTypeYT = 0
        htResultBean.htSId = 0;
        htResultBean.htTId = 0;
        orientationResultBean.zhuangXiuId = 0;
        orientationResultBean.lookHouseId = 0;
        orientationResultBean.orientationId = 0;
        baseAdapter.notifyDataSetChanged();
        clearTitle();


    }

    /**
     * An empty list hides the private-property option. Otherwise the first entry's value decides
     * the build-time view: 3 runs fBulidingAddClick, any other value hides fBuildingTime.
     */
    open fun setPrivateID(propertyPrivateList: MutableList<AddHouseOptionsBean.Data.SubParam>) {
        if (propertyPrivateList.size <= 0) {
            selecteBuilding.findViewById<ConstraintLayout>(R.id.privateCL).visibility = View.GONE;
        } else {
            private_ = propertyPrivateList[0].value;
            if (private_ == 3) {
                fBulidingAddClick()
            } else {
                fBuildingTime.visibility = View.GONE
            }
        }
        var size = propertyPrivateList.size;
        if (size > 0) {
            // The radio group must have at least as many children as the list has entries, or the
            // cast fails. Extra buttons keep their current visibility.
            for (index in 0..(size - 1)) {
                var childAt = selecteBuilding.findViewById<RadioGroup>(R.id.select_building_type).getChildAt(index) as RadioButton
                childAt.visibility = View.VISIBLE;
                childAt.setText(propertyPrivateList[index].text)
            }
        }
    }

    /**
     * Removes the swiped owner row at that position.
     */
    override fun DeleteClic(postion: Int) {
        ownerAdapter.remove(postion);
        ownerAdapter.notifyDataSetChanged();
    }


    /**
     * Empty here; a subclass that needs this must override it.
     */
    open fun setPurposeData(housePurposeList: MutableList<HousePurposeBean>) {

    }

    open fun setCurrentSituation(currentSituation: Int) {


    }

    open fun setPropertyType(propertyType: Int) {

    }

    open fun setsource(source: Int) {

    }

    open fun setPrice(price: Double, rentType: Int) {

    }

    open fun setOfficeFeature(officeFeature: Int) {

    }

    open fun setAuditEmp(auditEmpCode: Int, auditEmpName: String) {

    }

    open fun requestActiveProperty() {


    }

}
