package com.quatalio.agentport.house.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.house.adapter.HouseBaseInfoAdapter
import com.quatalio.agentport.house.adapter.HouseFeatureAdapter
import com.quatalio.agentport.house.adapter.HousePurposeAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.HousesBean
import com.quatalio.agentport.house.bean.ResultHouseTypeBean
import com.quatalio.agentport.house.bean.ResultOrientationBean
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.network.scomm.resultbean.UntiFloorResultBean
import com.quatalio.agentport.network.spersonnel.resultbean.BuildByNameResultBean
import com.quatalio.agentport.view.DealInfoView
import java.util.Date

open class AddHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {
    /**
     * 2 means sell and 3 means rent, matching the rbSell and rbRent handling.
     */
    var trade = 2
    var orientationResultBean = ResultOrientationBean()
    var htResultBean = ResultHouseTypeBean()
    var housesBean = HousesBean()
    var resultHouseTittle = ""
    var currentTypeW = 0
    var currentTypeYT = 0
    var currentTypeT = 0
    var currentTypeS = 0
    var gradeList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    var houseFeatureList = emptyList<AddHouseOptionsBean.Data.SubParam>()
    var sourceList = emptyList<AddHouseOptionsBean.Data.SubParam>()

    lateinit var fBuildingTime: View

    //房源评估期限
    var endDate = Date()

    //楼盘房源评估期限
    var proEndApplyDate = ""

    var ridgepoleUnit: RidgepoleAndUnitResultBean.Data.Unit? = null
    var ridgepoleAndUnitResultBean = RidgepoleAndUnitResultBean()
    var unitCode = -1
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "UpdateDongUnit" -> {
                    // Both extras must be present, since the unchecked casts fail on a missing or
                    // differently typed value.
                    unitFloorResultBean = intent.getSerializableExtra("UnitFloorBean") as UntiFloorResultBean
                    val ridgepoleUnit = intent.getSerializableExtra("ResultRidgepoleUnit") as RidgepoleAndUnitResultBean.Data.Unit
                    setTexts(ridgepoleUnit)
                }
            }
        }
    }
    var addressAdapter = HouseBaseInfoAdapter()
    var houseFeatureAdapter = HouseFeatureAdapter()
    private var purposeAdapter = HousePurposeAdapter()
    private var tradePos = 0
    var dealInfoView: DealInfoView? = null
    var purposeId = 1

    var featureLabel = 0

    override fun initTittleBar() {
        setTittile("录入房源")
        setRightText("确认录入")
        setLeftText("取消")
        setLeftImageGone(false)
        setRightImageGone(false)
        setLeftTextGone(true)
        setRightTextGone(true)
        // Clears stored floor and house number values so this entry does not start with earlier
        // ones.
        SPUtils.getInstance().remove("floorResult")
        SPUtils.getInstance().remove("numResult")
        SPUtils.getInstance().remove("allHouseNum")
    }

    override fun initView() {
        // RECEIVER_NOT_EXPORTED limits delivery of "UpdateDongUnit" to broadcasts from this app.
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            IntentFilter("UpdateDongUnit"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        tradePos = intent.getIntExtra("TradePos", 0)
        //接收房源信息
        housesBean = intent.getSerializableExtra("HousesBean") as? HousesBean ?: HousesBean()
        val resultBuild: BuildByNameResultBean.Data? =
            intent?.getSerializableExtra("ResultBuild") as? BuildByNameResultBean.Data
        ridgepoleUnit = intent.getSerializableExtra("ResultRidgepoleUnit") as? RidgepoleAndUnitResultBean.Data.Unit
        // TradePos 1 selects rent (trade 3); any other value keeps sell (trade 2).
        if (tradePos == 1) {
            trade = 3
        }
        // unitCode stays -1 when no unit was passed.
        if (ridgepoleUnit != null) {
            unitCode = ridgepoleUnit!!.ridgepoleUnitCode
        }

        //根据楼盘传值赋值
        if (resultBuild != null) {
            // A building passed in replaces the HousesBean read from the intent above.
            housesBean = setHouseBean(resultBuild)
        }

        httpGetAddPropertyOptions()

        // For examined houses, purposes are not set here.
        if (!isExamineHouse) {
            setHousingPurposes(purposeId, 2)
        }
        // Read after setHouseBean so the lookup uses the passed building when there is one.
        val buildingID = housesBean.buildingID
        httpGetRidgepoleAndUnitByBuildingCode(buildingID, intent)
    }

    override fun initDealInfo() {
        dealInfoView?.esfRoleList = esfRoleList
        dealInfoView?.czfRoleList = czfRoleList
        dealInfoView?.esfOpen = esfOpen
        dealInfoView?.czfOpen = czfOpen
        val positions = ArrayList<Int>()

        //未审核的录入房源客户带出 公盘意向、类型、标签
        dealInfoView?.updateDealInfo(purposeId, trade, if (isExamineHouse) propertyDetailBean else null)


        var furnitureRequired = 0
        var homeAppliancesRequired = 0
        for (bean in baseRoleList) {
            when (bean.value) {
                "HomeAppliances" -> homeAppliancesRequired = bean.isRequired
                "Furniture" -> furnitureRequired = bean.isRequired
                else -> {}
            }
        }

        // With baseOpen == 0, matching rows are only recorded here, because removing inside this
        // indexed loop would shift the indices still to be visited.
        for ((index, `object`) in baseAdapter.data.withIndex()) {
            if (`object`.keyName == "家电") {
                if (baseOpen == 0) positions.add(index) else {
                    `object`.tagType = homeAppliancesRequired
                    baseAdapter.notifyItemChanged(index)
                }
            }
            if (`object`.keyName == "家具") {
                if (baseOpen == 0) positions.add(index) else {
                    `object`.tagType = furnitureRequired
                    baseAdapter.notifyItemChanged(index)
                }
            }
        }

        if (baseOpen == 0) {
            // Positions were collected in ascending order, so removing from the back keeps earlier
            // indices valid. With [3, 5], removing 3 first would shift the second row to 4, and
            // the wrong row would go.
            positions.reverse()
            for (position in positions) {
                baseAdapter.remove(position)
            }
        }
    }

    override fun initHeadView() {
        //类型选择
        selecteType = LayoutInflater.from(this).inflate(
            com.quatalio.agentport.R.layout.head_edit_customer_type,
            null
        )
        selecteType.findViewById<CheckBox>(com.quatalio.agentport.R.id.cbIntention).visibility =
            View.GONE
        selecteType.findViewById<RadioButton>(com.quatalio.agentport.R.id.rbSell).text = "出售"
        selecteType.findViewById<RadioButton>(com.quatalio.agentport.R.id.rbRent).text = "出租"
        selecteType.findViewById<TextView>(com.quatalio.agentport.R.id.dealTypeName).text = "选择类型"
        if (tradePos == 1) {
            trade = 3
            // This check comes before the listener is attached at the rgSellType call below, so it
            // does not fire it; purposes for rent are therefore set explicitly.
            selecteType.findViewById<RadioGroup>(com.quatalio.agentport.R.id.rgSellType).check(R.id.rbRent)
            setHousingPurposes(purposeId, 3)
        }
        // Headers are inserted at fixed indices 0 to 3, so this order sets their order on screen.
        baseAdapter.addHeaderView(selecteType, 0)
        selecteType.findViewById<RadioGroup>(com.quatalio.agentport.R.id.rgSellType)
            .setOnCheckedChangeListener { _, radioId ->
                when (radioId) {
                    R.id.rbSell -> {
                        trade = 2
                        setHousingPurposes(purposeId, 2)

                        // House number details are re-fetched for the new trade only once a house
                        // number has been chosen.
                        if (unitFloorResultBean.houseNumName.length > 0) {
                            httpGetHouseNumByHouseNumCode(unitFloorResultBean, trade, housesBean, this.private)
                        }
                    }
                    R.id.rbRent -> {
                        trade = 3
                        setHousingPurposes(purposeId, 3)

                        if (unitFloorResultBean.houseNumName.length > 0) {
                            httpGetHouseNumByHouseNumCode(unitFloorResultBean, trade, housesBean, this.private)
                        }
                    }
                }
                //确认私盘跟随人
                addFollowView()
                dealInfoView?.updateDealInfo(purposeId, trade)
                reSetBaseMessage()

                //切换出售出租检查私客权限
                httpCheckPropertyPrivilege(housesBean.buildingID) {
                    // The follow view is rebuilt again after the check, since the privilege result
                    // can change it.
                    addFollowView()
                }
            }

        //选择楼栋类型列表
        selecteBuilding = LayoutInflater.from(this)
            .inflate(com.quatalio.agentport.R.layout.head_select_building, null)
        baseAdapter.addHeaderView(selecteBuilding, 1)
        selecteBuilding.findViewById<RadioGroup>(com.quatalio.agentport.R.id.select_building_type)
            .setOnCheckedChangeListener { radioGroup, i ->
                val text =
                    findViewById<RadioButton>(radioGroup.checkedRadioButtonId).text
                // Every key contained in the button text assigns private; if none matches, private
                // keeps its previous value.
                maps.keys.forEach {
                    if (text.contains(it)) {
                        this.private = maps.getValue(it)
                    }
                }

                if (this.private == 3) {
                    fBulidingAddClick()
                } else {
                    if (this::fBuildingTime.isInitialized) {
                        fBuildingTime.visibility = View.GONE
                    }
                    fBuildingTime.findViewById<TextView>(R.id.textEndTime).text = ""
                }
                httpCheckPropertyPrivilege(housesBean.buildingID)
            }

        // The listener is attached above, so this initial check fires it at once, setting private
        // and running the privilege check for the building.
        selecteBuilding.findViewById<RadioGroup>(com.quatalio.agentport.R.id.select_building_type)
            .check(R.id.gBulding)

        //用途
        purposeView = LayoutInflater.from(this).inflate(
            com.quatalio.agentport.R.layout.head_house_purpose,
            null
        )
        baseAdapter.addHeaderView(purposeView, 2)
        purposeView.findViewById<RecyclerView>(com.quatalio.agentport.R.id.rvPurpose).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        purposeView.findViewById<RecyclerView>(com.quatalio.agentport.R.id.rvPurpose).adapter =
            purposeAdapter

        //基本信息
        propertyAddressView = LayoutInflater.from(this).inflate(
            com.quatalio.agentport.R.layout.head_house_address,
            null
        )
        baseAdapter.addHeaderView(propertyAddressView, 3)
        propertyAddressView.findViewById<RecyclerView>(com.quatalio.agentport.R.id.rvAddress)
            .layoutManager = LinearLayoutManager(this)
        propertyAddressView.findViewById<RecyclerView>(com.quatalio.agentport.R.id.rvAddress).adapter =
            addressAdapter

        addressAdapter.setOnItemClickListener { adapter, view, position ->
            onAddressItemClick(this, adapter, view, position)
        }
        getEmpHouseCount()
    }

}
