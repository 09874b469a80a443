package com.quatalio.agentport.house.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.caojing.cameralibrary.util.showGraToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.house.adapter.HouseBaseInfoAdapter
import com.quatalio.agentport.house.adapter.HousePurposeAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.HousePurposeBean
import com.quatalio.agentport.house.bean.HousesBean
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.network.spersonnel.resultbean.BuildByNameResultBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.resultbean.EmpCircleHouseCountResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.Constans
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils
import java.util.Date

// This file shows one part of the AddHouseActivity class: the head and purpose
// list click handling, the building and unit search results, the property
// address and purpose setup. Members declared in other parts that this code uses:
//   val selecteType: View
//   val purposeView: View
//   val fBuildingTime: View
//   val unitBean: RidgepoleAndUnitResultBean.Data.Unit
//   val unitFloorResultBean: UntiFloorResultBean
//   val endDate: Date
//   fun reSetBaseMessage()
//   fun isHouseFeatureGone(purposeId: Int)
//   val dealInfoView: DealInfoView?
//   fun setBuildingData(build: BuildByNameResultBean.Data?, ridgepole: RidgepoleAndUnitResultBean.Data?, ridgepoleUnit: RidgepoleAndUnitResultBean.Data.Unit?)
//   fun showUnitFloorNumDialog(typeId: Int)
//   fun setPurposeData(housePurposeList: List<HousePurposeBean>)
open class AddHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {

    lateinit var empCircleHouseCountResultBean: EmpCircleHouseCountResultBean
    var isAddHouse = true
    var purposeId = 1
    var trade = 2
    var housesBean = HousesBean()
    var ridgepoleAndUnitResultBean = RidgepoleAndUnitResultBean()
    var addressAdapter = HouseBaseInfoAdapter()

    /*物业用途列表adapter*/
    var purposeAdapter = HousePurposeAdapter()
    private var resultHouseTittle = ""
    //是否有楼层
    private var isHadFloor = false
    /**
     * The result is ignored; a successful request only opens the house number dialog (type 2).
     */
    private fun HouseNumCallBack(activity: AddHouseActivity): BaseCallBack<String> {
        return object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                activity.showUnitFloorNumDialog(2)
            }
        }
    }

    private fun FloorNumCallBack(activity: AddHouseActivity): BaseCallBack<String> {
        return object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                activity.showUnitFloorNumDialog(1)
            }
        }
    }

    fun fBulidingAddClick() {
        fBuildingTime.visibility = View.VISIBLE
        val view = fBuildingTime.findViewById<LinearLayout>(R.id.layout)
        view.addClickListener {
            AndTimeUtils.showTimePickerDialog(this, booleanArrayOf(true, true, true, false, false, false), endDate, Date(), null, "封盘结束时间", EndTimePickCallBack(this))
        }
    }

    // 地址列表条目点击
    private fun handleHeadViewClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!AndUtils.singleClick(1000L)) return
        val keyName = addressAdapter.data[position].keyName
        // Row taps are handled only when adding a house; in edit mode they are ignored.
        if (isAddHouse) {
            when (keyName) {
                "楼盘" -> {
                    startSelectBuildingActivity()//选择楼盘
                }
                "详细地址" -> {
                    showUnitFloorNumDialog(3)
                }
                "栋座单元", "栋座" -> {
                    //栋座单元
                    if (housesBean.buildingName.isEmpty()) {
                        toastCenter("请先选择楼盘")
                        return
                    }
                    // With no ridgepole list the picker can only open when custom house numbers
                    // are allowed.
                    if (ridgepoleAndUnitResultBean.data.isEmpty() && housesBean.isCustomHouseNum == 0) {
                        toastCenter("楼盘信息不完善，请在PC端进行报备")
                        return
                    }

                    // The ridgepole list is stored as JSON under this key before the dong screen
                    // starts, so the key must match wherever it is read.
                    SPUtils.getInstance().put("RidgepoleAndUnitResult", GsonUtils.toJson(ridgepoleAndUnitResultBean.data))
                    startSelectDongActivity()//选择栋
                }
                "楼层" -> {
                    if (unitFloorResultBean.unitName.isEmpty()) {
                        toastCenter("请先选择单元")
                        return
                    }
                    // Without custom numbers, house numbers are fetched first (floor 0) and the
                    // floor dialog (type 1) opens in the callback. With custom numbers it opens
                    // directly.
                    if (housesBean.isCustomHouseNum == 0) {
                        HttpSProperty.httpGetHouseNumByUnitAndFloor(FloorNumCallBack(this), unitBean.ridgepoleUnitCode, 0, unitBean)
                    } else {
                        showUnitFloorNumDialog(1)
                    }

                }
                "房号" -> {
                    if (unitFloorResultBean.donZuoName.isEmpty() || getRigePpoleValue().isEmpty()) {
                        toastCenter("请先选择栋座单元")
                        return
                    }
                    // The floor is required only for fetched numbers. Custom numbers need just the
                    // unit before dialog type 2 opens.
                    if (housesBean.isCustomHouseNum == 0) {
                        if (unitFloorResultBean.floorName.isEmpty()) {
                            toastCenter("请先选择楼层")
                            return
                        }
                        HttpSProperty.httpGetHouseNumByUnitAndFloor(HouseNumCallBack(this), unitBean.ridgepoleUnitCode, unitFloorResultBean.floorId, unitBean)
                    } else {
                        if (unitFloorResultBean.unitName.isEmpty()) {
                            showGraToast(this, "请先选择单元")
                            return
                        } else {
                            showUnitFloorNumDialog(2)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the value of the last row whose key contains "栋座", or "" when there is none.
     */
    fun getRigePpoleValue(): String {
        var value = ""
        addressAdapter.data.forEach {
            if (it.keyName.contains("栋座")) {
                value = it.valueName
            }
        }
        return value
    }

    fun initDataSearch(intent: Intent) {
        /**
         * 搜索楼盘
         * */
        val data = intent.getSerializableExtra("ResultBuild")
        val build = if (data is BuildByNameResultBean.Data) data else null
        /**
         * 搜索栋座
         * */
        val nullResult = intent.getSerializableExtra("ResultRidgepole")
        val nullRidgepole = if (nullResult is RidgepoleAndUnitResultBean.Data) nullResult else null
        // A missing or mistyped extra gives an empty ridgepole and unit, while build stays null.
        val ridgepole = nullRidgepole ?: RidgepoleAndUnitResultBean.Data()
        /**
         * 搜索单元
         * */
        val nullResultUnit = intent.getSerializableExtra("ResultRidgepoleUnit")
        val unit = if (nullResultUnit is RidgepoleAndUnitResultBean.Data.Unit) {
            nullResultUnit
        } else null
        val ridgepoleUnit = unit ?: RidgepoleAndUnitResultBean.Data.Unit()
        // This only ever sets the flag to true, and only when both start and end floor are
        // non-zero.
        if (ridgepoleUnit.endFloor != 0 && ridgepoleUnit.startFloor != 0) {
            isHadFloor = true
        }
        setBuildingData(build, ridgepole, ridgepoleUnit)
    }

    /**
     * 获取剩余房源
     * */
    private fun getEmpHouseCount() {
        GetPropertyListPresenter().httpGetEmpCircleHouseCount {
            // A null response leaves the labels unchanged and the lateinit unassigned. Reading it
            // before the first success throws.
            if (it?.data == null) return@httpGetEmpCircleHouseCount
            empCircleHouseCountResultBean = it
            for (index in 0 until it.data.size) {
                when (it.data[index].trade) {
                    2 -> {
                        // A limit of -1 is shown as "不限". For example, count 3 and limit 10 gives
                        // "出售(3/10)". Trade values other than 2 and 3 are ignored.
                        if (it.data[index].limit == -1) {
                            selecteType.findViewById<RadioButton>(R.id.rbSell).text = "出售(" + it.data[index].count + "/不限)"
                        } else {
                            selecteType.findViewById<RadioButton>(R.id.rbSell).text = "出售(" + it.data[index].count + "/" + it.data[index].limit + ")"
                        }
                    }
                    3 -> {
                        if (it.data[index].limit == -1) {
                            selecteType.findViewById<RadioButton>(R.id.rbRent).text = "出租(" + it.data[index].count + "/不限)"
                        } else {
                            selecteType.findViewById<RadioButton>(R.id.rbRent).text = "出租(" + it.data[index].count + "/" + it.data[index].limit + ")"
                        }
                    }

                }
            }
        }
    }

    /**
     * 清空标题
     * */
    fun clearTitle() {
        //物业类型为1、2、5时将标题置空
        when (purposeId) {
            1, 2, 5 -> {
                val max = baseAdapter.data.size
                for (i in 0 until max) {
                    val tittle = baseAdapter.data[i].keyName
                    if (tittle == "标题") {
                        resultHouseTittle = ""
                        baseAdapter.data[i].valueName = ""
                        // The notified position is one past the data index. Only the first "标题"
                        // row is cleared.
                        baseAdapter.notifyItemChanged(i + 1)
                        break
                    }
                }
            }
        }
    }

    open fun updatePropertyAddress() {
        if (housesBean.isCustomHouseNum == 0) {
            // The standard layout puts "area - shangQuan" in row 1. The custom layout, used when
            // no ridgepole list exists, leaves row 1 untouched.
            addressAdapter.setNewData(mergeListData(Constans.PropertyAddress.PROPERTY_ADDRESS, Constans.PropertyAddress.INTEGERS_PROPERTY_ADDRESS_TYPE, Constans.PropertyAddress.ESSENTIAL_PROPERTY_ADDRESS_TYPE))
            addressAdapter.getData()[1].valueName = housesBean.areaName + " - " + housesBean.shangQuanName//地址
        } else {
            if (ridgepoleAndUnitResultBean.data.isEmpty()) {
                addressAdapter.setNewData(mergeListData(Constans.PropertyAddress.PROPERTY_ADDRESS_CUSTOM, Constans.PropertyAddress.PROPERTY_ADDRESS_CUSTOM_TYPE, Constans.PropertyAddress.ESSENTIAL_ADDRESS_CUSTOM_TYPE))//地址
            } else {
                addressAdapter.setNewData(mergeListData(Constans.PropertyAddress.PROPERTY_ADDRESS, Constans.PropertyAddress.INTEGERS_PROPERTY_ADDRESS_TYPE, Constans.PropertyAddress.ESSENTIAL_PROPERTY_ADDRESS_TYPE))//地址
                addressAdapter.getData()[1].valueName = housesBean.areaName + " - " + housesBean.shangQuanName
            }
        }
        clearTitle()
        // Row 0 always receives the building name, after the title has been cleared.
        addressAdapter.getData()[0].valueName = housesBean.buildingName
        addressAdapter.notifyDataSetChanged()
    }

    /**
     * 物业用途
     * */
    private fun purposeInit(purposeData: MutableList<AddHouseOptionsBean.Data.SubParam>) {
        val purposeList = mutableListOf<HousePurposeBean>()
        var selectPos = 0
        for (index in purposeData.indices) {
            HousePurposeBean().apply {
                purposeName = purposeData[index].text
                purposeId = purposeData[index].value
                if (purposeData[index].value == housesBean.purpose) {
                    isSelecte = true
                    selectPos = index
                    // Inside apply, a bare purposeId is the HousePurposeBean's field, so the
                    // activity's own purposeId has to be qualified here. If several entries share
                    // the stored purpose value, each is marked selected and selectPos ends on the
                    // last one.
                    this@AddHouseActivity.purposeId = purposeId
                    isHouseFeatureGone(purposeId)
                    setHousingPurposes(purposeId, trade)
                    reSetBaseMessage()
                }
                purposeList.add(this)
            }
        }
        if (isAddHouse) {
            purposeAdapter.setNewData(purposeList)
        } else {
            setPurposeData(purposeList)
        }
        // Positions 3 up to the second-to-last scroll one item past the selection, and positions 1
        // and 2 scroll one item before it. The scroll to selectPos on the next statement always
        // runs after this.
        if (selectPos < purposeAdapter.getData().size - 1 && selectPos > 2) {
            purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(selectPos + 1)
        } else if (selectPos in 1..2) {
            purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(selectPos - 1)
        }
        purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(selectPos)
        // selectPos stays 0 when no entry matched housesBean.purpose, so the first item is flagged
        // as selected. Only the flag and that row are updated here; the activity's purposeId is
        // left as it was.
        if (purposeAdapter.getData().isNotEmpty() && selectPos == 0) {
            purposeAdapter.getData()[selectPos].isSelecte = true
            purposeAdapter.notifyItemChanged(selectPos)
        }
        purposeAdapter.setOnItemClickListener { _, _, position ->
            if (position < purposeAdapter.getData().size - 1 && position > 2) {
                purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(position + 1)
            } else if (position in 1..2) {
                purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(position - 1)
            } else if (position == 0) {
                purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(position)
            }
            val data = purposeAdapter.getData()
            // Tapping the item that is already selected does nothing, so base info is not reset.
            if (data[position].isSelecte) return@setOnItemClickListener
            // Exactly one item stays selected after a tap.
            for (i in data.indices) {
                data[i].isSelecte = i == position
            }
            purposeAdapter.notifyDataSetChanged()
            purposeId = purposeAdapter.getData()[position].purposeId
            dealInfoView?.updateDealInfo(purposeId, trade)
            isHouseFeatureGone(purposeId)
            // The trade passed on comes from the checked radio button: 3 for rent, 2 for sell. If
            // neither is checked, setHousingPurposes is skipped, while dealInfoView still receives
            // the trade field.
            when (selecteType.findViewById<RadioGroup>(R.id.rgSellType).checkedRadioButtonId) {
                R.id.rbRent -> setHousingPurposes(purposeAdapter.getData()[position].purposeId, 3)
                R.id.rbSell -> setHousingPurposes(purposeAdapter.getData()[position].purposeId, 2)
            }
            reSetBaseMessage()
        }
    }
}
